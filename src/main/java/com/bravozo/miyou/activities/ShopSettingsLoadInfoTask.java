package com.bravozo.miyou.activities;

import org.json.JSONObject;

class ShopSettingsLoadInfoTask implements Runnable
{
	final ShopSettingsActivity activity;

	ShopSettingsLoadInfoTask(ShopSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// -1 means no fail_code was read. It stays -1 if the request or parsing throws.
		activity.uploadStatus = -1;
		try {
			String res = activity.imageUrlBuilder.getNameAndMobileColor(activity.appSettings.getSessionId(), activity.appSettings.getShopId());
			JSONObject jsonObj = new JSONObject(res);
			if (jsonObj.getBoolean("success")) {
				JSONObject json = jsonObj.getJSONObject("data");
				// The name and mobile colours are stored with a "#" prefix added.
				activity.appSettings.setNameColor("#"+json.getString("name"));
				activity.appSettings.setMobileColor("#"+json.getString("mobile"));
				activity.messageHandler.sendEmptyMessage(20002);
			} else {
				activity.uploadStatus = jsonObj.getInt("fail_code");
				activity.messageHandler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			// Request and JSON errors are logged and reported like a refusal, with uploadStatus -1.
			e.printStackTrace();
			activity.messageHandler.sendEmptyMessage(40000);
		}
	}

}
