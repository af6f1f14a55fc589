/*
 * Text watcher that keeps a price input in decimal form with at most two fractional digits by
 * rewriting the field inside onTextChanged. Each setText runs the watcher again on the corrected
 * text. The corrected text passes every check, so the rewriting stops after one round.
 */
package com.bravozo.miyou.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PriceInputWatcher implements TextWatcher{
      final GoodsManageFragment fragment;
    private final EditText priceInput;
    PriceInputWatcher(GoodsManageFragment goodsManageFragment,EditText priceInput) {
        fragment = goodsManageFragment;
        this.priceInput = priceInput;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Digits beyond two after the dot are cut: "12.345" becomes "12.34", with the cursor
            // moved to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                priceInput.setText(s);
                priceInput.setSelection(s.length());
            }
        }
        // A lone dot gets a leading zero: "." becomes "0." with the cursor after the dot.
        if(s.toString().trim().substring(0).equals(".")){
            s = "0"+s;
            priceInput.setText(s);
            priceInput.setSelection(2);
        }
        // A leading zero not followed by a dot is cut back to the zero alone: "05" becomes "0", so
        // a whole price cannot start with 0.
        if(s.toString().startsWith("0")
                &&s.toString().trim().length()>1)
        {            if(!s.toString().substring(1,2).equals(".")){
            priceInput.setText(s.subSequence(0,1));
            priceInput.setSelection(1);
            return;
        }
        }

    }
    @Override
    public void afterTextChanged(Editable s) {


    }
}
