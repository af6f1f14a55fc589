/*
 * Worker started by ConfirmUnbindListener that removes one bank-card binding via
 * sessionManager.removeBankCard, reaching BindingListActivity through the listener chain. It posts
 * 20001 on success, or 40000 with totalCount set on failure.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class UnbindRunnable implements Runnable{
	
	final ConfirmUnbindListener confirmListener;

	private final String id;
	
	UnbindRunnable(ConfirmUnbindListener listener, String id){
		super();
		this.confirmListener=listener;
		this.id=id;
	}

	@Override
	public void run() {
		// totalCount is the error-code slot that BindingListHandler reads on 40000; -1 remains if
		// the call throws.
		confirmListener.unbindListener.bindingListActivity.totalCount = -1;
		try{
			String result = confirmListener.unbindListener.bindingListActivity.sessionManager.removeBankCard(confirmListener.unbindListener.bindingListActivity.accountManager.getSessionId(), id);
			JSONObject resultJson = new JSONObject(result);
			boolean success = resultJson.getBoolean("success");
			if(success){
				confirmListener.unbindListener.bindingListActivity.handler.sendEmptyMessage(20001);
			}else{
				confirmListener.unbindListener.bindingListActivity.totalCount = resultJson.getInt("fail_code");
				confirmListener.unbindListener.bindingListActivity.handler.sendEmptyMessage(40000);
			}
		}catch(Exception e){
			e.printStackTrace();
			confirmListener.unbindListener.bindingListActivity.handler.sendEmptyMessage(40000);
		}
	}
}
