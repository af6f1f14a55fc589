/*
 * Background job that deletes one shop item by id through the user helper. On success it passes
 * "-1" and goodsName to updateChoiceAdvertorialId and sends 20003 for the cancel toast. Otherwise
 * it stores fail_code in pendingRequest and sends 40000.
 */
package com.bravozo.miyou.fragments;

import org.json.JSONObject;

class GoodsStatusUpdater implements Runnable {
    final GoodsManageFragment fragment;

    private final String goodsId;

    private final  String goodsName;

    GoodsStatusUpdater(GoodsManageFragment goodsManageFragment, String goodsId,String goodsName) {
        fragment = goodsManageFragment;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
    }

    public void run() {
        fragment.pendingRequest = -1;
        try {
            String resultString = fragment.userHelper.deleteShopAdv(fragment.sessionHelper.getSessionId(),goodsId);
            JSONObject responseObject = new JSONObject(resultString);
            if (responseObject.getBoolean("success")) {
                fragment.dbHelper.updateChoiceAdvertorialId("-1", goodsName);
                fragment.messageHandler.sendEmptyMessage(20003);
            }  else {
                fragment.pendingRequest =responseObject.getInt("fail_code");
                fragment.messageHandler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            // Exceptions also send 40000, with pendingRequest left at -1.
            e.printStackTrace();
            fragment.messageHandler.sendEmptyMessage(40000);
        }
    }
}
