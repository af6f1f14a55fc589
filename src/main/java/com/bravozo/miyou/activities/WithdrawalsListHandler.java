/*
 * Main-thread handler for WithdrawalsListActivity that uses worker messages to update the list,
 * its empty-state text, the refresh button and a loading dialog.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bravozo.miyou.views.LoadingDialog;

class WithdrawalsListHandler extends Handler {
	
	final WithdrawalsListActivity withdrawalsListActivity;

	WithdrawalsListHandler(WithdrawalsListActivity activity){
		super();
		withdrawalsListActivity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20000:
			withdrawalsListActivity.showList();
			// The empty text is reset after a success, so an empty result shows the no-records
			// text rather than the loading text, and the refresh button is hidden again.
			withdrawalsListActivity.emptyText.setText("暂无相关记录！");
			withdrawalsListActivity.refreshButton.setVisibility(View.INVISIBLE);
			break;
			
		case 30001:
			withdrawalsListActivity.emptyText.setText("数据加载中...");
			withdrawalsListActivity.refreshButton.setVisibility(View.INVISIBLE);
			if (withdrawalsListActivity.loadingDialog == null) {
				withdrawalsListActivity.loadingDialog = LoadingDialog.create(withdrawalsListActivity, "数据加载中...");
			}
			withdrawalsListActivity.loadingDialog.show();
			break;
			
		case 30000:
			withdrawalsListActivity.listView.stopRefresh();
			withdrawalsListActivity.listView.stopLoadMore();
			if (withdrawalsListActivity.loadingDialog != null) {
				withdrawalsListActivity.loadingDialog.dismiss();
				withdrawalsListActivity.loadingDialog = null;
			}
			break;
		// On failure the empty text asks the user to retry and the refresh button becomes visible;
		// dismissing the dialog is left to 30000.
		case 40000:
			withdrawalsListActivity.emptyText.setText("加载失败，请重试！");
			withdrawalsListActivity.refreshButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
