/*
 * Finishes the settings screen on click and sets a rightward slide, which applies to this exit
 * because it follows finish directly.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class UserSettingCloseListener implements View.OnClickListener
{
	final UserSettingActivity activity;

	UserSettingCloseListener(UserSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
