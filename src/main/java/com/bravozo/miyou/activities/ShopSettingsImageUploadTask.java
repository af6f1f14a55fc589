/*
 * Uploads the cropped image in the background, between messages that show and hide the upload
 * dialog. pickSource 1 sends it as the logo, and any other value sends it as the cover.
 */
package com.bravozo.miyou.activities;

import java.util.HashMap;
import java.util.Map;

class ShopSettingsImageUploadTask implements Runnable
{
	final ShopSettingsActivity activity;

	ShopSettingsImageUploadTask(ShopSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.messageHandler.sendEmptyMessage(30002);
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("sessionId", activity.appSettings.getSessionId());
			if (activity.pickSource == 1)
				activity.uploadManager.upload(ShopSettingsActivity.croppedImagePath, activity.imageUrlBuilder.appLogoUrl(), params, "logoFile");
			else
				activity.uploadManager.upload(ShopSettingsActivity.croppedImagePath, activity.imageUrlBuilder.shopCoverUrl(), params, "coverFile");
		} catch (Exception e) {
			e.printStackTrace();
			// An upload error adds a 30003 failure toast, and the closing 30001 is sent on both
			// paths.
			activity.messageHandler.sendEmptyMessage(30003);
		}
		activity.messageHandler.sendEmptyMessage(30001);
	}
}
