/*
 * Sends the session id and keyword to linkHelper.cancelRecommGoods. On success it sets that
 * record's flag to "0" through goodsManager and posts 20006, otherwise it posts 40000.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class SearchGoodsCancelRecommendTask implements Runnable {
    final SearchGoodsActivity activity;
    /**
     * Used as the id both in the server call and in the local update.
     */
    private final String keyword;


    SearchGoodsCancelRecommendTask(SearchGoodsActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }


    @Override
    public void run() {
        // -1 means no server failure code. It is overwritten only when success is false.
        activity.pageLimit = -1;

        try {
            String response = activity.linkHelper.cancelRecommGoods(activity.userHelper.getSessionId(), keyword);
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("success")) {
                //update state of goods record in local DB
                activity.goodsManager.updateChoiceGoodsId("0", keyword);
                activity.handler.sendEmptyMessage(20006);
            } else {
                // A missing fail_code throws, so the catch still posts 40000 with pageLimit left
                // at -1.
                activity.pageLimit = jsonObject.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();

            activity.handler.sendEmptyMessage(40000);
        }
    }
}
