/*
 * Click listener bound to a fixed pair of strings; each click passes them unchanged, in
 * constructor order, to the activity's updateRecommendState, whichever view was clicked.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class AdvertorialActionClickListener implements View.OnClickListener {
    final SearchAdvertorialActivity activity;
    private final String first;
    private final String second;


    AdvertorialActionClickListener(SearchAdvertorialActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }


    @Override
    public void onClick(View v) {
        activity.updateRecommendState(first, second);
    }
}
