/*
 * Connects list gestures to the coupon loader: refresh zeroes loadedCount so loading restarts at
 * the first page, and load-more keeps it to fetch the next page.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

//列表加载事件
class CouponListRefreshListener implements XListView.ListRefreshListener {
	final CouponListActivity activity;
	
	CouponListRefreshListener(CouponListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadedCount = 0;
		activity.loadCoupons();
	}

	@Override
	public void onLoadMore() {
		activity.loadCoupons();
	}
}
