/*
 * Worker-thread task that sends a keyword to addAdvToShop and records the returned id against that
 * keyword in the local advertorial store. It reports 20002 to searchHandler on success and 40000
 * on failure. Unlike the search task, it sends no 30001/30000 pair.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class FetchAdvertorialTask implements Runnable {
    final SearchAdvertorialActivity activity;
    private final String keyword;


    FetchAdvertorialTask(SearchAdvertorialActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }


    @Override
    public void run() {
        // pageIndex is set to the server's fail_code only on a success=false reply. A 40000 sent
        // from the catch therefore leaves it at -1.
        activity.pageIndex = -1;

        try {
            String response = this.activity.sessionManager.addAdvToShop(activity.dataStore.getSessionId(), keyword);

            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("success")) {
                String senderID = jsonObject.getString("data");

                activity.advertorialRepo.updateChoiceAdvertorialId(senderID, keyword);

                activity.searchHandler.sendEmptyMessage(20002);
            } else {
                //extract failure code from JSONObject
                activity.pageIndex = jsonObject.getInt("fail_code");
                activity.searchHandler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();

            activity.searchHandler.sendEmptyMessage(40000);
        }
    }
}
