/*
 * Background job that requests an active code of type "check" for the current user name. It posts
 * 30000 on success, or 40000 with lastIndex holding the server fail code.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class CheckWithdrawalRunnable implements Runnable{
	
	final WithdrawalsActivity withdrawalsActivity;

	CheckWithdrawalRunnable(WithdrawalsActivity activity){
		super();
		this.withdrawalsActivity=activity;
	}
	
	@Override
	public void run() {
		withdrawalsActivity.lastIndex = -1;
		try{
			// This call is keyed by user name, not by session id as the other withdrawal calls
			// are.
			String result = withdrawalsActivity.settings.getActiveCode(withdrawalsActivity.session.getUserName(), "check");
			JSONObject resultJson = new JSONObject(result);
			boolean success = resultJson.getBoolean("success");
			if(success){
				withdrawalsActivity.handler.sendEmptyMessage(30000);
			}else{
				withdrawalsActivity.lastIndex = resultJson.getInt("fail_code");
				withdrawalsActivity.handler.sendEmptyMessage(40000);
			}
		}catch(Exception e){
			e.printStackTrace();
			withdrawalsActivity.handler.sendEmptyMessage(40000);
		}
	}
}
