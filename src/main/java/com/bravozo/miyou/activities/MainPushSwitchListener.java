/*
 * Keeps push notifications in step with a switch on the main screen. The checked state is saved to
 * the account store first. Then the Baidu push service and its location-based push are resumed or
 * stopped together, and a toast reports the new state.
 */
package com.bravozo.miyou.activities;

import com.baidu.android.pushservice.PushManager;
import com.bravozo.miyou.views.SwitchButton;
import com.bravozo.miyou.views.ToastHelper;

class MainPushSwitchListener implements SwitchButton.OnCheckedChangeListener {
		final MainActivity activity;
		
		MainPushSwitchListener(final MainActivity activity){
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(SwitchButton view, boolean isChecked) {
			
			activity.accountStore.setOpenPush(isChecked);
			if (isChecked) {
		        PushManager.resumeWork(activity.getApplication());
		        PushManager.enableLbs(activity.getApplication());
		        ToastHelper.getInstance().show(activity, "推送通知已开启");
			} else {
		        PushManager.stopWork(activity.getApplication());
		        PushManager.disableLbs(activity.getApplication());
				ToastHelper.getInstance().show(activity, "推送通知已关闭");
			}
		}
	}
