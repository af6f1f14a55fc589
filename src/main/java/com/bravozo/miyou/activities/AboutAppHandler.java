/*
 * Updates the about-app screen's new-version indicators on the thread whose looper was current
 * when the handler was built, by writing the activity's fields directly. Message 30000 attaches a
 * "新" badge to updateLabel and makes the label visible, and 30001 hides newUpdateText.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bravozo.miyou.R;
import com.bravozo.miyou.views.BadgeView;

//关于我们消息传递Handler
class AboutAppHandler extends Handler{
	
	final AboutAppActivity activity;
	AboutAppHandler(AboutAppActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 30000://显示新版本标记
			activity.badgeView = new BadgeView(activity, activity.updateLabel);
			activity.badgeView.setText("新");
			activity.badgeView.setTextColor(activity.getResources().getColor(R.color.white));
			activity.badgeView.setTextSize(10);
			activity.badgeView.setBadgePosition(2);
			activity.badgeView.show();
			activity.updateLabel.setVisibility(View.VISIBLE);
			break;
		case 30001://隐藏新版本提示
			activity.newUpdateText.setVisibility(View.GONE);
			break;
		}
	}
}
