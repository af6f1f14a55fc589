/*
 * Rewrites the price EditText as the user types so its text stays a simple decimal. Each rule
 * calls setText on the same field, which fires this watcher again, so a corrected value runs
 * through the rules once more.
 */
package com.bravozo.miyou.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PriceTextWatcher implements TextWatcher {

    final ForceGoodsActivity activity;
    private final EditText editText;

    PriceTextWatcher(ForceGoodsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Keeps at most two decimals, prefixes a lone "." with "0" and drops digits after a leading "0".
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the digits after the dot: "1.234" has length 5 and the dot at index 1, giving
            // 3, so it is cut to "1.23" and the cursor moves to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // substring(0) returns the trimmed text unchanged, so only a lone "." matches here; it
        // becomes "0." with the cursor after it.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        // A leading zero may only be followed by a dot: "05" is cut back to "0", while "0.5" is
        // kept.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }
}
