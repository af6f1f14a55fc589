/*
 * Background job that asks the server to remove one goods item from the shop. On success it
 * updates the local goods record and posts 20008. Otherwise it posts 40000, with the error code in
 * pageLimit.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class GoodsSetTask implements Runnable {

    final SearchGoodsActivity activity;
    private final String goodsId;
    private final String property;
    private final String shelfFlag;

    GoodsSetTask(SearchGoodsActivity act, String id, String action, String shelf) {
        activity = act;
        goodsId = id;
        property = action;
        shelfFlag = shelf;
    }

    @Override
    public void run() {

        // -1 stays as the error code when the call or the JSON parsing throws, and a refusal
        // replaces it with fail_code.
        activity.pageLimit = -1;
        try {
            String rs = activity.linkHelper.removeGoodFromShop(activity.userHelper.getSessionId(), goodsId);

            JSONObject result = new JSONObject(rs);
            if(result.getBoolean("success")) {
                // property is stored as the item's new in/out status.
                activity.goodsManager.updateChoiceGoodsInOutStatus(property, goodsId);
                // A shelfFlag of "-1" skips resetting the stored choice id to "0".
                if(!shelfFlag.equals("-1")) {
                    activity.goodsManager.updateChoiceGoodsId("0", goodsId);
                }
                activity.handler.sendEmptyMessage(20008);

            } else {
                activity.pageLimit = result.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }
    }
}
