package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.TrackingDetailAdapter;
import com.bravozo.miyou.utils.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 物流详情: the tracking lines of one waybill, whose number comes in the "no" intent extra, newest
 * first. When the parcel was handed on to a domestic carrier, that carrier's number is shown, and a
 * tap on it loads the domestic waybill's lines.
 */
public class TrackingDetailActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private TextView statusText, companyText, searchNoText, inlandCarrierNoText, inlandDeliveryText;
	private ListView trackingListView;
	private TrackingDetailAdapter adapter;
	private ArrayList<HashMap<String, String>> trackingItems;

	Dialog dialog = null;
	/** fail_code of the last load, or -1 when none was read; shown by 40000. */
	int retryCount;
	String trackingNo;
	String status = "", company = "", inlandCarrierNo = "";
	/** Filled by TrackingDetailLoadTask, handed to the adapter's list on the UI thread. */
	ArrayList<HashMap<String, String>> loadedItems = new ArrayList<HashMap<String, String>>();

	ShopApi shopApi;

	@SuppressLint("HandlerLeak")
	Handler handler = new TrackingDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tracking_detail);

		trackingNo = getIntent().getStringExtra("no");
		shopApi = ShopApi.getInstance(this);

		backButton = (ImageView) findViewById(R.id.activity_tracking_detail_back_iv);
		statusText = (TextView) findViewById(R.id.activity_tracking_detail_status);
		companyText = (TextView) findViewById(R.id.activity_tracking_detail_company_tv);
		searchNoText = (TextView) findViewById(R.id.activity_tracking_detail_searchNo_tv);
		inlandCarrierNoText = (TextView) findViewById(R.id.activity_tracking_detail_inlandCarrierNo_tv);
		inlandDeliveryText = (TextView) findViewById(R.id.activity_tracking_detail_inland_delivery_tv);
		trackingListView = (ListView) findViewById(R.id.activity_tracking_detail_lv);

		trackingItems = new ArrayList<HashMap<String, String>>();
		adapter = new TrackingDetailAdapter(this, trackingItems);
		trackingListView.setAdapter(adapter);

		backButton.setOnClickListener(this);
		inlandDeliveryText.setOnClickListener(this);

		loadTracking();
	}

	private void loadTracking() {
		new Thread(new TrackingDetailLoadTask(this)).start();
	}

	/** Shows what TrackingDetailLoadTask stored; runs on the UI thread (20000). */
	final void bindTrackingInfo() {
		statusText.setText(status);
		companyText.setText(company);
		searchNoText.setText(trackingNo);
		inlandCarrierNoText.setText(inlandCarrierNo);
		int inlandVisibility = "".equals(inlandCarrierNo) ? View.GONE : View.VISIBLE;
		inlandCarrierNoText.setVisibility(inlandVisibility);
		inlandDeliveryText.setVisibility(inlandVisibility);
		trackingItems.clear();
		trackingItems.addAll(loadedItems);
		adapter.notifyDataSetChanged();
	}

	/** Loads the lines of the domestic carrier's waybill (20001). */
	final void openDomesticTracking() {
		trackingNo = inlandCarrierNo;
		loadTracking();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_tracking_detail_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_tracking_detail_inland_delivery_tv:
			handler.sendEmptyMessage(20001);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}
