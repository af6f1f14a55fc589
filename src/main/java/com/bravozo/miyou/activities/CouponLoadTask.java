/*
 * Loads a page of up to 10 coupons starting at loadedCount, converts each to ContentValues and
 * stores the batch. It reports through the handler with 30001, then 20000 or 40000, then 30000.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import com.bravozo.miyou.model.CouponInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//加载数据
class CouponLoadTask implements Runnable {

	final CouponListActivity activity;
	
	CouponLoadTask(CouponListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		//执行加载
		activity.lastBatchSize = 0;
		// pageNumber carries the failure code that CouponListHandler reads on 40000; it stays -1
		// when the call throws.
		activity.pageNumber = -1;
		activity.handler.sendEmptyMessage(30001);
		try {
			String response = activity.sessionStore.getCouponInfo(
					activity.accountHolder.getSessionId(), 10, activity.loadedCount);
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("success")) {
				// 解析
				JSONArray array = result.getJSONArray("data");
				ArrayList<ContentValues> arrays = new ArrayList<ContentValues>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					CouponInfo product = CouponInfo.fromJson(activity.accountHolder.getUserName(), item);
					arrays.add(product.toContentValues(activity.sessionStore));
				}
				// Only the first page (loadedCount 0) clears stored coupons; later pages append.
				if (activity.loadedCount == 0) {
					activity.dataRepository.deleteCoupons();
				}
				activity.lastBatchSize = array.length();
				// Example: loadedCount 20 with 4 items returned gives 24 and lastBatchSize 4.
				activity.loadedCount += array.length();
				activity.dataRepository.insertCoupons(arrays);
				activity.handler.sendEmptyMessage(20000);
			} else {
				activity.pageNumber = result.getInt("fail_code");
				activity.handler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(40000);
		}
		activity.handler.sendEmptyMessage(30000);
	}
}
