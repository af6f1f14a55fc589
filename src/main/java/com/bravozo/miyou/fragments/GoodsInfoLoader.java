/*
 * Background job that adds one goods item to the shop through the user helper. On success it
 * records the returned state string for that item through updateChoiceAdvertorialId and sends
 * 20004 for the success toast. A failed reply stores fail_code in pendingRequest and sends 40000,
 * and an exception also sends 40000. It sends no loading-dialog messages.
 */
package com.bravozo.miyou.fragments;

import org.json.JSONObject;

class GoodsInfoLoader implements Runnable {
    final GoodsManageFragment fragment;

    private final  String goodsId;

    GoodsInfoLoader(GoodsManageFragment goodsManageFragment, String goodsId) {
        fragment = goodsManageFragment;
        this.goodsId = goodsId;
    }

    public void run() {
        fragment.pendingRequest = -1;
        try {
            String resultString = fragment.userHelper.addAdvToShop(fragment.sessionHelper.getSessionId(),goodsId);
            JSONObject responseObject = new JSONObject(resultString);
            if (responseObject.getBoolean("success")) {
                String state = responseObject.getString("data");
                fragment.dbHelper.updateChoiceAdvertorialId(state, goodsId);
                fragment.messageHandler.sendEmptyMessage(20004);
            }  else {
                fragment.pendingRequest = responseObject.getInt("fail_code");
                fragment.messageHandler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.messageHandler.sendEmptyMessage(40000);
        }
    }
}
