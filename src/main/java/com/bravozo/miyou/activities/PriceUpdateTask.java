/*
 * Runnable that submits a new sale price for one goods id and reports the result to
 * ForceGoodsActivity's handler. On success it writes the server's price and profit into goodsCache
 * and posts 20003; a false success flag or any exception posts 40000.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class PriceUpdateTask implements Runnable {

    final ForceGoodsActivity activity;
    private final String goodsId;
    private final String price;

    PriceUpdateTask(ForceGoodsActivity activity, String goodsId, String price) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.price = price;
    }

    @Override
    public final void run() {
        // Setting loadedCount to -1 first means an exception leaves -1, while a rejected request
        // replaces it with fail_code before 40000 is posted.
        activity.loadedCount = -1;
        try {
            String result = activity.shareHelper.updateSalePrice(activity.userSession.getSessionId(), goodsId, price);
            JSONObject json = new JSONObject(result);
            // The reply needs a boolean "success". When it is true, "data" must hold "price" and
            // "profit" strings, or parsing throws and the catch sends 40000.
            if (json.getBoolean("success")) {
                JSONObject data = json.getJSONObject("data");
                String updatedPrice = data.getString("price");
                String profit = data.getString("profit");
                activity.goodsCache.updateChoiceGoodsPrice(goodsId, updatedPrice, profit);
                activity.handler.sendEmptyMessage(20003);
            } else {
                activity.loadedCount = json.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }
    }
}
