/*
 * Lets the user request a commission withdrawal to a stored bank card or Alipay account. onCreate
 * takes the card id from the intent or the local database and shows the commission balance.
 * loadAccountInfo masks the account details and reveals the form rows only when that card is
 * cached. The code link and the submit button each start a background runnable.
 * WithdrawalsHandler, the runnables and WithdrawalsAmountWatcher are all constructed with this
 * activity and can reach its package-visible fields.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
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
import com.bravozo.miyou.views.ToastHelper;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 
 * @function 申请提现Activity
 *
 */
public class WithdrawalsActivity extends Activity implements View.OnClickListener{

	private ImageView backButton;
	private RelativeLayout cardRow;//提现卡号列表
	private TextView accountLabel;//银行/支付宝 帐号类别标签
	private TextView bankNameText,cardNumText,
					 cardNameText,cardPlaceText;//银行信息
	private RelativeLayout cardNumRow,placeRow,nameRow,//提现卡号、提现地、提现名字、
						   priceRow,verificationRow;//提现价格、验证码
	private TextView priceText;//佣金金额
	EditText amountEdit;//输入提现金额
	private EditText verificationEdit;//输入验证码
	TextView verificationTimeText;//获取验证码
	private Button submitButton;//提交订单按钮
	private TextView taxText;//应纳税说明
	private HashMap<String,String> accountInfo;
	
	/**
	 * amount and verificationCode are filled from the inputs in onClick just before
	 * SubmitWithdrawalRunnable starts.
	 */
	String amount = null;//提现金额
	String verificationCode;//验证码
	int retryCount;
	int lastIndex;
	/**
	 * The intent extra "id" when it is non-empty, otherwise the card id stored in the database for
	 * the logged-in user.
	 */
	String userId;//提现卡ID
	
	ShopApi settings;
	AppPreferences session;
	private AppDatabase repository;
	
	boolean isSubmitting;
	/**
	 * Created in a field initializer, so it binds to the main thread's looper as the activity is
	 * constructed.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new WithdrawalsHandler(this);//传递消息Handler
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawals);
		
		accountInfo = new HashMap<String, String>();
		
		settings = ShopApi.getInstance(this);
		repository = AppDatabase.getInstance(this);
		session = AppPreferences.getInstance(this);
		userId = getIntent().getStringExtra("id");
		// An absent or empty extra falls back to the database, so opening the screen without an id
		// shows the user's saved card.
		if(userId == null || "".equals(userId)){
			userId = repository.getBankCardId(session.getUserName());
		}
		
		//标题
		backButton = (ImageView) findViewById(R.id.activity_withdrawals_back_iv);
		
		//账号信息		
		cardRow = (RelativeLayout)findViewById(R.id.activity_withdrawals_card_rl);									//银行信息行（选择提现银行）
		accountLabel = (TextView)findViewById(R.id.activity_withdrawals_alipay_tv);				//支付宝区分标签
		bankNameText = (TextView)findViewById(R.id.activity_withdrawals_card_tv);						//显示银行名称
		cardNumText = (TextView)findViewById(R.id.activity_withdrawals_card_num_tv);					//显示银行卡号/支付宝账号
		cardNameText = (TextView)findViewById(R.id.activity_withdrawals_card_name_tv);				//显示对应银行账户名
		cardPlaceText = (TextView)findViewById(R.id.activity_withdrawals_card_place_tv);			//显示对应银行地
				
		//提现价格
		amountEdit = (EditText)findViewById(R.id.activity_withdrawals_card_price_et); 			//提现金额
		verificationEdit= (EditText)findViewById(R.id.activity_withdrawals_verification_et);				//验证码
		verificationTimeText = (TextView)findViewById(R.id.activity_withdrawals_verification_time_tv);
		
		//佣金金额
		priceText =  (TextView)findViewById(R.id.activity_withdrawals_price_tv);	
		
		//账号信息行（填写银行卡/支付宝信息）
		cardNumRow = (RelativeLayout)findViewById(R.id.activity_withdrawals_card_num_rl);
		placeRow = (RelativeLayout)findViewById(R.id.activity_withdrawals_card_place_rl);
		nameRow = (RelativeLayout)findViewById(R.id.activity_withdrawals_card_name_rl); 
		priceRow = (RelativeLayout)findViewById(R.id.activity_withdrawals_card_price_rl);
		verificationRow = (RelativeLayout)findViewById(R.id.activity_withdrawals_verification_rl);
		taxText = (TextView)findViewById(R.id.activity_withdrawals_tax);
		
		//显示佣金金额
		String offerCommis = repository.getShop(session.getUserName()).get("offerCommis");
		// A missing offerCommis is displayed as 0.00; a non-numeric value makes parseDouble throw.
		double count = Double.parseDouble(offerCommis == null ? "0" : offerCommis);
		// Two fixed decimals with at least one integer digit, so 12.5 is shown as 12.50 and .5 as
		// 0.50.
		DecimalFormat df = new DecimalFormat("##0.00");
		priceText.setText(df.format(count));
		
		submitButton = (Button)findViewById(R.id.activity_withdrawals_bt);
		
		loadAccountInfo();
		
		backButton.setOnClickListener(this);
		cardRow.setOnClickListener(this);
		verificationTimeText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		taxText.setOnClickListener(this);
		amountEdit.addTextChangedListener(new WithdrawalsAmountWatcher(this));
	}
	
	//根据银行账号加载对应所属银行及账号信息
	private void loadAccountInfo() {
		// The card, name, amount and code rows and the submit button appear only when a card id is
		// known and its row is cached.
		if(userId != null && !"".equals(userId) && !repository.getBankCard(session.getUserName(), userId).isEmpty()){
			cardNumRow.setVisibility(View.VISIBLE);
			nameRow.setVisibility(View.VISIBLE);
			priceRow.setVisibility(View.VISIBLE);
			verificationRow.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.VISIBLE);
			
			// Precondition: the cached row holds bankName, accountNum and accountName, because
			// each is dereferenced below.
			accountInfo = repository.getBankCard(session.getUserName(), userId);
			String bankName = accountInfo.get("bankName");
			String cardNum = accountInfo.get("accountNum");
			String name = accountInfo.get("accountName");
			
			// Alipay accounts get no opening-bank row and are masked as a phone number or an
			// email; any other bank name is treated as a card.
			if(bankName.equals("支付宝")){
				accountLabel.setText("账    号");
				placeRow.setVisibility(View.GONE);
				
				if(InputValidator.isPhoneNumber(cardNum)){
					// Keeps the first 3 and the last 4 digits, so 12345678901 becomes 123***8901.
					cardNum = cardNum.substring(0,3) + "***" + cardNum.substring(cardNum.length() - 4, cardNum.length());
				}else if(InputValidator.isEmail(cardNum)){
					cardNum = cardNum.substring(0, Math.min(3, cardNum.indexOf('@'))) + "***" + cardNum.substring(cardNum.indexOf('@'), cardNum.length());
				}							
			}else{
				accountLabel.setText("卡    号");
				placeRow.setVisibility(View.VISIBLE);
				cardPlaceText.setText(accountInfo.get("openBank"));
				
				// Numbers longer than 4 characters show only their last four, so 6222000011112222
				// becomes **** **** **** 2222; shorter values are shown unchanged.
				if(cardNum.length() > 4){
					cardNum = "**** **** **** " + cardNum.substring(cardNum.length() - 4, cardNum.length());
				}
						
			}		
			
			// The first character is dropped here and a * is added when the name is displayed, so
			// ABC shows as *BC; a one-character name A shows as *A.
			if(name.length() > 1){
				name = name.substring(1);
			}
			
			//显示处理后信息
			bankNameText.setText(bankName);
			cardNumText.setText(cardNum);
			cardNameText.setText("*" + name);
		}else{
			// With no usable card the submit button and the input rows are hidden, leaving the
			// card row for choosing an account.
			cardNumRow.setVisibility(View.GONE);
			placeRow.setVisibility(View.GONE); 
			nameRow.setVisibility(View.GONE);
			priceRow.setVisibility(View.GONE);
			verificationRow.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
		}
	}
	
	//获取验证码
	private void requestVerificationCode(){
		// Starts a new CheckWithdrawalRunnable thread on every tap of the code link.
		Thread getThread = new Thread(new CheckWithdrawalRunnable(this));
		getThread.start();
	}
	
	//开始倒计时
	final void startCountdown(){
		// Package-visible and not called within this class; each call starts a separate
		// CountdownRunnable thread.
		final Thread countThread = new Thread(new CountdownRunnable(this));
		countThread.start();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_withdrawals_back_iv://返回
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);	
			break;
		case R.id.activity_withdrawals_card_rl://显示所有银行卡/支付宝账号
			// This screen finishes after launching the account list, so going back from that list
			// does not return here.
			Intent intent =new  Intent(this,BindingListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			finish();
			break;
		case R.id.activity_withdrawals_verification_time_tv://验证码获取
			requestVerificationCode();
			break;
		case R.id.activity_withdrawals_bt://提交提现申请
			amount = amountEdit.getText().toString();
			verificationCode = verificationEdit.getText().toString();
			
			// Rejects an empty amount and the exact strings 0, 0.0 and 0.00; any other text moves
			// on to the code check and then to submission.
			if(amount == null || amount.equals("") || amount.equals("0") || amount.equals("0.0") || amount.equals("0.00")){
				ToastHelper.getInstance().show(this, "请输入有效的提现金额");
				break;
			}
			
			if(verificationCode.equals("")){
				ToastHelper.getInstance().show(this, "验证码不能为空");
				break;
			}
			
			// Input that passes both checks is submitted on a new thread, which is started on each
			// tap.
			Thread submitThread = new Thread(new SubmitWithdrawalRunnable(this));
			submitThread.start();
			break;
		case R.id.activity_withdrawals_tax://金额应纳税说明
			Intent help = new Intent(this, ShowHtmlActivity.class);
			help.putExtra("title", "应纳税说明");
			help.putExtra("url", "http://image.shop.example/shop/protocols/tax_declare.html");
			startActivity(help);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		}				
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean capture;
		switch(keyCode){
		// Back is consumed by returning true after finish(), so the slide-right animation is used
		// in place of the default back handling.
		case KeyEvent.KEYCODE_BACK://全局截获返回键 ,执行返回操作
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
