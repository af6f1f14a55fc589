/*
 * Pull-to-refresh and load-more callbacks for the withdrawals list; refresh zeroes pageIndex so
 * that LoadWithdrawalsRunnable clears stored rows and starts over, while load-more keeps the
 * current offset.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

class WithdrawalsListRefreshListener implements XListView.ListRefreshListener {
	
	final WithdrawalsListActivity withdrawalsListActivity;

	WithdrawalsListRefreshListener(WithdrawalsListActivity activity){
		super();
		this.withdrawalsListActivity=activity;
	}
	
	@Override
	public void onRefresh() {
		withdrawalsListActivity.pageIndex = 0;
		withdrawalsListActivity.loadList();
	}

	@Override
	public void onLoadMore() {
		withdrawalsListActivity.loadList();
	}

}
