/*
 * Click listener that reads the price EditText when clicked and passes that text, with the goods
 * id fixed at construction, to ForceGoodsActivity.submitNewPrice, so the latest typed value is
 * sent.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.EditText;

class SubmitClickListener implements View.OnClickListener {

    final ForceGoodsActivity activity;
    private final EditText priceInput;
    private final String goodsId;

    SubmitClickListener(ForceGoodsActivity activity, EditText priceInput, String goodsId) {
        this.activity = activity;
        this.priceInput = priceInput;
        this.goodsId = goodsId;
    }

    @Override
    public final void onClick(View view) {
        activity.submitNewPrice(priceInput.getText().toString(), goodsId);
    }
}
