/*
 * Shows the signed-in user's coupons from the local database in a pull-to-refresh list, and
 * fetches fresh data on a background thread each time the screen resumes. The list is shared by
 * reference: the adapter holds `coupons`, `refreshCouponList` refills it in place, and then
 * notifies the adapter. The page counters, the loading dialog and the handler are package-visible,
 * so the load task, the refresh listener and the handler can read and change them.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.CouponListAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 优惠券列表页
 * 
 */
public class CouponListActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	XListView couponListView;
	/**
	 * The adapter is built on this same list, so it must be changed in place (clear/addAll), never
	 * replaced.
	 */
	private ArrayList<HashMap<String, String>> coupons;
	private CouponListAdapter adapter;
	int pageNumber;
	int loadedCount;
	/**
	 * Size of the most recent batch; refreshCouponList enables loading more only when this is at
	 * least 10.
	 */
	int lastBatchSize;
	Dialog loadingDialog = null;
	ShopApi sessionStore;
	AppPreferences accountHolder;
	AppDatabase dataRepository;

	@SuppressLint("HandlerLeak")
	Handler handler = new CouponListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_list);
		backButton = (ImageView) findViewById(R.id.activity_coupon_list_back_iv);
		couponListView = (XListView) findViewById(R.id.activity_coupon_list_lv);

		coupons = new ArrayList<HashMap<String, String>>();
		coupons.clear();
		sessionStore = ShopApi.getInstance(this);
		accountHolder = AppPreferences.getInstance(this);
		dataRepository = AppDatabase.getInstance(this);
		// Loading more starts off; refreshCouponList turns it on once a full batch of 10 has
		// arrived.
		couponListView.setPullLoadEnable(false);
		couponListView.setPullRefreshEnable(true);

		backButton.setOnClickListener(this);

		adapter = new CouponListAdapter(this, coupons);
		couponListView.setAdapter(adapter);
		couponListView.setXListViewListener(new CouponListRefreshListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The local rows are shown first, before loadedCount is reset, so the row limit uses the
		// count from before the reset.
		refreshCouponList();
		loadedCount = 0;
		// A network load is started on every resume, not just the first.
		loadCoupons();
	}

	@Override
	protected void onDestroy() {
		// Drops any messages still queued for this screen, so none are handled after it is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	final void loadCoupons() {
		new Thread(new CouponLoadTask(this)).start();
	}

	/**
	 * 刷新优惠券列表
	 */
	final void refreshCouponList() {
		coupons.clear();
		coupons.addAll(dataRepository.getCoupons(accountHolder.getUserName(),
				String.valueOf(loadedCount + 10)));
		if (lastBatchSize < 10) {
			couponListView.setPullLoadEnable(false);
		} else {
			couponListView.setPullLoadEnable(true);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_coupon_list_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key closes the screen with the same slide animation as the back button, and
		// returns true so the event is consumed.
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
