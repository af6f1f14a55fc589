/*
 * Background job that puts a goods item into the user's shop and then sets its sale price, using
 * two server calls in a row. The price call runs only after the first call reports success and the
 * local record has been marked as in the shop. pendingStatus is reset to -1 first and is
 * overwritten only with a server fail_code, so 40000 reports -1 for an exception and the server's
 * code for a rejected request.
 */
package com.bravozo.miyou.activities;

import java.text.DecimalFormat;

import org.json.JSONObject;

class GoodsInshopLoader implements Runnable {
    
    final GoodsInshopActivity activity;
    
    GoodsInshopLoader(GoodsInshopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pendingStatus = -1;
        try {
            String result = activity.goodsUrlUtil.addGoodToShop(activity.accountUtil.getSessionId(), activity.goodsId);
            JSONObject resultJSON = new JSONObject(result);
            boolean success = resultJSON.getBoolean("success");
            if (success) {
                activity.configHelper.updateChoiceGoodsInOutStatus("进店", activity.goodsId);
                String result2 = activity.goodsUrlUtil.updateSalePrice(activity.accountUtil.getSessionId(), activity.goodsId,
                        activity.salePrice);
                JSONObject resultJSON2 = new JSONObject(result2);
                boolean success2 = resultJSON2.getBoolean("success");
                if (success2) {
                    JSONObject goodsObj = resultJSON2.getJSONObject("data");
                    /*售价*/
                    String price2 = goodsObj.getString("price");
                    // Both server numbers are reformatted to at least one integer digit and
                    // exactly two decimals before saving: price "12.5" becomes "12.50", and
                    // "0.333" becomes "0.33".
                    DecimalFormat df = new DecimalFormat("##0.00");
                    String salePrice = df.format(Double.valueOf(Double.parseDouble(price2)));
                    /*收益*/
                    String profit2 = goodsObj.getString("profit");
                    String grossProfit = df.format(Double.valueOf(Double.parseDouble(profit2)));
                    /*保存*/
                    activity.configHelper.updateChoiceGoodsPrice(activity.goodsId, salePrice, grossProfit);
                    activity.messageHandler.sendEmptyMessage(20001);
                } else {
                    // If the price update fails, the in-shop status saved locally above stays in
                    // place.
                    activity.pendingStatus = resultJSON2.getInt("fail_code");
                    activity.messageHandler.sendEmptyMessage(40000);
                }
            } else {
                activity.pendingStatus = resultJSON.getInt("fail_code");
                activity.messageHandler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.messageHandler.sendEmptyMessage(40000);
        }
    }
}
