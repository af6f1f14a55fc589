/*
 * Main-thread handler for WithdrawalsDetailActivity that turns worker messages into UI changes:
 * showing the detail, showing and hiding a loading dialog, showing error text, closing after a
 * cancel, and a delayed close on 40001.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

class WithdrawalsDetailHandler extends Handler {
	
	final WithdrawalsDetailActivity withdrawalsDetailActivity;

	WithdrawalsDetailHandler(WithdrawalsDetailActivity activity){
		super();
		this.withdrawalsDetailActivity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20000:
			withdrawalsDetailActivity.showDetail();
			break;
		case 30000:
			// The dialog is reused while one exists; 30001 nulls it, so the next 30000 builds a
			// new one.
			if (withdrawalsDetailActivity.dialog == null) {
				withdrawalsDetailActivity.dialog = LoadingDialog.create(withdrawalsDetailActivity, "数据加载中...");
			}
			withdrawalsDetailActivity.dialog.show();
			break;
		case 30001:
			if (withdrawalsDetailActivity.dialog != null) {
				withdrawalsDetailActivity.dialog.dismiss();
				withdrawalsDetailActivity.dialog = null;
			}
			break;
		case 40000:
			ErrorMessages.getErrorMessage(withdrawalsDetailActivity, withdrawalsDetailActivity.totalCount);
			break;
		case 20001:
			ToastHelper.getInstance().show(withdrawalsDetailActivity, "取消成功");
			withdrawalsDetailActivity.finish();
			withdrawalsDetailActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case 40001:
			// new Handler() binds to the thread running handleMessage, so FinishDelayRunnable runs
			// there after 500 ms.
			new Handler().postDelayed(new FinishDelayRunnable(this), 500);
			break;
		default:
			break;
		}
	}
}
