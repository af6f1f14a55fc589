/*
 * Opens the password reset screen over the settings screen with a leftward slide; the settings
 * screen stays open, so back returns to it.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;

import com.bravozo.miyou.R;

class UserSettingResetPasswordListener implements View.OnClickListener
{
	final UserSettingActivity activity;

	UserSettingResetPasswordListener(UserSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				ResetPasswordActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
