/*
 * Worker-thread task that recommends goods by keyword and records the returned id in the local
 * goods store. When the given shop status was "不进店", it also sets the status to "进店". It sends
 * 20005 on success, which refreshes the results and shows a toast, or 40000 with pageLimit set on
 * failure.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class RecommendGoodsTask implements Runnable {
    final SearchGoodsActivity activity;
    private final String keyword;
    private final String shopStatus;


    RecommendGoodsTask(SearchGoodsActivity activity, String keyword, String shopStatus) {
        this.activity = activity;
        this.keyword = keyword;
        this.shopStatus = shopStatus;
    }


    @Override
    public void run() {
        // -1 remains in pageLimit when an exception, rather than a server reply, leads to 40000.
        activity.pageLimit = -1;

        try {
            String response = activity.linkHelper.addRecommGoods(activity.userHelper.getSessionId(), keyword);
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("success")) {
                String senderID = jsonObject.getString("data");

                //update state of goods record in local DB
                activity.goodsManager.updateChoiceGoodsId(senderID, keyword);

                // A null shopStatus makes equals throw after the id is already saved, so the catch
                // sends 40000 while the first update stays in place.
                if (shopStatus.equals("不进店")) {
                    //update shop status in local DB
                    activity.goodsManager.updateChoiceGoodsInOutStatus("进店", keyword);
                }

                activity.handler.sendEmptyMessage(20005);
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
