/*
 * Lists about-us entries in an XListView with pull-to-refresh and load-more turned off. onCreate
 * binds an adapter to the items list, fills it at once from the local database, then starts
 * NewbieReadLoader on a new thread. refreshItems reloads the rows from the database and, because
 * it notifies the adapter, belongs on the UI thread. Taps on entries go to
 * NewbieReadItemClickListener. Both the back key and the back button close the screen with a
 * right-slide animation.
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class NewbieReadActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	private XListView listView;
	private RelativeLayout emptyLayout;
	TextView emptyTextView;
	Button refreshButton;
	private SimpleAdapter adapter;
	/**
	 * The adapter holds this exact list, so it is changed in place and never reassigned.
	 */
	private ArrayList<HashMap<String, String>> items;
	AppDatabase dataStore;
	AppPreferences userSession;
	ShopApi configHelper;
	int pageIndex;
	Dialog loadingDialog = null;

	@SuppressLint("HandlerLeak")
	Handler handler = new NewbieReadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newbie_read);

		configHelper = ShopApi.getInstance(this);
		userSession = AppPreferences.getInstance(this);
		dataStore = AppDatabase.getInstance(this);

		backButton = (ImageView) findViewById(R.id.activity_newbie_read_back_iv);
		titleView = (TextView) findViewById(R.id.activity_newbie_read_title_tv);
		listView = (XListView) findViewById(R.id.activity_newbie_read_lv);
		emptyLayout = (RelativeLayout) findViewById(R.id.activity_newbie_read_empty_rl);
		emptyTextView = (TextView) findViewById(R.id.activity_newbie_read_empty_tv);
		refreshButton = (Button) findViewById(R.id.activity_newbie_read_refresh_btn);

		// Hidden at start, so its click case cannot fire until something makes the button visible.
		refreshButton.setVisibility(View.INVISIBLE);

		// The empty layout shows whenever the adapter has no rows, for example when no about-us
		// entries are stored yet.
		listView.setEmptyView(emptyLayout);

		titleView.setText("关于我们");
		listView.setPullLoadEnable(false); // 设置不显示加载更多项
		listView.setPullRefreshEnable(false); // 设置下拉不加载刷新
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);

		// 初始化数据视图
		items = new ArrayList<HashMap<String, String>>();
		// In each row, the "name" value fills the name view and the "url" value fills the URL text
		// view.
		adapter = new SimpleAdapter(this, items, R.layout.item_newbie_read,
				new String[] { "name", "url" }, new int[] {
						R.id.item_newbie_read_name,
						R.id.item_newbie_read_url_tv });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NewbieReadItemClickListener(this));

		// Stored rows show immediately, and the background load follows.
		refreshItems(); // 从数据库读取数据
		fetchItemsInBackground(); // 后台获取数据
	}

	private void fetchItemsInBackground() {
		// Each call starts a fresh thread, so repeated refresh taps can run loaders at the same
		// time.
		new Thread(new NewbieReadLoader(this)).start();
	}

	/**
	 * Clears the list, refills it from the about-us table, then notifies the adapter so the list
	 * redraws.
	 */
	final void refreshItems() {
		items.clear();
		items.addAll(dataStore.getAboutUs());
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		// Drops pending messages so none reach this activity after it is destroyed.
		handler.removeCallbacksAndMessages(null);
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Cleared after dismissal so a later check sees no dialog.
		loadingDialog = null;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// 实现 View.OnClickListener 接口，点击事件响应
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.activity_newbie_read_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		// Empties the backing list before starting a new load. The list on screen only redraws the
		// next time the adapter is notified.
		case R.id.activity_newbie_read_refresh_btn:
			// 清空数据
			items.clear();
			// 重新加载
			fetchItemsInBackground();
		default:
			break;
		}
	}

}
