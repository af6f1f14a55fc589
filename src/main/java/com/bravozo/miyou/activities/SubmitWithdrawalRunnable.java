/*
 * Background job that submits a withdrawal with the entered amount, userId and verification code
 * under the current session. It posts 20000 on a success reply and 40000 otherwise.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class SubmitWithdrawalRunnable implements Runnable{
	
	final WithdrawalsActivity withdrawalsActivity;

	SubmitWithdrawalRunnable(WithdrawalsActivity activity){
		super();
		this.withdrawalsActivity=activity;
	}
	
	@Override
	public void run() {
		// -1 means no server fail_code; a reply with success false replaces it with the server's
		// code before 40000 is sent.
		withdrawalsActivity.lastIndex = -1;
		try{
			String result = withdrawalsActivity.settings.addWithdrawal(withdrawalsActivity.session.getSessionId(), withdrawalsActivity.amount, withdrawalsActivity.userId, 
					withdrawalsActivity.verificationCode);
			JSONObject resultJson = new JSONObject(result);
			boolean success = resultJson.getBoolean("success");
			if(success){
				withdrawalsActivity.handler.sendEmptyMessage(20000);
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
