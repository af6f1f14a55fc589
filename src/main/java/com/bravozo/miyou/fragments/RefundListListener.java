/*
 * Routes XListView callbacks to the fragment: refresh resets offset to 0 before fetchOrders so
 * loading restarts at the first page, while load-more fetches from the offset the last load
 * reached.
 */
package com.bravozo.miyou.fragments;

import com.bravozo.miyou.views.XListView;

/**
 * 刷新退款订单列表监听器
 */
class RefundListListener implements XListView.ListRefreshListener {
    final RefundFragment fragment;

    RefundListListener(RefundFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 下拉刷新，重新加载订单列表
     */
    @Override
    public void onRefresh() {
        fragment.offset = 0;
        fragment.fetchOrders();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        fragment.fetchOrders();
    }
}
