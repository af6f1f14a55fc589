/*
 * Applies the results of background shop-settings work to the screen, switching on message codes
 * that the tasks post. The shop fields live on the activity: 20001 reloads them from the stored
 * shop and 20000 shows them. The save task posts these two in that order, so the views get the
 * fresh values. 30002 and 30001 show and hide the upload dialog, 30003 and 40000 report failures,
 * and 30000 handles a finished upload.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

import java.util.HashMap;

class ShopSettingsHandler extends Handler {

	final ShopSettingsActivity activity;

	ShopSettingsHandler(ShopSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20000:
			activity.imageLoader.displayImage(activity.logoUrl, activity.logoImage, activity.logoOptions);
			activity.shopNameText.setText(activity.shopName);
			// A null value and the text "null" both display as an empty field.
			if (activity.qqNumber == null || activity.qqNumber.equals("null"))
				activity.qqNumber = "";
			activity.qqText.setText(activity.qqNumber);
			activity.phoneText.setText(activity.phoneNumber);
			try {
				HashMap<String, String> map = activity.dataManager
						.getShop(activity.appSettings.getUserName());
				activity.coverUrl = map.get("cover").toString();
				activity.imageLoader.displayImage(activity.coverUrl, activity.coverImage, activity.coverOptions);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 30001停止上传动画
		case 30001:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				// Clearing the reference makes the next 30002 build a new dialog.
				activity.progressDialog = null;
			}
			break;
		// 重新读取保存的店铺信息
		case 20001:
			try {
				HashMap<String, String> map = activity.dataManager
						.getShop(activity.appSettings.getUserName());
				activity.tempValue = map.get("shopid").toString();
				activity.logoUrl = map.get("logo").toString();
				activity.shopName = map.get("name").toString();
				activity.phoneNumber = map.get("mobile").toString();
				activity.qqNumber = map.get("qq").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 成功上传, 显示提示信息且刷新图片
		case 30000:
			// Both caches are emptied, so the redisplay 800 ms later does not take the old image
			// for the same URL from cache.
			activity.imageLoader.clearMemoryCache();
			activity.imageLoader.clearDiskCache();
			Handler handler = new Handler();
			ShopSettingsUploadDoneTask doImageUploadDone = new ShopSettingsUploadDoneTask(this);
			handler.postDelayed(doImageUploadDone, 800);
			break;
		// 上传失败, 显示错误信息
		case 30003:
			ToastHelper.getInstance().show(activity, "上传失败");
			break;
		case 30002:
			if (activity.progressDialog == null)
				activity.progressDialog = LoadingDialog
						.create(activity, "上传图片...");
			activity.progressDialog.show();
			break;
		case 40000:
			ErrorMessages.getErrorMessage(activity, activity.uploadStatus);
			break;
		}
	}
}
