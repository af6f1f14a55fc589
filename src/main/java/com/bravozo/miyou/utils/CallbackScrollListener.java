/*
 * Scroll listener for ScrollCallbackHelper that turns list position into header callbacks,
 * remembering the last scroll state and first visible item between calls.
 */
package com.bravozo.miyou.utils;

import android.widget.AbsListView;

class CallbackScrollListener implements AbsListView.OnScrollListener {
	
	final ListScrollHelper.ScrollCallbackHelper owner;
	
	CallbackScrollListener(ListScrollHelper.ScrollCallbackHelper callbackHelper) {
		owner = callbackHelper;
	}
	
    int lastFirstVisible = 0, scrollState = SCROLL_STATE_IDLE;
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// onScroll reads this stored state to tell a fling from other scrolling.
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// The top row dispatches onHeaderShow and a forward fling dispatches onHeaderHide, as
		// SlideScrollListener shows and hides its bars.
		if (firstVisibleItem == 0) {
			owner.dispatchHeaderShow();
		}

		// Hides only when moving forward during a fling: a first visible item going from 3 to 5
		// while flinging dispatches a hide, while going from 5 to 3 does nothing.
		if (firstVisibleItem > 0 && firstVisibleItem > lastFirstVisible
				&& scrollState == SCROLL_STATE_FLING) {
			owner.dispatchHeaderHide();
		}
		lastFirstVisible = firstVisibleItem;
		
	}

}
