/*
 * Lists the user's withdrawal records with pull-to-refresh. loadList, called from onResume and
 * from the refresh button, runs LoadWithdrawalsRunnable on a new thread. showList copies the
 * user's withdrawals from the local database into records, which the adapter displays, and turns
 * on pull-up loading only when resultCount is 10 or more. Row taps go to
 * WithdrawalItemClickListener, and list gestures go to WithdrawalsListRefreshListener.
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
import com.bravozo.miyou.adapter.WithdrawalAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * @function 佣金提现记录
 *
 */
public class WithdrawalsListActivity extends Activity implements View.OnClickListener{

	private ImageView backButton;
	XListView listView;
	private WithdrawalAdapter adapter;
	
	private RelativeLayout emptyLayout;//页面为空列表时显示
	TextView emptyText;//当前页加载状态
	Button refreshButton;//刷新按钮
	
	/**
	 * The adapter holds this same list object, so it is refilled in place and is assigned only in
	 * onCreate.
	 */
	private ArrayList<HashMap<String,String>> records;//提现记录
	Dialog loadingDialog = null;
	
	/**
	 * Reset to 0 on each resume, so every visit starts again from the first page index.
	 */
	int pageIndex = 0;//页索引
	/**
	 * Not assigned in this class; showList compares it with 10 to decide whether pull-up loading
	 * is on.
	 */
	int resultCount;
	int pendingCount;
	
	
	ShopApi settings;
	AppDatabase repository;//数据库
	AppPreferences session;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new WithdrawalsListHandler(this);//传递消息Handler
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawals_list);
		
		session = AppPreferences.getInstance(this);
		settings = ShopApi.getInstance(this);
		repository = AppDatabase.getInstance(this);
		
		backButton = (ImageView) findViewById(R.id.activity_withdrawals_list_back_iv);
		listView = (XListView) findViewById(R.id.activity_withdrawals_list_lv);
			
		emptyText = (TextView) findViewById(R.id.activity_withdrawals_list_empty_tv);
		refreshButton = (Button) findViewById(R.id.activity_withdrawals_list_refresh_btn);
		emptyText.setText("暂无相关记录！");
		refreshButton.setVisibility(View.INVISIBLE);
		emptyLayout = (RelativeLayout) findViewById(R.id.activity_withdrawals_list_empty_rl);
		listView.setEmptyView(emptyLayout);

		pageIndex = 0;
		records = new ArrayList<HashMap<String, String>>();
		// Pull-up loading stays off until showList sees a resultCount of at least 10.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		adapter = new WithdrawalAdapter(this, records);
		listView.setAdapter(adapter);

		listView.setXListViewListener(new WithdrawalsListRefreshListener(this));
		listView.setOnItemClickListener(new WithdrawalItemClickListener(this));
		
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
	}
	
	//页面显示时加载数据
	@Override
	protected void onResume() {
		pageIndex = 0;
		loadList();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	//加载提现记录
	final void loadList() {
		Thread loadThread = new Thread(new LoadWithdrawalsRunnable(this));
		loadThread.start();
	}
	
	/**
	 * Replaces the contents of records with the user's cached withdrawals instead of appending,
	 * then sets pull-up loading and notifies the adapter.
	 */
	final void showList() {
		// 刷新数据
		records.clear();
		records.addAll(repository.getWithdrawals(session.getUserName()));
		
		// 控制加载更多
		if (resultCount < 10) {
			// For example, a resultCount of 7 turns pull-up loading off, and a resultCount of 10
			// turns it on.
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_withdrawals_list_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_withdrawals_list_refresh_btn:
			// Clears the records before starting a new load; the list is redrawn when showList
			// notifies the adapter.
			records.clear();
			loadList();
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
