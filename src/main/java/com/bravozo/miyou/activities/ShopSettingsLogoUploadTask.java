/*
 * Uploads the cropped image off the main thread. It goes to the logo URL as "logoFile" when
 * pickSource is 1, and otherwise to the cover URL as "coverFile", with the session id as its only
 * form field.
 */
package com.bravozo.miyou.activities;

import java.util.HashMap;
import java.util.Map;

class ShopSettingsLogoUploadTask implements Runnable {
	final ShopSettingsActivity activity;

	ShopSettingsLogoUploadTask(ShopSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 启动上传动画
		activity.messageHandler.sendEmptyMessage(30002);
		try {
			// 形成对应的参数
			Map<String, String> params = new HashMap<String, String>();
			params.put("sessionId", activity.appSettings.getSessionId());
			System.out.println("++++++++++++++++ " + activity.pickSource);
			// 选择上传的URL, 与用户间接联系的是pickSource. 根据pickSource的不同上传不同的图片
			if (activity.pickSource == 1)
				activity.uploadManager.upload(ShopSettingsActivity.croppedImagePath, activity.imageUrlBuilder.appLogoUrl(), params, "logoFile");
			else
				activity.uploadManager.upload(ShopSettingsActivity.croppedImagePath, activity.imageUrlBuilder.shopCoverUrl(), params, "coverFile");
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the toast is queued before the 30001 that hides the dialog, and that
			// 30001 is sent either way.
			activity.messageHandler.sendEmptyMessage(30003);
		}
		// 停止上传动画
		activity.messageHandler.sendEmptyMessage(30001);
	}

}
