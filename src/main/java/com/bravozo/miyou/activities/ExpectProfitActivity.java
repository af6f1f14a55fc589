/*
 * Shows the user's expected earnings: a total passed in by the caller, and a commission list read
 * from the local database. The list refreshes by pull and loads on a background thread. `onCreate`
 * formats the total from the `expectProfit` intent extra, wires an empty view, and starts the
 * first load. Later refreshes refill the shared `profits` list in place and notify the adapter. As
 * in the coupon screen, the counters, the dialog and the handler are package-visible, so the load
 * task, the refresh listener and the handler can update them.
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
import com.bravozo.miyou.adapter.CommissionAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.XListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 预计收益页
 * 
 */
public class ExpectProfitActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	XListView listView;
	Button refreshButton;
	TextView emptyTextView;
	private RelativeLayout emptyLayout;
	private TextView profitTextView;
	/**
	 * Shared with the adapter by reference; refreshProfitList refills it in place.
	 */
	private ArrayList<HashMap<String, String>> profits;
	private CommissionAdapter adapter;
	int pageNumber;
	int loadedCount;
	int lastBatchSize;
	Dialog loadingDialog = null;
	ShopApi sessionStore;
	AppPreferences accountHolder;
	AppDatabase dataRepository;

	@SuppressLint("HandlerLeak")
	Handler handler = new ExpectProfitHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expect_profit);
		accountHolder = AppPreferences.getInstance(this);
		sessionStore = ShopApi.getInstance(this);
		dataRepository = AppDatabase.getInstance(this);
		backButton = (ImageView) findViewById(R.id.activity_expect_profit_back_iv);
		listView = (XListView) findViewById(R.id.activity_expect_profit_lv);
		emptyTextView = (TextView) findViewById(R.id.activity_expect_profit_empty_tv);
		refreshButton = (Button) findViewById(R.id.activity_expect_profit_refresh_btn);
		emptyTextView.setText("快去经营店铺吧~");
		// The refresh button is hidden, but it keeps its click listener and layout space.
		refreshButton.setVisibility(View.INVISIBLE);
		emptyLayout = (RelativeLayout) findViewById(R.id.activity_expect_profit_empty_rl);
		// When the adapter is empty, the list shows this layout instead, with the "go run your
		// shop" message.
		listView.setEmptyView(emptyLayout);
		profitTextView = (TextView) findViewById(R.id.activity_profit_total_num);
		String expectProfit = getIntent().getStringExtra("expectProfit");
		// The extra must be present and numeric; Double.parseDouble throws on null or on text that
		// is not a number, so this screen fails to open.
		double value = Double.parseDouble(expectProfit);
		// Keeps at least one integer digit and exactly two decimals: 3.456 becomes "3.46", 0.5
		// becomes "0.50", and 1234.5 becomes "1234.50". A currency sign is put in front.
		DecimalFormat decimalFormat = new DecimalFormat("##0.00");
		profitTextView.setText("\uffe5" + decimalFormat.format(value));
		loadedCount = 0;
		profits = new ArrayList<HashMap<String, String>>();
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		adapter = new CommissionAdapter(this, profits);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new ExpectProfitRefreshListener(this));
		// The first load starts here, only once, in onCreate; there is no onResume reload on this
		// screen.
		loadProfits();

		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Clears pending handler messages, and closes the loading dialog if it is still showing,
		// before the window goes away.
		handler.removeCallbacksAndMessages(null);
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	final void loadProfits() {
		new Thread(new ExpectProfitLoadTask(this)).start();
	}

	/**
	 * 刷新预计收益列表
	 */
	final void refreshProfitList() {
		profits.clear();
		profits.addAll(dataRepository.getCommissions(accountHolder.getUserName(),
				String.valueOf(loadedCount + 10)));
		if (lastBatchSize < 10) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_expect_profit_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_expect_profit_refresh_btn:
			// The list is emptied, but the adapter is not notified here; the views catch up when
			// the load task's results refresh the list.
			profits.clear();
			loadProfits();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key finishes with the slide-out animation and returns true so the key event is
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
