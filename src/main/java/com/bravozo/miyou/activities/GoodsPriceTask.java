/*
 * Worker-thread task that submits a new sale price for one goods item. It then stores the server's
 * returned price and profit, formatted to two decimals, in the local goods store.
 * SearchGoodsHandler refreshes the results and shows a toast for 20002, and for 40000 shows the
 * message for pageLimit.
 */
package com.bravozo.miyou.activities;

import java.text.DecimalFormat;

import org.json.JSONObject;

class GoodsPriceTask implements Runnable {
    final SearchGoodsActivity activity;
    private final String goodsId;
    private final String price;


    GoodsPriceTask(SearchGoodsActivity activity, String goodsId, String price) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.price = price;
    }


    @Override
    public void run() {
        // pageLimit carries the fail code that the 40000 handler reads. It stays -1 when the
        // failure was an exception rather than a server reply.
        activity.pageLimit = -1;

        try {
            String response = activity.linkHelper.updateSalePrice(activity.userHelper.getSessionId(), goodsId, price);
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("success")) {
                JSONObject data = jsonObject.getJSONObject("data");
                // This local price shadows the field, so the value saved is the server's answer,
                // not the value submitted.
                String price = data.getString("price");
                String profitText = data.getString("profit");

                // Pattern ##0.00 keeps exactly two decimals and at least one integer digit: "12.5"
                // becomes 12.50 and ".3" becomes 0.30. A non-numeric string makes parseDouble
                // throw; the catch then sends 40000 and the database is left untouched.
                DecimalFormat decimalFormat1 = new DecimalFormat("##0.00");
                price = decimalFormat1.format(Double.parseDouble(price));

                DecimalFormat decimalFormat2 = new DecimalFormat("##0.00");
                profitText = decimalFormat2.format(Double.parseDouble(profitText));

                //update price in local DB
                activity.goodsManager.updateChoiceGoodsPrice(goodsId, price, profitText);

                activity.handler.sendEmptyMessage(20002);
            } else {
                activity.pageLimit = jsonObject.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();

            activity.handler.sendEmptyMessage(40000);
        }
    }
}
