/*
 * Bridges XListView refresh and load-more to loadGoods: refresh resets pageOffset to 0, while
 * load-more keeps the current pageOffset.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

class ListRefreshListener implements XListView.ListRefreshListener
{
	final GoodsPopActivity activity;

	@Override
	public void onRefresh()
	{
		activity.pageOffset = 0;
		activity.loadGoods();
	}

	@Override
	public void onLoadMore()
	{
		activity.loadGoods();
	}
	ListRefreshListener(GoodsPopActivity activity) {
		this.activity=activity;
	}
}
