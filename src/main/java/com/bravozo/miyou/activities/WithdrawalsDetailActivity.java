/*
 * Shows the details of one withdrawal and lets the user cancel it. Each onResume starts
 * LoadWithdrawalDetailRunnable on a new thread. showDetail reads the package-visible detail
 * strings, which all start empty, masks the account and the holder name, fills the views, and then
 * reveals the scroll view that onCreate hid. The cancel button starts CancelWithdrawalRunnable on
 * its own thread.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.InputValidator;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ReboundScrollView;

/**
 * 
 * @function 佣金提现详情Activity
 *
 */
public class WithdrawalsDetailActivity extends Activity implements View.OnClickListener{

	private ImageView backButton;
	private RelativeLayout placeRow;//提现行
	private TextView cardNumLabel,companyLabel;//卡号/平台
	private TextView timeText,companyText,
		   			 cardNumText,placeText,
		   			 nameText,priceText,
		   			 stateText;//提现时间/银行信息
	private Button cancelButton;
	private ReboundScrollView scrollView;
	
	/**
	 * The detail strings start empty, so showDetail's equals and length calls work on any field
	 * that was never filled.
	 */
	Dialog dialog = null;
	String time = "";
	String state = "";
	String price = "";
	String name = "";
	String bankName = "";
	String account = "";
	String place = "";
	
	/**
	 * Set from the intent extra "id" in onCreate, and null when that extra is absent.
	 */
	String withdrawalId;
	int totalCount;
	
	ShopApi settings;
	AppPreferences session;
	
	/**
	 * Created in a field initializer, so it binds to the main thread's looper as the activity is
	 * constructed.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new WithdrawalsDetailHandler(this);//传递消息Handler
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawals_detail);
		
		//接收传入数据
		withdrawalId = this.getIntent().getStringExtra("id");
		
		session = AppPreferences.getInstance(this);
		settings = ShopApi.getInstance(this);

		//各元素初始化，绑定监听
		backButton = (ImageView) findViewById(R.id.activity_withdrawals_detail_back_iv);
		
		placeRow = (RelativeLayout)findViewById(R.id.activity_withdrawals_detail_card_place_rl); 
		
		cardNumLabel = (TextView)findViewById(R.id.activity_withdrawals_detail_card_num_label);
		companyLabel = (TextView)findViewById(R.id.activity_withdrawals_detail_card_company_label);
		timeText = (TextView)findViewById(R.id.activity_withdrawals_detail_card_time_tv);					
		companyText= (TextView)findViewById(R.id.activity_withdrawals_detail_card_company_tv);		
		cardNumText = (TextView)findViewById(R.id.activity_withdrawals_detail_card_num_tv);				
		placeText = (TextView)findViewById(R.id.activity_withdrawals_detail_card_place_tv);					
		nameText = (TextView)findViewById(R.id.activity_withdrawals_detail_card_name_tv);				
		priceText = (TextView)findViewById(R.id.activity_withdrawals_detail_card_price_tv);						
		stateText = (TextView)findViewById(R.id.activity_withdrawals_detail_card_state_tv);					
		cancelButton = (Button)findViewById(R.id.activity_withdrawals_detail_cancal_bt);
		
		scrollView = (ReboundScrollView)findViewById(R.id.activity_withdrawals_detail_scrollview); 
		   
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		// Hidden until showDetail has filled the fields, so the empty placeholders are not
		// displayed while loading.
		scrollView.setVisibility(View.INVISIBLE);
	}
	
	//页面显示时加载数据
	@Override
	protected void onResume() {
		super.onResume();
		// Loading on every resume refreshes the detail after returning from another screen, and
		// starts a new load thread each time.
		loadDetail();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	//加载提现详情
	private void loadDetail(){
		Thread loadThread = new Thread(new LoadWithdrawalDetailRunnable(this));
		loadThread.start();
	}
	/**
	 * Rewrites account and name in place before display, so afterwards the fields hold their
	 * masked forms.
	 */
	final void showDetail(){
		// Alipay records hide the place row and relabel the number and company fields; any other
		// bank name goes to the card masking below.
		if(bankName.equals("支付宝")){
			placeRow.setVisibility(View.GONE);
			cardNumLabel.setText("账号");
			companyLabel.setText("平台");

			if(InputValidator.isPhoneNumber(account)){
				// Keeps the first 3 and the last 4 digits, so 12345678901 becomes 123***8901.
				account = account.substring(0,3) + "***" + account.substring(account.length() - 4, account.length());
			}else if(InputValidator.isEmail(account)){
				// Up to 3 characters before '@' and everything from '@' are kept; other Alipay
				// accounts are shown as received.
				account = account.substring(0, Math.min(3, account.indexOf('@'))) + "***" + account.substring(account.indexOf('@'), account.length());
			}		
		}else{
			// Card numbers keep only their last four digits; values of 4 characters or fewer are
			// shown as received.
			if(account.length() > 4){
				account = "**** **** **** " + account.substring(account.length() - 4, account.length());
			}
		}
		
		// ABC becomes *BC, while a one-character name is shown without a *.
		if(name.length() > 1){
			name = "*" + name.substring(1);
		}
		
		//显示各信息
		timeText.setText(time);
		companyText.setText(bankName);
		cardNumText.setText(account);
		placeText.setText(place);
		nameText.setText(name);
		// price is displayed as received after the ￥ sign, with no number formatting.
		priceText.setText("￥" + price);
		stateText.setText(state);
		
		scrollView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_withdrawals_detail_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_withdrawals_detail_cancal_bt://取消提现申请
			// Starts a new cancel thread on every tap of the button.
			Thread cancelThread = new Thread(new CancelWithdrawalRunnable(this));
			cancelThread.start();
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean capture;
		switch(keyCode){
		// Back is consumed by returning true after finish(), so the slide-right animation is used
		// in place of the default back handling.
		case KeyEvent.KEYCODE_BACK://全局截获返回键,页面返回
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			capture = true;
			break;
			default:
				capture = super.onKeyDown(keyCode, event);
				break;
		}
		return capture;
	}
}
