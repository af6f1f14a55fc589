/*
 * Runs 800 ms after a successful upload: it redisplays the logo and cover from their current URLs,
 * then shows a success toast.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.ToastHelper;

class ShopSettingsUploadDoneTask implements Runnable
{
	final ShopSettingsHandler handler;

	ShopSettingsUploadDoneTask(ShopSettingsHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// The handler emptied the image caches beforehand, so both images load again.
		handler.activity.imageLoader.displayImage(handler.activity.logoUrl, handler.activity.logoImage, handler.activity.logoOptions);
		handler.activity.imageLoader.displayImage(handler.activity.coverUrl, handler.activity.coverImage, handler.activity.coverOptions);
		ToastHelper.getInstance().show(handler.activity, "上传成功");
	}
}
