/*
 * Maps codes from the tracking screen's work to UI: 30000 and 30001 show and hide the loading
 * dialog, 20000 and 20001 call into the activity, and 40000 reports an error using retryCount.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;

class TrackingDetailHandler extends Handler {

	final TrackingDetailActivity activity;

	TrackingDetailHandler(TrackingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 30000:
			if (activity.dialog == null)
				activity.dialog = LoadingDialog.create(activity, "数据加载中...");
			activity.dialog.show();
			break;
		case 30001:
			if (activity.dialog != null) {
				activity.dialog.dismiss();
				activity.dialog = null;
			}
			break;
		case 20000:
			activity.bindTrackingInfo();
			break;
		case 20001:
			activity.openDomesticTracking();
			break;
		case 40000:
			ErrorMessages.getErrorMessage(activity, activity.retryCount);
			break;
		case 40001:
			Handler handler1 = new Handler();
			TrackingDetailCloseTask task1 = new TrackingDetailCloseTask(this);
			// The screen closes 800 ms later rather than at once, through a new handler on the
			// looper of the thread handling this message.
			handler1.postDelayed(task1, 800);
			break;
		}
	}
}
