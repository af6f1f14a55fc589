/*
 * Shows the image named by the launching intent's "image_url" extra when code 30000 arrives, and
 * ignores every other code.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

class ShowImageHandler extends Handler {

	final ShowImageActivity activity;

	ShowImageHandler(ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		// 刷新界面
		case 30000:
			activity.imageLoader.displayImage(
					activity.getIntent().getStringExtra("image_url"),
					activity.imageView);
			break;
		}
	}
}
