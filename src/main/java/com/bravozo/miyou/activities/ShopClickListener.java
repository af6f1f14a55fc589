/*
 * Click listener holding a goods id and a parameter map. Each click calls openGoodsDetail with the
 * fixed status "进店" and those values, passing the same map reference each time.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import java.util.HashMap;

class ShopClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;
    private final String goodsId;
    private final HashMap params;


    ShopClickListener(SearchGoodsActivity activity, String goodsId, HashMap params) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.params = params;
    }


    @Override
    public void onClick(View v) {
        activity.openGoodsDetail("进店", goodsId, params);
    }
}
