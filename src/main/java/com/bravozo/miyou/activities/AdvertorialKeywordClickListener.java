/*
 * Click listener holding one keyword; each click passes it to the activity's
 * queryAdvertorialStatus, ignoring which view was clicked.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class AdvertorialKeywordClickListener implements View.OnClickListener {
    final SearchAdvertorialActivity activity;
    private final String keyword;


    AdvertorialKeywordClickListener(SearchAdvertorialActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }


    @Override
    public void onClick(View v) {
        activity.queryAdvertorialStatus(keyword);
    }
}
