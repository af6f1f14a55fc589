/*
 * Background job that submits an Alipay account binding through the activity's sessionManager. It
 * reports the result to the activity's handler as 20000 on success or 40000 on failure.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class BindAlipayRunnable implements Runnable{
	
	final BindingAccountActivity bindingAccountActivity;

	BindAlipayRunnable(BindingAccountActivity activity){
		super();
		this.bindingAccountActivity=activity;
	}

	@Override
	public void run() {
		// Resetting first means a failure without a server code, such as an exception or
		// unparseable reply, leaves -1 rather than an earlier attempt's code.
		bindingAccountActivity.bankIndex = -1;
		try {
			// The bank-name slot gets a fixed label and the opening-bank slot an empty string.
			String result = bindingAccountActivity.sessionManager.addBankCard(bindingAccountActivity.accountManager.getSessionId(), 
					"支付宝", bindingAccountActivity.alipayAccount, bindingAccountActivity.accountName, "", bindingAccountActivity.alipayIdNumber);
			JSONObject resultJson = new JSONObject(result);
			boolean success = resultJson.getBoolean("success");
			if(success) {
				bindingAccountActivity.handler.sendEmptyMessage(20000);
			}else{
				// If fail_code is missing, getInt throws and the catch still sends 40000.
				bindingAccountActivity.bankIndex = resultJson.getInt("fail_code");
				bindingAccountActivity.handler.sendEmptyMessage(40000);
			}
		}catch(Exception e){
			e.printStackTrace();
			bindingAccountActivity.handler.sendEmptyMessage(40000);
		}
	}
}
