/*
 * Lets the user change their password. The user enters the old password, the new one and a
 * confirmation; they are checked in a fixed order, and only when every check passes does a
 * background thread run ResetPasswordTask with this activity. The back button and the hardware
 * back key both close the screen with the same slide-out animation.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.InputValidator;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ToastHelper;

/**
 * 功能：修改密码
 */
public class ResetPasswordActivity extends FragmentActivity implements
		View.OnClickListener {

	private ImageView backButton;
	private Button submitButton;
	/**
	 * The three inputs are read only when the submit button is clicked, not as the user types.
	 */
	private EditText newPasswordEt, oldPasswordEt, confirmPasswordEt;

	ShopApi sessionManager;
	AppPreferences dataStore;

	int retryCount;
	Dialog progressDialog = null;

	/**
	 * These are package-visible and filled from the inputs just before the background task is
	 * started, so they hold the values of the latest submit.
	 */
	String oldPassword;
	String newPassword;
	private String confirmPassword;

	/**
	 * Built with this activity, so the handler can reach the screen when it gets messages.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ResetPasswordHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resetpassword);

		sessionManager=ShopApi.getInstance(this);
		dataStore=AppPreferences.getInstance(this);
		
		backButton = (ImageView) findViewById(R.id.activity_resetpassword_back);
		submitButton = (Button) findViewById(R.id.activity_resetpassword_bt);

		oldPasswordEt = (EditText) findViewById(R.id.activity_resetpassword_oldpassword_et);
		newPasswordEt = (EditText) findViewById(R.id.activity_resetpassword_password_et);
		confirmPasswordEt = (EditText) findViewById(R.id.activity_resetpassword_rpassword_et);

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_resetpassword_back:
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;

		case R.id.activity_resetpassword_bt:
						confirmPassword=confirmPasswordEt.getText().toString();
						newPassword=newPasswordEt.getText().toString();
						oldPassword=oldPasswordEt.getText().toString();
		
					// Each failed check shows one toast and breaks out of the switch case, so the
					// thread below is never started. Checks run in order: old empty, new empty,
					// confirm empty, mismatch, special characters, length.
					if(oldPassword==null || "".equals(oldPassword)){
						ToastHelper.getInstance().show(this, "请输入旧密码");
						break;
					}
					
					if(newPassword==null || "".equals(newPassword)){
						ToastHelper.getInstance().show(this, "请输入新密码");
						break;
					}
					
					if(confirmPassword==null||"".equals(confirmPassword)){
						ToastHelper.getInstance().show(this, "请输入确认密码");
						break;
					}
			
		 		// The comparison is exact and case-sensitive: "Abc123" against "abc123" is
		 		// rejected here.
		 		if(!confirmPassword.equals(newPassword)){
						ToastHelper.getInstance().show(this, "新密码和确认密码不一致");
						break;
					}
					
		 		if(!InputValidator.hasNoSpecialCharacters(newPassword)){
					ToastHelper.getInstance().show(this, "密码中不能含有特殊字符");
					break;
				}
					
					
					if (newPassword == null || "".equals(newPassword)) {
						ToastHelper.getInstance().show(this, "密码不能为空");
						break;
					}
					// Length counts chars: "abc12" (5) is rejected and "abc123" (6) passes on to
					// the task.
					if (newPassword.length() < 6) {
						ToastHelper.getInstance().show(this, "密码不能小于6位");
						break;
					}
					
					
					// The request runs off the UI thread. Each valid submit starts a new thread,
					// so repeated taps start repeated requests.
					Thread thread = new Thread(new ResetPasswordTask(this));		
					thread.start();
				
				

			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Consumes the back key by returning true, so the default back handling does not also run
		// and only this animated finish happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}
}
