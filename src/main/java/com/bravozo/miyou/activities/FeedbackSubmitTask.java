/*
 * Sends the message and email, with the session and shop ids, through saveFeedback. It posts 20000
 * when the response's success flag is true, and 40000 on a false flag, an unparsable response or
 * any exception.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

//提交处理
class FeedbackSubmitTask implements Runnable {
	final FeedbackActivity activity;
	private final String message;
	private final String mailAddress;
	
	FeedbackSubmitTask(FeedbackActivity activity, String message, String mailAddress) {
		this.activity = activity;
		this.message = message;
		this.mailAddress = mailAddress;
	}

	@Override
	public void run() {
		try {
			String response = activity.sessionStore.saveFeedback(
					activity.accountHolder.getSessionId(), 
					activity.accountHolder.getShopId(), 
					message, 
					mailAddress);
			JSONObject result = new JSONObject(response);
			// No loading messages are posted for this request.
			if (result.getBoolean("success")) {
				activity.handler.sendEmptyMessage(20000);
			} else {
				activity.handler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(40000);
		}
	}
}
