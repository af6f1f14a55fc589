/*
 * Watches list scrolling during a fling (scroll state 2). It posts 30003 when the fling brings the
 * first visible row back to 0, and 30002 while the first row stays or moves below the top. It
 * keeps the previous first-visible position to tell these cases apart.
 */
package com.bravozo.miyou.fragments;

import android.widget.AbsListView;

/**
 * 当显示列表滚动时触发的方法
 */
class AdvScrollListener implements AbsListView.OnScrollListener {
    final AdvFragment fragment;
    /**
     * First visible position from the previous onScroll call; it starts at 0, so the top case
     * needs a real move away and back.
     */
    int lastFirstVisibleItem;
    int scrollState;

    AdvScrollListener(AdvFragment fragment) {
        this.fragment = fragment;
        lastFirstVisibleItem = 0;
        scrollState = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int mScrollState) {
        this.scrollState = mScrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // case 1: scroll upper side
        if (firstVisibleItem == 0
                && firstVisibleItem != lastFirstVisibleItem
                && scrollState == 2) {
            // This case fires only on the call where the first row changes to 0, e.g. 3 then 0;
            // further calls at 0 send nothing.
            fragment.handler.sendEmptyMessage(30003);
        }
        // case 2: scroll down side
        if (firstVisibleItem > 0
                && firstVisibleItem >= lastFirstVisibleItem
                && scrollState == 2) {
            // Because the test is >=, repeated calls at the same row, e.g. 5 then 5, send 30002
            // each time during a fling.
            fragment.handler.sendEmptyMessage(30002);
        }
        // Updated on every call, whatever the scroll state, so the next comparison uses the latest
        // row.
        lastFirstVisibleItem = firstVisibleItem;
    }
}
