/*
 * Loads one withdrawal by withdrawalId and copies its fields into WithdrawalsDetailActivity for
 * display. It posts 30000 first; on success it then sends 20000 followed by 30001, and on any
 * failure 40000, 40001 and 30001 in that order, so 30001 is the last message in every path.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class LoadWithdrawalDetailRunnable implements Runnable{
	
	final WithdrawalsDetailActivity withdrawalsDetailActivity;

	LoadWithdrawalDetailRunnable(WithdrawalsDetailActivity activity){
		super();
		this.withdrawalsDetailActivity=activity;
	}

	@Override
	public void run() {
		withdrawalsDetailActivity.handler.sendEmptyMessage(30000);
		try{
			String result = withdrawalsDetailActivity.settings.getWithdrawal(withdrawalsDetailActivity.session.getSessionId(), withdrawalsDetailActivity.withdrawalId);
			JSONObject resultJson = new JSONObject(result);
			boolean success = resultJson.getBoolean("success");
			if(success){
				JSONObject jsonData = resultJson.getJSONObject("data");
				// replaceAll takes a regex, but "T" and "Z" are literal letters here: every T
				// becomes a space and every Z is dropped, so "aTbZ" becomes "a b".
				withdrawalsDetailActivity.time = jsonData.getString("dateCreated");
				withdrawalsDetailActivity.time = withdrawalsDetailActivity.time.replaceAll("T", " ");
				withdrawalsDetailActivity.time = withdrawalsDetailActivity.time.replaceAll("Z", "");
				withdrawalsDetailActivity.state = jsonData.getString("status");
				withdrawalsDetailActivity.price = jsonData.getString("money");
				// The account name, bank, number and opening bank come from the nested "bankcard"
				// object; a missing key throws and takes the failure path.
				JSONObject bankCardJson = jsonData.getJSONObject("bankcard");
				withdrawalsDetailActivity.name = bankCardJson.getString("accountName");
				withdrawalsDetailActivity.bankName = bankCardJson.getString("bankName");
				withdrawalsDetailActivity.account = bankCardJson.getString("accountNum");
				withdrawalsDetailActivity.place = bankCardJson.getString("openBank");
				withdrawalsDetailActivity.handler.sendEmptyMessage(20000);
				withdrawalsDetailActivity.handler.sendEmptyMessage(30001);
			}else{
				withdrawalsDetailActivity.totalCount = resultJson.getInt("fail_code");
				withdrawalsDetailActivity.handler.sendEmptyMessage(40000);
				withdrawalsDetailActivity.handler.sendEmptyMessage(40001);
				withdrawalsDetailActivity.handler.sendEmptyMessage(30001);
			}
		}catch(Exception e){
			e.printStackTrace();
			withdrawalsDetailActivity.handler.sendEmptyMessage(40000);
			withdrawalsDetailActivity.handler.sendEmptyMessage(40001);
			withdrawalsDetailActivity.handler.sendEmptyMessage(30001);
		}
	}
}
