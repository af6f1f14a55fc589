/*
 * Click listener holding a goods id and name; each click calls runGoodsTask with the fixed status
 * "不进店" and those two values.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class NoShopClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;
    private final String goodsId;
    private final String goodsName;


    NoShopClickListener(SearchGoodsActivity activity, String goodsId, String goodsName) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
    }


    @Override
    public void onClick(View v) {
        activity.runGoodsTask("不进店", goodsId, goodsName);
    }
}
