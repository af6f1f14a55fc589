/*
 * Click listener that opens GoodsActivity's sort popup anchored on headerSortTextView, listing
 * sortOptions, the same array that SortPopupItemClickListener indexes.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ShowCategorySortClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.showSortPopup(activity.headerSortTextView, activity.sortOptions);
    }

    final GoodsActivity activity;

    ShowCategorySortClickListener(GoodsActivity activity) {
        this.activity = activity;
    }
}
