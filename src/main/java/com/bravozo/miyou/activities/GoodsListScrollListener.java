/*
 * Switches ForceGoodsActivity's category panel and status bar on every scroll callback, based on
 * the first visible row index and the total row count.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AbsListView;

class GoodsListScrollListener implements AbsListView.OnScrollListener {

    final ForceGoodsActivity activity;

    GoodsListScrollListener(ForceGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The category panel is hidden first on every call; only the totalItemCount check below
        // shows it again.
        activity.categoryLayout.setVisibility(View.INVISIBLE);
        // A first visible index of 2 or more shows the status bar, and 0 or 1 hides it.
        if (firstVisibleItem > 1) {
            activity.statusLayout.setVisibility(View.VISIBLE);
        } else {
            activity.statusLayout.setVisibility(View.INVISIBLE);
        }
        // A total of exactly 3 rows overrides the above. The category panel is shown and the
        // status bar is hidden.
        if (totalItemCount == 3) {
            activity.statusLayout.setVisibility(View.INVISIBLE);
            activity.categoryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
