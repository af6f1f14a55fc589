/*
 * Fetches the user's bank cards on a worker thread, turns each JSON entry into ContentValues via
 * BankCardInfo, stores them in dataStore and signals BindingListActivity's handler. 30001 goes out
 * before the request and 30000 after it in every outcome, with 20000 or 40000 in between.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bravozo.miyou.model.BankCardInfo;

class LoadBindingsRunnable implements Runnable{
	
	final BindingListActivity bindingListActivity;

	LoadBindingsRunnable(BindingListActivity activity){
		super();
		this.bindingListActivity=activity;
	}

	@Override
	public void run() {
		bindingListActivity.lastPageSize = 0;
		bindingListActivity.totalCount = -1;
		bindingListActivity.handler.sendEmptyMessage(30001);
		try{
			
			String result = bindingListActivity.sessionManager.getBankCards(bindingListActivity.accountManager.getSessionId());
			JSONObject resultJson = new JSONObject(result);
			boolean success = resultJson.getBoolean("success");
			if(success){
				JSONObject jsonData = resultJson.getJSONObject("data");
				JSONArray jsonList = jsonData.getJSONArray("bankCards");
				ArrayList<ContentValues> resultList = new ArrayList<ContentValues>();
				// All entries are converted before any delete, so a bad entry throws into the
				// catch and the stored cards stay.
				for(int i=0;i<jsonList.length();i++){
					JSONObject item = jsonList.getJSONObject(i);
					resultList.add(BankCardInfo.fromJson(bindingListActivity.accountManager.getUserName(), item).toContentValues());
				}
				// Only a load at offset 0 clears the stored cards; with 3 cards it then sets
				// lastPageSize to 3 and offset to 3, and a later load-more keeps the old rows.
				if(bindingListActivity.offset==0){
					bindingListActivity.dataStore.deleteBankCards();
				}
				bindingListActivity.lastPageSize = jsonList.length();
				bindingListActivity.offset += jsonList.length();
				bindingListActivity.dataStore.replaceBankCards(resultList);
				bindingListActivity.handler.sendEmptyMessage(20000);
			}else{
				bindingListActivity.totalCount = resultJson.getInt("fail_code");
				bindingListActivity.handler.sendEmptyMessage(40000);
			}
		}catch(Exception e){
			e.printStackTrace();
			bindingListActivity.handler.sendEmptyMessage(40000);
		}
		bindingListActivity.handler.sendEmptyMessage(30000);
	}
}
