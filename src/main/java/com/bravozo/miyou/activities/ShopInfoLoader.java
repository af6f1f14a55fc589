/*
 * Background job for MainActivity that fetches shop info for the session, caches it as the shop
 * row, and asks MainHandler to reload and redraw with 20001 then 20000. Failures set pendingCount
 * to an error code and send 40000, so the handler shows that error and redraws from the cached
 * row. fail_code 512 instead sends 40001 to open the guide screen.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import com.bravozo.miyou.model.ShopInfo;

/**
	 * 获取店铺信息
	 */
	class ShopInfoLoader implements Runnable {
		final MainActivity activity;
		
		ShopInfoLoader(final MainActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void run() {
			// -1 is the code left for failures that are not classified below.
			this.activity.pendingCount = -1;
			try {
				String jsonString = this.activity.settingsStore.getShopInfo(this.activity.accountStore.getSessionId());
				JSONObject jsonObject = new JSONObject(jsonString);

				System.out.println(jsonString);
				if (jsonObject.getBoolean("success")) {
					JSONObject dataObject;
					try {
						dataObject = jsonObject.getJSONObject("data");
						ShopInfo shopInfo = ShopInfo.fromJson(
								this.activity.accountStore.getUserName(), dataObject, this.activity.accountStore);

						ContentValues contentValues = shopInfo.toContentValues(this.activity.settingsStore);
						this.activity.dataStore.replaceShop(contentValues);
						// 20001 must precede 20000: the redraw reads the fields that 20001 copies
						// from the row just stored.
						this.activity.mainHandler.sendEmptyMessage(20001);
						this.activity.mainHandler.sendEmptyMessage(20000);

					} catch (Exception e) {
						e.printStackTrace();
						this.activity.mainHandler.sendEmptyMessage(40000);
					}

				} else {
					this.activity.pendingCount = jsonObject.getInt("fail_code");
					if (this.activity.pendingCount == 512) {
						this.activity.mainHandler.sendEmptyMessage(40001);
					} else {
						this.activity.mainHandler.sendEmptyMessage(40000);
					}
				}
			} catch (UnknownHostException e) {
				this.activity.pendingCount = -11;
				this.activity.mainHandler.sendEmptyMessage(40000);
			}
			catch (SocketException e) {
				this.activity.pendingCount = -12;
				this.activity.mainHandler.sendEmptyMessage(40000);
			}
			catch (SocketTimeoutException e) {
				this.activity.pendingCount = -13;
				this.activity.mainHandler.sendEmptyMessage(40000);
			}
			catch (Exception e) {
				e.printStackTrace();
				
				this.activity.mainHandler.sendEmptyMessage(40000);
			}
		}
	}
