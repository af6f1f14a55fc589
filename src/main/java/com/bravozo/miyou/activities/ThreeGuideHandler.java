/*
 * Turns codes posted by the guide's background tasks into UI: toasts for 20007 and 20009, an error
 * message built from pendingValue for 40000, and the loading dialog.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

class ThreeGuideHandler extends Handler {

	final ThreeGuideActivity activity;

	ThreeGuideHandler(ThreeGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20007:
			ToastHelper.getInstance().show(activity, "一键上架成功");
			break;
		case 20009:
			ToastHelper.getInstance().show(activity, "收益比率不能为空哦");
			break;
		case 40000:
			ErrorMessages.getErrorMessage(activity, activity.pendingValue);
			break;
		// Here 30001 shows the dialog and 30000 hides it, and a dialog is built only when none
		// exists.
		case 30001:
			if (activity.dialog == null)
				activity.dialog = LoadingDialog.create(activity, "数据加载中...");
			activity.dialog.show();
			break;
		case 30000:
			if (activity.dialog != null) {
				activity.dialog.dismiss();
				// Clearing the reference lets the next 30001 create a fresh dialog.
				activity.dialog = null;
			}
			break;
		}
	}
}
