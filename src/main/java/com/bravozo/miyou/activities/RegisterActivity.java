/*
 * Handles both sign-up and password recovery. A "type" extra of "forget" retitles the screen and
 * hides the invite-code row; any other value, or none, keeps the sign-up form. Tapping the
 * countdown text validates the phone number or email and starts RegisterSendCodeTask. The register
 * button validates the code, password and invite code before starting RegisterSubmitTask. Each
 * task runs on a new thread and is built with this activity, whose handler is also built with it.
 * The id label opens a sheet for choosing phone or email, and isPhoneMode decides which format
 * check and messages apply.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.InputValidator;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ActionSheetDialog;
import com.bravozo.miyou.views.ToastHelper;

/**
 *注册的界面
 */

public class RegisterActivity extends FragmentActivity implements View.OnClickListener{

	private Button registerBtn;
	private TextView titleTv;
	private ImageView backIv;
	EditText idEt;
	TextView verificationTimeTv;
	private EditText passwordEt, codeEt, verificationEt;
	private TextView idTv;
	TextView idLabelTv;
	private RelativeLayout codeLayout;
	String account;

	ShopApi userManager;
	AppPreferences sessionHelper;
	AppDatabase dataStore;
	int unusedCount;
	String type;
	String password, verificationCode, inviteCode;
	private Animation shakeAnim;

	/**
	 * Starts at 60 for each new instance of this screen.
	 */
	int countdown = 60;

	Dialog actionDialog = null;

	boolean unusedFlag;

	Boolean unusedBoolean;

	@SuppressLint("HandlerLeak")
	Handler handler = new RegisterHandler(this);

	/**
	 * true selects the phone-number check and phone messages, false the email ones. The screen
	 * starts in phone mode.
	 */
	boolean isPhoneMode = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		unusedFlag = false;

		userManager = ShopApi.getInstance(this);
		dataStore = AppDatabase.getInstance(this);
		sessionHelper = AppPreferences.getInstance(this);

		shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
		type = getIntent().getStringExtra("type");
		registerBtn = (Button) findViewById(R.id.activity_register_bt);
		titleTv = (TextView) findViewById(R.id.activity_register_title);
		backIv  = (ImageView) findViewById(R.id.activity_register_back);
		idEt = (EditText) findViewById(R.id.activity_register_id_et);
		verificationTimeTv = (TextView) findViewById(R.id.activity_register_verification_time_tv);
		passwordEt = (EditText) findViewById(R.id.activity_register_password_et);
		codeEt = (EditText) findViewById(R.id.activity_register_code_et);
		verificationEt = (EditText) findViewById(R.id.activity_register_verification_et);
		idTv = (TextView) findViewById(R.id.activity_register_id_tv);
		idLabelTv = (TextView) findViewById(R.id.activity_register_id_label);
		codeLayout = (RelativeLayout) findViewById(R.id.activity_register_code_rl);

		// 如果是找回密码
		if ("forget".equals(type)) {
			titleTv.setText("找回密码");
			codeLayout.setVisibility(View.GONE);
		}

		backIv.setOnClickListener(this);
		registerBtn.setOnClickListener(this);
		verificationTimeTv.setOnClickListener(this);
		idTv.setOnClickListener(this);
	}

	private void showRegisterTypeDialog() {
		new ActionSheetDialog(this).builder()
				.setTitle("请选择其他方式").setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.addSheetItem("手机号", ActionSheetDialog.SheetItemColor.Orange,
						new RegisterPhoneModeListener(this))
				.addSheetItem("电子邮箱", ActionSheetDialog.SheetItemColor.Orange,
						new RegisterEmailModeListener(this)).show();
	}

	@Override
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.activity_register_back:
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			case R.id.activity_register_verification_time_tv:
				account = idEt.getText().toString();
				if(account == null || "".equals(account)) {
					idEt.startAnimation(shakeAnim);
					if(isPhoneMode) {
						ToastHelper.getInstance().show(this, "手机号不能为空");
					}
					else {
						ToastHelper.getInstance().show(this, "邮箱不能为空");
					}
				} else {
					if(!InputValidator.isPhoneNumber(account) && isPhoneMode) {
						idEt.startAnimation(shakeAnim);
						ToastHelper.getInstance().show(this, "手机号格式不正确");
						break;
					}
					if(!InputValidator.isEmail(account) && !isPhoneMode) {
						idEt.startAnimation(shakeAnim);
						ToastHelper.getInstance().show(this, "邮箱格式不正确");
						break;
					}
					// Reached only when the account is non-empty and matches the format of the
					// current mode.
					new Thread(new RegisterSendCodeTask(this)).start();
				}
				break;
			case R.id.activity_register_bt:
				password = passwordEt.getText().toString();
				verificationCode = verificationEt.getText().toString();
				inviteCode = codeEt.getText().toString();
				// Checks run in this order and stop at the first failure: empty code, empty
				// password, fewer than 6 characters, then special characters. For example, "abc12"
				// has length 5 and is refused.
				if(verificationCode == null || "".equals(verificationCode)) {
					verificationEt.startAnimation(shakeAnim);
					ToastHelper.getInstance().show(this, "验证码不能为空");
				}
				else if(password == null || "".equals(password)) {
					passwordEt.startAnimation(shakeAnim);
					ToastHelper.getInstance().show(this, "密码不能为空");
				}
				else if(password.length() < 6) {
					passwordEt.startAnimation(shakeAnim);
					ToastHelper.getInstance().show(this, "密码不能小于6位");
				}
				else if(!InputValidator.hasNoSpecialCharacters(password)) {
					passwordEt.startAnimation(shakeAnim);
					ToastHelper.getInstance().show(this, "密码中不能含有特殊字符");
				}
				else if(!(inviteCode == null || "".equals(inviteCode)) || "forget".equals(type)) {
					new Thread(new RegisterSubmitTask(this)).start();
				}
				else {
					codeEt.startAnimation(shakeAnim);
					ToastHelper.getInstance().show(this, "邀请码不能为空");
				}
				break;
			case R.id.activity_register_id_tv:
				showRegisterTypeDialog();
				break;

		default:
			break;
		}
	}

	/**
	 * Package-private, so code outside this class can start it. The countdown task runs on its own
	 * thread, off the UI thread.
	 */
	final void startCountdown() {
		Thread t = new Thread(new RegisterCountdownTask(this));
		t.start();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean flag = false;
		// Back always closes this screen with a slide-right animation and reports the key as
		// handled.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			flag = true;
		}
		else
			flag = super.onKeyDown(keyCode, event);
		return flag;
	}

}
