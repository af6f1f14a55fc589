/*
 * Runs a goods search for a tapped history suggestion. Its second value becomes the keyword, and
 * message 20009 fills the search box, resets the results, searches and saves the history.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.model.StringPair;

class GoodsSuggestionClickListener implements AdapterView.OnItemClickListener {
    final SearchGoodsActivity activity;


    GoodsSuggestionClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the result list, the position is used unshifted. A failed cast or lookup is only
        // logged.
        if (position >= 0) {
            try {
                StringPair selectedSuggestion = (StringPair) activity.historyAdapter.getItem(position);
                activity.keyword = selectedSuggestion.getSecond();

                activity.handler.sendEmptyMessage(20009);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
