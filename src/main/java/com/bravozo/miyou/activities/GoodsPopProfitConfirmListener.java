package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.EditText;

/**
 * Confirm button of the rate dialog. It passes the raw field text to searchGoods, even when
 * nothing was typed.
 */
class GoodsPopProfitConfirmListener implements View.OnClickListener {
    
    final GoodsPopHandler handler;
    
    private final EditText rateInput;
    
    GoodsPopProfitConfirmListener(GoodsPopHandler handler, EditText rateInput) {
        this.handler = handler;
        this.rateInput = rateInput;
    }

    @Override
    public void onClick(View v) {
        handler.activity.searchGoods(rateInput.getText().toString());
    }

}
