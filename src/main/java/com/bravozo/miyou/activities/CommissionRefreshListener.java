/*
 * Connects the commission list's pull gestures to loading: pull-down resets offset to 0 before
 * calling loadCommissions, while pull-up calls it with offset left unchanged.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

//下拉刷新监听
class CommissionRefreshListener implements XListView.ListRefreshListener{

	final CommissionActivity activity;
	CommissionRefreshListener(CommissionActivity activity){
		this.activity = activity;
	}
	
	//下拉刷新
	@Override
	public void onRefresh() {
		//初始化offset
		activity.offset = 0;
		//加载...
		activity.loadCommissions();
	}

	@Override
	public void onLoadMore() {
		//上拉加载更多
		activity.loadCommissions();
	}
	
}
