package com.bravozo.miyou.activities;

import org.json.JSONObject;

//提交处理
class FeedbackSubmitTask implements Runnable {
	final FeedbackActivity activity;
	private final String contact;
	private final String content;
	
	FeedbackSubmitTask(FeedbackActivity activity, String contact, String content) {
		this.activity = activity;
		this.contact = contact;
		this.content = content;
	}

	@Override
	public void run() {
		// A non-JSON reply or missing success field throws and is reported as 40000, the same as a
		// server refusal.
		try {
			String response = activity.sessionStore.saveFeedback(
					activity.accountHolder.getSessionId(), 
					activity.accountHolder.getShopId(), 
					contact, 
					content);
			JSONObject result = new JSONObject(response);
			// Only 20000 or 40000 is posted; this task sends no loading messages.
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
