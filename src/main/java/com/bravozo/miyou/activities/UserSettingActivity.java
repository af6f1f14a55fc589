/*
 * Shows the stored user name and wires two taps. The back image goes to UserSettingCloseListener
 * and the password row to UserSettingResetPasswordListener. The hardware back key finishes the
 * screen with the slide-right animation that the other screens use when closing.
 */
package com.bravozo.miyou.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;

/**
 * 用户设置: shows the account and leads to the change-password screen.
 */
public class UserSettingActivity extends Activity {

	private ImageView backImage;
	private TextView userNameText;
	private RelativeLayout passwordLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_setting);

		backImage = (ImageView) findViewById(R.id.activity_user_back_iv);
		userNameText = (TextView) findViewById(R.id.activity_user_name_tv);
		passwordLayout = (RelativeLayout) findViewById(R.id.activity_user_password_rl);

		userNameText.setText(AppPreferences.getInstance(this).getUserName());
		backImage.setOnClickListener(new UserSettingCloseListener(this));
		passwordLayout.setOnClickListener(new UserSettingResetPasswordListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true stops the default back handling from also running; every other key falls
		// through to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
