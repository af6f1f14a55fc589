/*
 * Cancels a shop advertorial recommendation on a worker thread. It deletes the server entry named
 * by remark, sets the topic's chosen advertorial id to "-1" in the local repository, and posts
 * 20004 so the list refreshes with a toast.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class SearchAdvertorialCancelTask implements Runnable {

    final SearchAdvertorialActivity activity;
    private final String remark;
    private final String topicId;

    SearchAdvertorialCancelTask(SearchAdvertorialActivity searchAdvertorialActivity, String remarkStr, String topicIdStr) {
        activity = searchAdvertorialActivity;
        remark = remarkStr;
        topicId = topicIdStr;
    }

    public void run() {
        // pageIndex doubles here as the error code for 40000: it stays -1 unless a fail_code is
        // read.
        activity.pageIndex = -1;
        try {
            JSONObject jSONObject = new JSONObject(activity.sessionManager.deleteShopAdv(activity.dataStore.getSessionId(), remark));
            if (jSONObject.getBoolean("success")) {
                // The local record changes only after the server reports success, so any failure
                // leaves it as it was.
                activity.advertorialRepo.updateChoiceAdvertorialId("-1", topicId);
                activity.searchHandler.sendEmptyMessage(20004);
            } else {
                activity.pageIndex = jSONObject.getInt("fail_code");
                activity.searchHandler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.searchHandler.sendEmptyMessage(40000);
        }
    }
}
