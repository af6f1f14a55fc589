/*
 * Confirm listener that forwards the key and value captured at construction to
 * ForceGoodsActivity.runGoodsAction, so every click repeats the same action with the same
 * arguments.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ForceGoodsCancelRecommendConfirmListener implements View.OnClickListener {

    final ForceGoodsActivity activity;
    private final String key;
    private final String value;

    ForceGoodsCancelRecommendConfirmListener(ForceGoodsActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        activity.runGoodsAction(key, value);
    }
}
