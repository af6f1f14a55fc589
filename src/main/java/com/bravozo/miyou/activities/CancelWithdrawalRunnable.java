/*
 * Background job that asks settings.removeWithdrawal to cancel the withdrawal shown in
 * WithdrawalsDetailActivity. It reports 20001 on success or 40000 on failure through the
 * activity's handler.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class CancelWithdrawalRunnable implements Runnable{
	
	final WithdrawalsDetailActivity withdrawalsDetailActivity;

	CancelWithdrawalRunnable(WithdrawalsDetailActivity activity){
		super();
		this.withdrawalsDetailActivity=activity;
	}

	@Override
	public void run() {
		// totalCount serves as the error-code slot here; -1 stands whenever no fail_code arrives.
		withdrawalsDetailActivity.totalCount = -1;
		try{
			String result = withdrawalsDetailActivity.settings.removeWithdrawal(withdrawalsDetailActivity.session.getSessionId(), withdrawalsDetailActivity.withdrawalId);
			JSONObject resultJson = new JSONObject(result);
			boolean success = resultJson.getBoolean("success");
			if(success){
				withdrawalsDetailActivity.handler.sendEmptyMessage(20001);
			}else{
				withdrawalsDetailActivity.totalCount = resultJson.getInt("fail_code");
				withdrawalsDetailActivity.handler.sendEmptyMessage(40000);
			}
		}catch(Exception e){
			e.printStackTrace();
			withdrawalsDetailActivity.handler.sendEmptyMessage(40000);
		}
	}
}
