/*
 * Applies the commission list's loading states on the handler's looper thread, keyed by msg.what:
 * 30001 starts a load, 30000 ends it, 40000 reports failure and 20000 shows refreshed data. The
 * loading dialog is created lazily when a load starts, and dismissed and nulled when it finishes,
 * so each load after a finish gets a new dialog.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bravozo.miyou.views.LoadingDialog;

//传递消息Handler
class CommissionHandler extends Handler{
	
	final CommissionActivity activity;
	CommissionHandler(CommissionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 30000://加载完成
			activity.commissionList.stopLoadMore();
			activity.commissionList.stopRefresh();
			//取消对话框
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
				// Nulling lets the next 30001 build a fresh dialog, and the null check above lets
				// a finish message arrive without a prior start.
				activity.loadingDialog = null;
			}
			break;
			
		case 30001://开始加载
			activity.emptyText.setText("数据加载中...");
			activity.refreshButton.setVisibility(View.INVISIBLE);
			if (activity.loadingDialog == null) {
				activity.loadingDialog = LoadingDialog.create(
						activity, "数据加载中...");
			}
			activity.loadingDialog.show();
			break;
			
		case 40000://加载失败
			activity.emptyText.setText("加载失败，请重试！");
			activity.refreshButton.setVisibility(View.VISIBLE);
			break;
		case 20000://刷新列表
			activity.refreshList();
			activity.emptyText.setText("快去经营店铺吧~");
			activity.refreshButton.setVisibility(View.INVISIBLE);
			break;
		}
	}
}
