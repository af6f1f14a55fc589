/*
 * Toggles two overlay layouts as the goods list scrolls: categoryLayout is hidden on each scroll,
 * and statusLayout shows only once the first visible item is past index 1.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
	final GoodsActivity activity;

	ListScrollListener(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	// 滚动时
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.categoryLayout.setVisibility(View.INVISIBLE);
		if (firstVisibleItem > 1) {
			activity.statusLayout.setVisibility(View.VISIBLE);
		} else {
			activity.statusLayout.setVisibility(View.INVISIBLE);
		}
		// A total of exactly three items overrides both steps above: status hidden, category
		// shown.
		if (totalItemCount == 3) {
			activity.statusLayout.setVisibility(View.INVISIBLE);
			activity.categoryLayout.setVisibility(View.VISIBLE);
		}
	}

}
