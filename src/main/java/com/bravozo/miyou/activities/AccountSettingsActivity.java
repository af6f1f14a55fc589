/*
 * Displays the signed-in account name, read from the shared preferences wrapper, and lets the user
 * leave the screen. The back image uses a separate listener built with this activity. The hardware
 * back key is handled here: it finishes with the right-slide exit animation and consumes the key,
 * while all other keys get the default handling.
 */
package com.bravozo.miyou.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;

public class AccountSettingsActivity extends Activity{
	
	private AppPreferences userSession;
	private ImageView backImage;
	private TextView accountNameText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_settings);
		userSession = AppPreferences.getInstance(this);
		
		backImage = (ImageView) findViewById(R.id.activity_account_settings_back_iv);
		accountNameText = (TextView)findViewById(R.id.activity_account_settings_account_name_tv);
		accountNameText.setText(userSession.getUserName());
		
		backImage.setOnClickListener(new AccountBackClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			b = true;
		}else{
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}
}
