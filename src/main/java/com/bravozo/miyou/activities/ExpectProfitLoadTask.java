/*
 * Loads a page of up to 10 expected-profit entries starting at loadedCount, parses them with the
 * commission model and stores them in dataRepository's commission rows. It posts 30001 first, then
 * 20000 or 40000, and 30000 last.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import com.bravozo.miyou.model.CommissionInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//加载数据
class ExpectProfitLoadTask implements Runnable {
	final ExpectProfitActivity activity;
	
	ExpectProfitLoadTask(ExpectProfitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		//执行加载
		activity.lastBatchSize = 0;
		// pageNumber holds fail_code after a refused call, and -1 otherwise.
		activity.pageNumber = -1;
		activity.handler.sendEmptyMessage(30001);
		try {
			String response = activity.sessionStore.getExpectProfitList(
					activity.accountHolder.getSessionId(), 10, activity.loadedCount);
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("success")) {
				// 解析
				JSONArray array = result.getJSONObject("data").getJSONArray("commisssionFlow");
				ArrayList<ContentValues> arrays = new ArrayList<ContentValues>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					CommissionInfo product = CommissionInfo.fromJson(activity.accountHolder.getUserName(), item);
					arrays.add(product.toContentValues());
				}
				// A zero loadedCount clears stored commissions before the first page is saved.
				if (activity.loadedCount == 0) {
					activity.dataRepository.deleteCommissions();
				}
				activity.lastBatchSize = array.length();
				activity.loadedCount += array.length();
				activity.dataRepository.replaceCommissions(arrays);
				activity.handler.sendEmptyMessage(20000);
			} else {
				activity.pageNumber = result.getInt("fail_code");
				activity.handler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On an exception, 20000 first redraws the list from stored rows, then 40000 sets the
			// retry text and shows the button.
			activity.handler.sendEmptyMessage(20000);
			activity.handler.sendEmptyMessage(40000);
		}
		activity.handler.sendEmptyMessage(30000);
	}
}
