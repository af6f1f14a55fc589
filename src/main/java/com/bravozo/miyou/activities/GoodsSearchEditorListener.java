/*
 * Handles the IME action from the goods search box. Blank input triggers a prompt toast through
 * code 20001. The search action hands off to handler case 20009, which resets the results, runs
 * the search and saves the history.
 */
package com.bravozo.miyou.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class GoodsSearchEditorListener implements TextView.OnEditorActionListener {
    final SearchGoodsActivity activity;

    GoodsSearchEditorListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.keyword = activity.searchInput.getText().toString();

        if ("".equals(activity.keyword.trim())) {
            activity.handler.sendEmptyMessage(20001);

            return true;
        } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.handler.sendEmptyMessage(20009);

            return true;
        }

        // Returning false leaves any other action to the system.
        return false;
    }
}
