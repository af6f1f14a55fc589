/*
 * Fetches the goods category list for the current session, parses the JSON reply and replaces the
 * stored goods types with it. An "全部商品" entry with an empty id is always put first. When success
 * is false, fail_code goes into the activity's pendingCount, which each run first resets to -1;
 * parse and network exceptions are only printed.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
	 * 加载商品分类
	 */
	class MainCategoryLoader implements Runnable {
		final MainActivity activity;
		MainCategoryLoader(final MainActivity activity){
			this.activity = activity;
		}

		@Override
		public void run() {
			this.activity.pendingCount = -1;
			try {
				String jsonString = this.activity.settingsStore.getCategoryList(this.activity.accountStore.getSessionId());
				JSONObject jsonObject = new JSONObject(jsonString);
				if (jsonObject.getBoolean("success")) {
					JSONObject dataObject = jsonObject.getJSONObject("data");

					JSONArray jsonArray = dataObject.getJSONArray("categorys");

					ArrayList<ContentValues> list = new ArrayList<ContentValues>();

					// The first row is added even when categorys is empty, so the all-goods choice
					// always exists.
					ContentValues s = new ContentValues();
					s.put("type", "全部商品");
					s.put("id", "");
					list.add(s);

					for (int i = 0; i < jsonArray.length(); i++) {
						ContentValues values = new ContentValues();
						values.put("type", jsonArray.getJSONObject(i)
								.getString("name"));
						values.put("id", jsonArray.getJSONObject(i)
								.getString("id"));
						list.add(values);
					}
					// Reached only when every entry has both name and id; a missing key throws
					// first and leaves the previously stored types in place.
					this.activity.dataStore.replaceGoodsTypes(list);

				} else {
					this.activity.pendingCount = jsonObject.getInt("fail_code");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
