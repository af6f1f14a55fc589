/*
 * Bridges XListView callbacks to the fragment: refresh sets offset to 0 before fetchOrders so
 * loading restarts at the first page, and load-more continues from the offset the previous load
 * advanced.
 */
package com.bravozo.miyou.fragments;

import com.bravozo.miyou.views.XListView;

/**
 * 刷新已发货订单列表监听器
 */
class ShippedListListener implements XListView.ListRefreshListener {
    final ShippedFragment fragment;

    ShippedListListener(ShippedFragment fragment) {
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
