/*
 * Click listener that opens GoodsActivity's sort popup anchored on sortTextView with sortOptions;
 * it is the list-body counterpart of the header sort control.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ShowGoodsSortClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.showSortPopup(activity.sortTextView, activity.sortOptions);
    }

    final GoodsActivity activity;

    ShowGoodsSortClickListener(GoodsActivity activity) {
        this.activity = activity;
    }
}
