/*
 * Background job that requests the help list for the session (arguments 20 and 0), stores each
 * entry's name and url through replaceHelp, and reports to the activity's handler. It first sets
 * pageIndex to -1 and sends 30001. Success sends 20000; success false stores fail_code in
 * pageIndex and sends 40000.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
		 * 获取新手学院列表
		 */
		class NewbieAcademyLoader implements Runnable {
			final NewbieAcademyActivity activity;
			
			NewbieAcademyLoader(final NewbieAcademyActivity activity){
				this.activity = activity;
			}
			
			@Override
			public void run() {
				this.activity.pageIndex = -1;
				this.activity.handler.sendEmptyMessage(30001);
				try {
					String jsonString = this.activity.configHelper.getHelpList(
							this.activity.userSession.getSessionId(), 20, 0);
					JSONObject jsonObject = new JSONObject(jsonString);
					if (jsonObject.getBoolean("success")) {
						
						JSONObject dataObject = jsonObject.getJSONObject("data");
						JSONArray dataArray = dataObject.getJSONArray("data");
						
						ArrayList<ContentValues> list = new ArrayList<ContentValues>();
						for (int i = 0; i < dataArray.length(); i++) {

							JSONObject dataItem = dataArray.getJSONObject(i);

							ContentValues values = new ContentValues();
							values.put("name", dataItem.getString("name"));
							values.put("url", dataItem.getString("url"));
	
							list.add(values);
						}
						
						// Reached only after every item has parsed; an item missing name or url
						// throws to the catch, and the old rows are kept.
						this.activity.dataStore.replaceHelp(list);
						this.activity.handler.sendEmptyMessage(20000);
					} else {
						this.activity.pageIndex = jsonObject.getInt("fail_code");
						this.activity.handler.sendEmptyMessage(40000);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception, network or parsing, is reported as the same 40000 failure,
					// leaving pageIndex at -1.
					this.activity.handler.sendEmptyMessage(40000);
				}
				// Runs on every path, so the loading dialog is always dismissed; the 500 ms delay
				// keeps it after the result message.
				this.activity.handler.sendEmptyMessageDelayed(30000, 500);
			}
	 	}
