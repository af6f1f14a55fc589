/*
 * Fetches the shop info from the server off the main thread and replaces the locally stored shop
 * row with it. It posts 40000 only when the request or its parsing throws.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.model.ShopInfo;

import org.json.JSONObject;

class ThreeGuideSyncTask implements Runnable
{
	final ThreeGuideActivity activity;

	ThreeGuideSyncTask(ThreeGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pendingValue = -1;
		try {
			String res = activity.sessionHelper.getShopInfo(activity.userManager.getSessionId());
			JSONObject obj = new JSONObject(res);
			System.out.println(res);
			if (obj.getBoolean("success")) {
				// Errors while converting or storing the data are only logged and send no message.
				try {
					JSONObject data = obj.getJSONObject("data");
					ContentValues values = ShopInfo.fromJson(activity.userManager.getUserName(), data, activity.userManager)
									.toContentValues(activity.sessionHelper);
					AppDatabase.getInstance(activity).replaceShop(values);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Reached on request or JSON failures, with pendingValue still -1; an unsuccessful
			// response sends nothing at all.
			activity.handler.sendEmptyMessage(40000);
		}
	}
}
