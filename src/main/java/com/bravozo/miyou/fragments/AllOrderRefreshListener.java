/*
 * Connects the list's pull gestures to fetches: refresh resets pageOffset to 0 so
 * AllOrderFetchTask reloads the first page and replaces the stored orders, while load-more
 * continues from the current offset.
 */
package com.bravozo.miyou.fragments;

import com.bravozo.miyou.views.XListView;

class AllOrderRefreshListener implements XListView.ListRefreshListener {
    final AllOrderFragment fragment;

    AllOrderRefreshListener(AllOrderFragment allOrderFragment) {
        fragment = allOrderFragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageOffset = 0;
        fragment.fetchOrders();
    }

    @Override
    public void onLoadMore() {
        fragment.fetchOrders();
    }
}
