/*
 * Keeps the history suggestions in step with the goods search box: every edit shows the history
 * list and filters it by the current text.
 */
package com.bravozo.miyou.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class GoodsSearchTextWatcher implements TextWatcher {
    final SearchGoodsActivity activity;


    GoodsSearchTextWatcher(SearchGoodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //nothing to do here
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.historyList.setVisibility(View.VISIBLE);
        activity.historyAdapter.filter(s);

        // When the box becomes empty, the results are also cleared and offset returns to 0, so a
        // later search starts from nothing.
        if ("".equals(s.toString())) {
            activity.offset = 0;
            activity.resultItems.clear();
            activity.resultAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        //nothing to do here
    }
}
