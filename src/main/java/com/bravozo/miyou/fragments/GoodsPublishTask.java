/*
 * Background job for the one-tap shelving action. It shows the loading dialog, removes all goods
 * from the shop, then adds all goods for the given id, and sends 20007 when both calls succeed.
 * Whichever call fails stores its fail_code in pendingRequest and sends 40000, and 30000 closes
 * the dialog on every path.
 */
package com.bravozo.miyou.fragments;

import org.json.JSONObject;

class GoodsPublishTask implements Runnable {
    final GoodsManageFragment fragment;

    private final String goodsId;

    GoodsPublishTask(GoodsManageFragment goodsManageFragment, String goodsId) {
        fragment = goodsManageFragment;
        this.goodsId = goodsId;

    }

    @Override
    public void run() {
        fragment.messageHandler.sendEmptyMessage(30001);
        fragment.pendingRequest = -1;
        try {
            String imgToken = "";
            String resultString = fragment.userHelper.removeAllGoodsFromShop(fragment.sessionHelper.getSessionId(), imgToken);
            JSONObject responseObject = new JSONObject(resultString);
            if (responseObject.getBoolean("success")) {
                //一建上架
                String resultSt = fragment.userHelper.addAllGoodsToShop(fragment.sessionHelper.getSessionId(), imgToken, goodsId);
                JSONObject resultObject = new JSONObject(resultSt);
                if (resultObject.getBoolean("success")) {
                    fragment.messageHandler.sendEmptyMessage(20007);
                } else {
                    fragment.pendingRequest = resultObject.getInt("fail_code");
                    fragment.messageHandler.sendEmptyMessage(40000);
                }
            } else {
                fragment.pendingRequest = responseObject.getInt("fail_code");
                fragment.messageHandler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.messageHandler.sendEmptyMessage(40000);
        }
        // Sent after success, failure or an exception alike.
        fragment.messageHandler.sendEmptyMessage(30000);
    }
}
