/*
 * Click listener for saving a price. On click it reads the EditText's current text, not text
 * captured at construction, and passes it with the goods id to updatePrice.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.EditText;

class PriceSaveClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;
    private final EditText editText;
    private final String goodsId;


    PriceSaveClickListener(SearchGoodsActivity activity, EditText editText, String goodsId) {
        this.activity = activity;
        this.editText = editText;
        this.goodsId = goodsId;
    }


    @Override
    public void onClick(View v) {
        activity.updatePrice(editText.getText().toString(), goodsId);
    }
}
