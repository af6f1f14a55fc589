/*
 * Click listener that calls ForceGoodsActivity.openGoodsInshop with the fixed mode "进店" and the
 * type and parameter map captured at construction, so every click replays the same arguments.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import java.util.HashMap;

class EnterStoreFilterClickListener implements View.OnClickListener {

    final ForceGoodsActivity activity;
    private final String type;
    private final HashMap filterParams;

    EnterStoreFilterClickListener(ForceGoodsActivity activity, String type, HashMap filterParams) {
        this.activity = activity;
        this.type = type;
        this.filterParams = filterParams;
    }

    @Override
    public void onClick(View view) {
        activity.openGoodsInshop("进店", type, filterParams);
    }
}
