/*
 * Menu screen that sends taps to other screens, a logout prompt and a push toggle. onCreate finds
 * eight clickable views and points all of them at onClick, which switches on the view ID. The push
 * switch takes its starting state from AppPreferences and gets its own listener. Leaving uses
 * finish with the right-slide animations, from both the back button and the hardware back key,
 * while each forward navigation uses the left-slide pair.
 */
package com.bravozo.miyou.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.views.ActionSheetDialog;
import com.bravozo.miyou.views.SwitchButton;

/**
 * 我的信息
 *
 */

public class MyInformationActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Obtained through AppPreferences.getInstance; here it is read only for the push setting.
	 */
	AppPreferences userSession;

	private ImageView backButton;
	private RelativeLayout accountSettingsItem;// 账户设置
	private RelativeLayout bindingAccountItem;// 绑定账号
	private SwitchButton pushSwitch;// 推送
	private RelativeLayout aboutAppItem;// 关于微店铺
	private RelativeLayout feedbackItem;// 意见反馈
	private RelativeLayout exitItem;// 退出账号
	private RelativeLayout aboutItem;// 关于导购
	private RelativeLayout helpItem;// 导购帮助

	/**
	 * Shared by every navigation case; each click overwrites it before startActivity.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_information);
		
		userSession =AppPreferences.getInstance(this);
		
		backButton = (ImageView) findViewById(R.id.activity_my_info_back_iv);
		accountSettingsItem = (RelativeLayout) findViewById(R.id.activity_my_info_account_settings_rl);
		bindingAccountItem = (RelativeLayout) findViewById(R.id.activity_my_info_binding_account_rl);
		pushSwitch = (SwitchButton) findViewById(R.id.activity_my_info_push_notification_switch);
		aboutAppItem = (RelativeLayout) findViewById(R.id.activity_my_info_about_app_rl);
		feedbackItem = (RelativeLayout) findViewById(R.id.activity_my_info_feedback_rl);
		exitItem = (RelativeLayout) findViewById(R.id.activity_my_info_exit_rl);
		aboutItem = (RelativeLayout) findViewById(R.id.activity_my_info_about_rl);
		helpItem = (RelativeLayout) findViewById(R.id.activity_my_info_help_rl);

		backButton.setOnClickListener(this);
		accountSettingsItem.setOnClickListener(this);
		bindingAccountItem.setOnClickListener(this);
		aboutAppItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
		exitItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		helpItem.setOnClickListener(this);

		// The switch is set from the stored value first, and its change listener is attached
		// afterwards.
		pushSwitch.setCheck(userSession.isOpenPush());
		pushSwitch.setOnChangeListener(new MyInfoPushSwitchListener(this));
	}
	
	/**
	 * 监听物理按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Returning true consumes the back key, so the superclass does not also handle it after
		// finish; every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// Called right after finish so that the slide animation applies to this exit.
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		
	
		// IDs not listed here do nothing. pushSwitch never reaches this method because it uses its
		// own listener.
		switch (v.getId()) {
		case R.id.activity_my_info_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				
			break;

		case R.id.activity_my_info_account_settings_rl:
			intent = new Intent(this, ShopSettingsActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.activity_my_info_binding_account_rl:
			intent = new Intent(this, BindingListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.activity_my_info_about_app_rl:
			intent = new Intent(this, AboutAppActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.activity_my_info_feedback_rl:
			intent = new Intent(this, FeedbackActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.activity_my_info_exit_rl:
			// Asks for confirmation in an action sheet with one red item. The logout itself is
			// left to MyInfoLogoutListener, which is given this activity. The sheet can be
			// cancelled, including by touching outside it.
			new ActionSheetDialog(this)
			.builder()
			.setTitle("确定退出此账号？")
			.setCancelable(true)
			.setCanceledOnTouchOutside(true)
			.addSheetItem("退出登录", ActionSheetDialog.SheetItemColor.Red, new MyInfoLogoutListener(this))
			.show();
			break;

		case R.id.activity_my_info_about_rl:
			intent = new Intent(this, NewbieReadActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
			
		case R.id.activity_my_info_help_rl:
			intent = new Intent(this, NewbieAcademyActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		}
	}
}
