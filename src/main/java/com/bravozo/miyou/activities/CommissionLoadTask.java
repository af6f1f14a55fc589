/*
 * Fetches one page of up to 10 commission records for the session, starting at activity.offset,
 * and stores them locally. Progress goes out only as handler messages: 30001 before the request,
 * then 20000 on success or 40000 on a refused or failed call, and 30000 last in every case.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import com.bravozo.miyou.model.CommissionInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//加载数据
class CommissionLoadTask implements Runnable {
	final CommissionActivity activity;
	
	CommissionLoadTask(CommissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		//执行加载
		activity.lastPageSize = 0;
		// -1 means no server code was received; a refused response overwrites it with fail_code.
		activity.pendingCount = -1;
		activity.handler.sendEmptyMessage(30001);
		try {
			String response = activity.sessionManager.getCommissionFlows(
					activity.accountManager.getSessionId(), 10, activity.offset);
			System.out.println(response);
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("success")) {
				// 解析
				JSONArray array = result.getJSONObject("data")
						.getJSONArray("commisssionFlow");
				ArrayList<ContentValues> arrays = new ArrayList<ContentValues>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					CommissionInfo info = CommissionInfo.fromJson(activity.accountManager.getUserName(), item);
					arrays.add(info.toContentValues());
				}
				// A zero offset marks a first page or a refresh, so old rows are cleared before
				// the new page is stored.
				if (activity.offset == 0) {
					activity.dataStore.deleteCommissions();
				}
				activity.lastPageSize = array.length();
				// Example: offset 10 with 7 items returned gives offset 17 and lastPageSize 7;
				// lastPageSize stays 0 after a failure.
				activity.offset += array.length();
				activity.dataStore.replaceCommissions(arrays);
				activity.handler.sendEmptyMessage(20000);
			} else {
				activity.pendingCount = result.getInt("fail_code");
				activity.handler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(40000);
		}
		activity.handler.sendEmptyMessage(30000);
	}
}
