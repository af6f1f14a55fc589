/*
 * Click listener that calls ForceGoodsActivity.updateGoodsField with the fixed mode "不进店" and the
 * key and value captured at construction, repeating the same update on every click.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class NotEnterStoreFilterClickListener implements View.OnClickListener {

    final ForceGoodsActivity activity;
    private final String key;
    private final String value;

    NotEnterStoreFilterClickListener(ForceGoodsActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        activity.updateGoodsField("不进店", key, value);
    }
}
