/*
 * Pages through the user's withdrawals ten at a time for WithdrawalsListActivity, converting each
 * entry via WithdrawalInfo and inserting the results into the repository. 30001 is sent before the
 * request and 30000 after it whatever the outcome, with 20000 or 40000 in between.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bravozo.miyou.model.WithdrawalInfo;

class LoadWithdrawalsRunnable implements Runnable{
	
	final WithdrawalsListActivity withdrawalsListActivity;

	LoadWithdrawalsRunnable(WithdrawalsListActivity activity){
		super();
		this.withdrawalsListActivity=activity;
	}

	@Override
	public void run() {
		// If the request throws, resultCount keeps 0 and pendingCount keeps -1.
		withdrawalsListActivity.resultCount = 0;
		withdrawalsListActivity.pendingCount = -1;
		withdrawalsListActivity.handler.sendEmptyMessage(30001);
		try{
			String result = withdrawalsListActivity.settings.getWithdrawalList(withdrawalsListActivity.session.getSessionId(), 10, withdrawalsListActivity.pageIndex);
			JSONObject resultJson = new JSONObject(result);
			boolean success = resultJson.getBoolean("success");
			if(success){
				JSONObject jsonData = resultJson.getJSONObject("data");
				JSONArray jsonList = jsonData.getJSONArray("withdrawals");
				ArrayList<ContentValues> resultList = new ArrayList<ContentValues>();
				for(int i=0;i<jsonList.length();i++){
					JSONObject item = jsonList.getJSONObject(i);
					resultList.add(WithdrawalInfo.fromJson(withdrawalsListActivity.session.getUserName(), item).toContentValues());
				}
				// pageIndex advances by the number of items received, so it acts as an item
				// offset: from 0, a full page of 10 clears the stored rows and sets resultCount to
				// 10 and pageIndex to 10, and the next call asks from 10.
				if(withdrawalsListActivity.pageIndex==0){
					withdrawalsListActivity.repository.deleteWithdrawals();
				}
				withdrawalsListActivity.resultCount = jsonList.length();
				withdrawalsListActivity.pageIndex += jsonList.length();
				withdrawalsListActivity.repository.insertWithdrawals(resultList);
				withdrawalsListActivity.handler.sendEmptyMessage(20000);
			}else{
				withdrawalsListActivity.pendingCount = resultJson.getInt("fail_code");
				withdrawalsListActivity.handler.sendEmptyMessage(40000);
			}
		}catch(Exception e){
			e.printStackTrace();
			withdrawalsListActivity.handler.sendEmptyMessage(40000);
		}
		withdrawalsListActivity.handler.sendEmptyMessage(30000);
	}
}
