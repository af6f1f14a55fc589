/*
 * Background job for MyProfitActivity that fetches the shop info for the session. It converts the
 * data through ShopInfo into a row and replaces the cached shop with it. It sends 20003 whether
 * the call succeeds, returns success false or throws, so the handler shows the withdrawable amount
 * from whatever row is cached.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import org.json.JSONObject;

import com.bravozo.miyou.model.ShopInfo;

/**
	 * 加载商店数据
	 */
	class ProfitDataLoader implements Runnable {
		final MyProfitActivity activity;
		
		ProfitDataLoader(final MyProfitActivity activity){
			this.activity = activity;
		}

		@Override
		public void run() {
			try {
				String jsonString = this.activity.preferenceHelper.getShopInfo(this.activity.userSession.getSessionId());
				JSONObject jsonObject = new JSONObject(jsonString);
				if (jsonObject.getBoolean("success")) {
					JSONObject dataObject = jsonObject.getJSONObject("data");

					ContentValues contentValues = ShopInfo.fromJson(
							this.activity.userSession.getUserName(), dataObject, this.activity.userSession)
							.toContentValues(this.activity.preferenceHelper);
					this.activity.dataStore.replaceShop(contentValues);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.activity.handler.sendEmptyMessage(20003);
		}
	}
