/*
 * Profit summary screen that loads its figures on background threads and opens related screens
 * from its rows. onCreate wires six clickable views to onClick and starts ProfitTotalLoader once.
 * onResume starts ProfitDataLoader each time the screen comes back, and because onResume follows
 * onCreate, a first launch starts both threads. Both loaders and MyProfitHandler are built with
 * this activity instance.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;

public class MyProfitActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private RelativeLayout expectProfitItem;
	private RelativeLayout bankcardItem;
	private RelativeLayout commissionItem;
	private RelativeLayout withdrawalDetailItem;
	private Button withdrawalButton;

	TextView withdrawalNumText;
	TextView expectProfitNumText;

	AppDatabase dataStore;
	ShopApi preferenceHelper;
	AppPreferences userSession;

	private Intent intent;

	/**
	 * Starts at 0 and is later passed on as text; 0 becomes "0.0" through double-to-String
	 * concatenation.
	 */
	double expectProfit = 0;
	@SuppressLint("HandlerLeak")
	Handler handler = new MyProfitHandler(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_profit);

		dataStore = AppDatabase.getInstance(this);
		preferenceHelper = ShopApi.getInstance(this);
		userSession = AppPreferences.getInstance(this);
		

		backButton = (ImageView) findViewById(R.id.activity_my_profit_back_iv);
		expectProfitItem = (RelativeLayout) findViewById(R.id.activity_my_profit_expectProfit_rl);
		bankcardItem = (RelativeLayout) findViewById(R.id.activity_my_profit_binding_bankcard_rl);
		commissionItem = (RelativeLayout) findViewById(R.id.activity_my_profit_commission_detail_rl);
		withdrawalDetailItem = (RelativeLayout) findViewById(R.id.activity_my_profit_withdrawal_detail_rl);
		withdrawalButton = (Button) findViewById(R.id.activity_my_profit_withdrawal_btn);
		withdrawalNumText = (TextView) findViewById(R.id.activity_my_profit_withdrawal_num_tv);
		expectProfitNumText = (TextView) findViewById(R.id.activity_my_profit_expectProfit_num_tv);

		backButton.setOnClickListener(this);
		expectProfitItem.setOnClickListener(this);
		bankcardItem.setOnClickListener(this);
		commissionItem.setOnClickListener(this);
		withdrawalDetailItem.setOnClickListener(this);
		withdrawalButton.setOnClickListener(this);

		loadProfitData();
	}
	
	@Override
	protected void onResume() {
		// Runs before super.onResume. Each resume starts a new thread, and earlier threads are
		// neither awaited nor stopped.
		loadBalance();//每次到此页面都需要加载余额
		super.onResume();
	}
	
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	private void loadBalance() {

		new Thread(new ProfitDataLoader(this)).start();
	}

	public void loadProfitData() {

		// Called only from onCreate here, so the total loads once per activity instance, while the
		// balance reloads on each resume.
		new Thread(new ProfitTotalLoader(this)).start();
	}

	/**
	 * 监听物理按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true keeps the superclass from also handling the back key after finish; other
		// keys are passed on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_my_profit_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;

		case R.id.activity_my_profit_withdrawal_btn:
			intent = new Intent(this, WithdrawalsActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.activity_my_profit_expectProfit_rl:
			intent = new Intent(this, ExpectProfitActivity.class);
			// Sends the current expectProfit as a String extra named "expectProfit"; if nothing
			// has changed it yet, the extra is "0.0".
			intent.putExtra("expectProfit",expectProfit + "");
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.activity_my_profit_binding_bankcard_rl:
			intent = new Intent(this, BindingListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.activity_my_profit_commission_detail_rl:
			intent = new Intent(this, CommissionActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		case R.id.activity_my_profit_withdrawal_detail_rl:
			intent = new Intent(this, WithdrawalsListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		}
	}
}
