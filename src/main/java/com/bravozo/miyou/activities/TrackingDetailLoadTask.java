package com.bravozo.miyou.activities;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the tracking of activity.trackingNo with ShopApi.getTrackInfo. The reply's data holds
 * company, status, inlandNo (the domestic carrier's waybill, "" when none) and logisDetail, the
 * lines {time, context} newest first. Every path ends with 30001, which hides the dialog; a failure
 * reports the error (40000) and closes the screen (40001).
 */
class TrackingDetailLoadTask implements Runnable {

	final TrackingDetailActivity activity;

	TrackingDetailLoadTask(TrackingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.retryCount = -1;
		activity.handler.sendEmptyMessage(30000);
		try {
			JSONObject result = new JSONObject(activity.shopApi.getTrackInfo(activity.trackingNo));
			if (result.getBoolean("success")) {
				JSONObject data = result.getJSONObject("data");
				activity.company = data.getString("company");
				activity.status = data.getString("status");
				activity.inlandCarrierNo = data.getString("inlandNo");
				JSONArray lines = data.getJSONArray("logisDetail");
				ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
				for (int i = 0; i < lines.length(); i++) {
					JSONObject line = lines.getJSONObject(i);
					HashMap<String, String> item = new HashMap<String, String>();
					item.put("content", line.getString("context"));
					item.put("date", line.getString("time"));
					items.add(item);
				}
				activity.loadedItems = items;
				activity.handler.sendEmptyMessage(20000);
				activity.handler.sendEmptyMessage(30001);
				return;
			}
			activity.retryCount = result.getInt("fail_code");
			activity.handler.sendEmptyMessage(40000);
			activity.handler.sendEmptyMessage(40001);
			activity.handler.sendEmptyMessage(30001);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(40000);
			activity.handler.sendEmptyMessage(40001);
			activity.handler.sendEmptyMessage(30001);
		}
	}
}
