/*
 * Links XListView's refresh and load-more callbacks to the fragment: refresh zeroes pageOffset
 * first, so the next load starts from the top, while load-more keeps the offset left by the last
 * load.
 */
package com.bravozo.miyou.fragments;

import com.bravozo.miyou.views.XListView;

/**
 * 刷新广告列表，和XListView绑定
 */
class AdvListListener implements XListView.ListRefreshListener {
    final AdvFragment fragment;

    AdvListListener(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageOffset = 0;
        fragment.loadAdvertorialData();
    }

    @Override
    public void onLoadMore() {
        fragment.loadAdvertorialData();
    }
}
