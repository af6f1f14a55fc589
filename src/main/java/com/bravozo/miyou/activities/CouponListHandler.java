/*
 * Applies the coupon loader's messages on the handler's thread. 20000 redraws the list, 40000
 * reports activity.pageNumber through ErrorMessages, 30001 shows a loading dialog, and 30000 ends
 * the refresh and load-more states.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;

//处理消息
class CouponListHandler extends Handler {
	final CouponListActivity activity;
	
	CouponListHandler(CouponListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20000:
			activity.refreshCouponList();
			break;
		case 40000:
			ErrorMessages.getErrorMessage(activity, activity.pageNumber);
			break;
		case 30000:
			//加载完成
			activity.couponListView.stopRefresh();
			activity.couponListView.stopLoadMore();
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
				// Nulling the field makes the next 30001 create a fresh dialog instead of showing
				// a dismissed one.
				activity.loadingDialog = null;
			}
			break;
		case 30001:
			//正在加载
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
