package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

//下拉刷新监听
class CommissionRefreshListener implements XListView.a_2{

	final CommissionActivity activity;
	CommissionRefreshListener(CommissionActivity activity){
		this.activity = activity;
	}
	
	//下拉刷新
	@Override
	public void a() {
		//初始化offset
		activity.offset = 0;
		//加载...
		activity.loadCommissions();
	}

	@Override
	public void b() {
		//上拉加载更多
		activity.loadCommissions();
	}
	
}
