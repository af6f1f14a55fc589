/*
 * Positive-button listener for the ratio dialog from GoodsMessageHandler case 30006. It reads the
 * typed ratio from the dialog's EditText when the button is clicked and passes it to
 * GoodsActivity.searchGoods.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.EditText;

class ConfirmEditPriceClickListener implements View.OnClickListener {

    final GoodsMessageHandler handler;
    private final EditText priceInput;

    ConfirmEditPriceClickListener(GoodsMessageHandler handler, EditText priceInput) {
        this.handler = handler;
        this.priceInput = priceInput;
    }

    @Override
    public final void onClick(View view) {
        // The text may be empty; it is passed on without any check.
        String ratio = priceInput.getText().toString();
        handler.activity.searchGoods(ratio);
    }
}
