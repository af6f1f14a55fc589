/*
 * Keeps a price field in plain decimal form while the user types, rewriting the EditText whenever
 * the text breaks one of three rules. Each setText re-enters this watcher, which then sees text
 * that already follows the rule.
 */
package com.bravozo.miyou.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

//输入售价
class SearchGoodsPriceInputWatcher implements TextWatcher {
    final SearchGoodsActivity activity;
    private final EditText editText;


    SearchGoodsPriceInputWatcher(SearchGoodsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //nothing to do here
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // More than two digits after the dot are cut off: "12.345" gives 3 > 2, so the text
            // becomes "12.34" with the cursor at its end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }

        // A lone dot becomes "0." with the cursor after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // A leading zero may only be followed by a dot: "05" is cut back to "0", while "0.5" is
        // kept.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        //nothing to do here
    }
}
