/*
 * Pull-to-refresh resets pageOffset to 0 before loading, while load-more keeps the current offset,
 * so the next page follows the rows already fetched.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

class GoodsListRefreshListener implements XListView.ListRefreshListener {
	final GoodsActivity activity;

	GoodsListRefreshListener(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onRefresh() {
		activity.pageOffset = 0;
		activity.loadGoodsPage();
	}

	@Override
	public void onLoadMore() {
		activity.loadGoodsPage();
	}
}
