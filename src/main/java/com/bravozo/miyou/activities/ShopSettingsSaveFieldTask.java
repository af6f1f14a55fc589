/*
 * Saves one edited shop field to the server off the main thread and, on success, to the local
 * store, then asks the handler to reload and redisplay the fields.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

/**
 * type 1 saves the shop name, 2 the mobile number, 3 the QQ number. Any other type does nothing.
 * The value fills its own slot in updateShop and the other slots get "".
 */
class ShopSettingsSaveFieldTask implements Runnable
{
	final ShopSettingsActivity activity;
	private final int type;
	private final String value;

	ShopSettingsSaveFieldTask(ShopSettingsActivity activity, int type, String value) {
		this.activity = activity;
		this.type = type;
		this.value = value;
	}

	@Override
	public void run() {
		// This is reset first so that any exception reaches 40000 with -1 as the status.
		activity.uploadStatus = -1;
		try {
			// 保存店铺名称
			if (type == 1) {
				// tempValue carries the shop id that handler code 20001 reads from the stored
				// shop, so that reload must have run before a save.
				String res = activity.imageUrlBuilder.updateShop(activity.appSettings.getSessionId(), activity.tempValue, value, "", "", "");
				JSONObject jsonObj = new JSONObject(res);
				if (jsonObj.getBoolean("success")) {
					activity.dataManager.updateShopName(activity.appSettings.getUserName(), value);
					// 20001 is queued before 20000 so the activity fields are reloaded from the
					// updated store before the views are refreshed.
					activity.messageHandler.sendEmptyMessage(20001);
					activity.messageHandler.sendEmptyMessage(20000);
				} else {
					// If fail_code is absent, getInt throws, uploadStatus stays -1 and the catch
					// sends 40000.
					activity.uploadStatus = jsonObj.getInt("fail_code");
					activity.messageHandler.sendEmptyMessage(40000);
				}
			} else if (type == 2) {
				// 保存电话
				String res = activity.imageUrlBuilder.updateShop(activity.appSettings.getSessionId(), activity.tempValue, "", "", value, "");
				JSONObject jsonObj = new JSONObject(res);
				if (jsonObj.getBoolean("success")) {
					activity.dataManager.updateShopMobile(activity.appSettings.getUserName(), value);
					activity.messageHandler.sendEmptyMessage(20001);
					activity.messageHandler.sendEmptyMessage(20000);
				} else {
					activity.uploadStatus = jsonObj.getInt("fail_code");
					activity.messageHandler.sendEmptyMessage(40000);
				}
			} else if (type == 3) {
				// 保存QQ
				String res = activity.imageUrlBuilder.updateShop(activity.appSettings.getSessionId(), activity.tempValue, "",
						"", "", value);
				JSONObject jsonObj = new JSONObject(res);
				if (jsonObj.getBoolean("success")) {
					activity.dataManager.updateShopQq(activity.appSettings.getUserName(), value);
					activity.messageHandler.sendEmptyMessage(20001);
					activity.messageHandler.sendEmptyMessage(20000);
				} else {
					activity.uploadStatus = jsonObj.getInt("fail_code");
					activity.messageHandler.sendEmptyMessage(40000);
				}
			}
		} catch (Exception e) {
			// Request failures, unreadable JSON and a missing success key all end here, and no
			// reload is queued.
			e.printStackTrace();
			activity.messageHandler.sendEmptyMessage(40000);
		}
	}

}
