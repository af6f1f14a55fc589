/*
 * Scroll listener for SlideHelper that shows the header and footer bars at the top of the list and
 * hides them on a forward fling, keeping the last first-visible index and scroll state between
 * calls.
 */
package com.bravozo.miyou.utils;

import android.widget.AbsListView;

class SlideScrollListener implements AbsListView.OnScrollListener {
	
	final ListScrollHelper.SlideHelper owner;
	
	SlideScrollListener(ListScrollHelper.SlideHelper slideHelper) {
		owner = slideHelper;
	}
	
    int lastFirstVisible = 0, scrollState = SCROLL_STATE_IDLE;
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// onScroll fires many times at the top, but showViews ignores calls while its animator is
		// running.
		if (firstVisibleItem == 0) {
			owner.showViews();
		}

		// Example: the first visible item moving from 2 to 4 during a fling hides the bars; the
		// same move during a touch scroll does not.
		if (firstVisibleItem > 0 && firstVisibleItem > lastFirstVisible
				&& scrollState == SCROLL_STATE_FLING) {
			owner.hideViews();
		}
		lastFirstVisible = firstVisibleItem;
		
	}

}
