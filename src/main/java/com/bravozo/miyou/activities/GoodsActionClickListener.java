/*
 * Click listener holding two strings; each click passes them unchanged, in constructor order, to
 * the activity's runRequest.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsActionClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;
    private final String first;
    private final String second;


    GoodsActionClickListener(SearchGoodsActivity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }


    @Override
    public void onClick(View v) {
        activity.runRequest(first, second);
    }
}
