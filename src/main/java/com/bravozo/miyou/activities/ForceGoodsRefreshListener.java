/*
 * Refresh zeroes pageOffset, so ForceGoodsLoadTask clears this category's cache and starts over;
 * load-more keeps the offset to fetch the next 10.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

//列表加载事件
class ForceGoodsRefreshListener implements XListView.ListRefreshListener {
	final ForceGoodsActivity activity;

	ForceGoodsRefreshListener(ForceGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		//下拉刷新
		activity.pageOffset = 0;
		activity.loadGoods();
	}

	@Override
	public void onLoadMore() {
		//上拉加载更多
		activity.loadGoods();
	}
}
