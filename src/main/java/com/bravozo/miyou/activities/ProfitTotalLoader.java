/*
 * Fetches the expected profit for the session on a background thread. On success it stores the
 * numeric data in expectProfit and sends 20001. A false success or any exception sends 20002, so
 * the display falls back to "0.00".
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

/**
	 * 加载预计收益
	 */
	class ProfitTotalLoader implements Runnable {
		final MyProfitActivity activity;
		
		ProfitTotalLoader(final MyProfitActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void run() {
			try {
				String jsonString = this.activity.preferenceHelper.getExpectProfit(this.activity.userSession.getSessionId());
				JSONObject jsonObject = new JSONObject(jsonString);
				if (jsonObject.getBoolean("success")) {
					this.activity.expectProfit = jsonObject.getDouble("data");
					this.activity.handler.sendEmptyMessage(20001);
				} else {
					this.activity.handler.sendEmptyMessage(20002);
				}

			} catch (Exception e) {
				this.activity.handler.sendEmptyMessage(20002);
				e.printStackTrace();
			}

		}
		
	}
