/*
 * Entry screen with two buttons that each open another activity with a left-slide transition. This
 * activity calls no finish, so it stays beneath the opened screen.
 */
package com.bravozo.miyou.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bravozo.miyou.R;

/**
 * 引导界面: register or log in.
 */
public class GuideActivity extends Activity implements View.OnClickListener {

	private Button registerButton;
	private Button loginButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		registerButton = (Button) findViewById(R.id.activity_guide_register_bt);
		loginButton = (Button) findViewById(R.id.activity_guide_login_bt);
		// Both buttons share this activity as listener, and onClick tells them apart by view id.
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.activity_guide_register_bt:
			intent = new Intent(this, RegisterActivity.class);
			// Only the register path sets an extra, with type set to "register". LoginActivity is
			// started without extras.
			intent.putExtra("type", "register");
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.activity_guide_login_bt:
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		// Ids other than the two buttons fall through and do nothing.
		default:
			break;
		}
	}
}
