/*
 * Turns the profit loader's messages into UI state. Each message sets the empty-list text and the
 * refresh button, 30001 shows a loading dialog, 30000 dismisses it, and 20000 redraws the list.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bravozo.miyou.views.LoadingDialog;

//处理消息
class ExpectProfitHandler extends Handler {
	final ExpectProfitActivity activity;
	
	ExpectProfitHandler(ExpectProfitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20000:
			//刷新列表
			activity.refreshProfitList();
			activity.emptyTextView.setText("快去经营店铺吧~");
			// The retry button is shown only after 40000; success and loading both hide it.
			activity.refreshButton.setVisibility(View.INVISIBLE);
			break;
		case 40000:
			//加载错误
			activity.emptyTextView.setText("加载失败，请重试！");
			activity.refreshButton.setVisibility(View.VISIBLE);
			break;
		case 30000:
			//加载完成
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
				// Cleared so the next 30001 builds a new dialog.
				activity.loadingDialog = null;
			}
			break;
		case 30001:
			//正在加载
			activity.emptyTextView.setText("数据加载中...");
			activity.refreshButton.setVisibility(View.INVISIBLE);
			if (activity.loadingDialog == null) {
				activity.loadingDialog = LoadingDialog.create(activity, "数据加载中...");
			}
			activity.loadingDialog.show();
			break;
		default:
			break;
		}
	}
}
