/*
 * Reports the feedback result: 20000 clears the content and email fields and shows a success
 * toast, while 40000 only shows a failure toast, so the typed text stays for another try.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.views.ToastHelper;

//消息处理
class FeedbackHandler extends Handler {
	final FeedbackActivity activity;
	
	FeedbackHandler(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20000:
			activity.contentEdit.setText("");
			activity.emailEdit.setText("");
			ToastHelper.getInstance().show(activity, "提交成功");
			break;
		case 40000:
			ToastHelper.getInstance().show(activity, "提交失败");
			break;
		default:
			break;
		}
	}
}
