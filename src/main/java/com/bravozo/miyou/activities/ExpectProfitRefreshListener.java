/*
 * Maps list gestures to loadProfits. Refresh zeroes loadedCount so the loader clears stored rows
 * and restarts, while load-more continues from the current count.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

//列表加载事件
class ExpectProfitRefreshListener implements XListView.ListRefreshListener {
	final ExpectProfitActivity activity;
	
	ExpectProfitRefreshListener(ExpectProfitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		//下拉刷新
		activity.loadedCount = 0;
		activity.loadProfits();
	}

	@Override
	public void onLoadMore() {
		//上拉加载更多
		activity.loadProfits();
	}
}
