/*
 * Click listener that reads the current text of its price input and passes it unchanged to the
 * goods fragment's searchGoods.
 */
package com.bravozo.miyou.fragments;

import android.view.View;
import android.widget.EditText;

class PriceInputClickListener implements View.OnClickListener{
    final GoodsManageFragment fragment;
    private final EditText priceInput;
     PriceInputClickListener(GoodsManageFragment goodsManageFragment,EditText priceInput) {
        fragment = goodsManageFragment;
         this.priceInput = priceInput;
    }


    public void onClick(View v)
    {
        String codeStr = priceInput.getText().toString();
        fragment.searchGoods(codeStr);
    }
}
