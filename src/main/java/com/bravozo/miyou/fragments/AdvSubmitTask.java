/*
 * Runnable that removes one advertorial, chosen by item id, from the shop for this session. On
 * success it writes "-1" through updateChoiceAdvertorialId keyed by itemType, then posts 20002. A
 * false success flag stores fail_code in pageNumber and posts 40000, and so does any exception,
 * with pageNumber left at -1.
 */
package com.bravozo.miyou.fragments;

import org.json.JSONObject;

class AdvSubmitTask implements Runnable {
    final AdvFragment fragment;

    private final String itemId;
    private final String itemType;

    AdvSubmitTask(AdvFragment fragment, String itemId, String itemType) {
        this.fragment = fragment;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @Override
    public void run() {
        fragment.pageNumber = -1;
        try {
            String advStatusResult = fragment.configManager
                    .deleteShopAdv(
                            fragment.userManager.getSessionId(), itemId);
            JSONObject advStatusObject = new JSONObject(advStatusResult);
            if (advStatusObject.getBoolean("success")) {
                // Written before 20002 is posted, so the store already holds "-1" by the time the
                // handler sees that message.
                fragment.dataManager.updateChoiceAdvertorialId("-1",
                        itemType);
                fragment.handler
                        .sendEmptyMessage(20002);
            } else {
                fragment.pageNumber = advStatusObject.getInt("fail_code");
                fragment.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(40000);
        }
    }
}
