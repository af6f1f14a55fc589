/*
 * Background job that sends the bank card entered on BindingAccountActivity to
 * sessionManager.addBankCard. It signals the activity's handler with 20000 when the reply has
 * success true, and otherwise with 40000, with bankIndex set to the server fail code or left at
 * -1.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class BindCardRunnable implements Runnable{
	
	final BindingAccountActivity bindingAccountActivity;

	BindCardRunnable(BindingAccountActivity activity){
		super();
		this.bindingAccountActivity=activity;
	}

	@Override
	public void run() {
		// -1 marks "no server code" and stays when the request throws or the reply is not valid
		// JSON.
		bindingAccountActivity.bankIndex = -1;
		try{
			// Unlike BindAlipayRunnable, every field comes from the form, including the opening
			// bank and the ID number.
			String result = bindingAccountActivity.sessionManager.addBankCard(bindingAccountActivity.accountManager.getSessionId(), bindingAccountActivity.bankName, 
					bindingAccountActivity.cardNumber, bindingAccountActivity.accountName, bindingAccountActivity.openBankName, bindingAccountActivity.idNumber);
			JSONObject resultJson = new JSONObject(result);
			boolean success = resultJson.getBoolean("success");
			if(success){
				bindingAccountActivity.handler.sendEmptyMessage(20000);
			}else{
				bindingAccountActivity.bankIndex = resultJson.getInt("fail_code");
				bindingAccountActivity.handler.sendEmptyMessage(40000);
			}
		}catch(Exception e){
			e.printStackTrace();
			bindingAccountActivity.handler.sendEmptyMessage(40000);
		}
	}
}
