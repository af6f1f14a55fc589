/*
 * Runnable that adds one advertorial, chosen by item id, to the shop for the current session. On
 * success it stores the reply's data string against that id through the data manager and posts
 * 20001; a false success flag or any exception posts 40000. Unlike the favorite and unfavorite
 * tasks, it posts no delayed 30000.
 */
package com.bravozo.miyou.fragments;

import org.json.JSONObject;

class AdvFetchTask implements Runnable {
    final AdvFragment fragment;

    private final String itemId;

    AdvFetchTask(AdvFragment fragment, String itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public void run() {
        fragment.pageNumber = -1;
        try {
            String advStatusResult = fragment.configManager
                    .addAdvToShop(
                            fragment.userManager.getSessionId(), itemId);
            JSONObject advStatusObject = new JSONObject(advStatusResult);
            if (advStatusObject.getBoolean("success")) {
                // Stored before 20001 is sent, so the store is updated by the time the handler
                // receives that message; a reply without a data string throws and ends in 40000
                // instead.
                String data = advStatusObject.getString("data");
                fragment.dataManager.updateChoiceAdvertorialId(data, itemId);
                fragment.handler
                        .sendEmptyMessage(20001);
            } else {
                fragment.pageNumber = advStatusObject
                        .getInt("fail_code");
                fragment.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(40000);
        }
    }
}
