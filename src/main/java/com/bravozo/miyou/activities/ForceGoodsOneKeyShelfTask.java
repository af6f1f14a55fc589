/*
 * Resets loadedCount, asks shareHelper.addAllGoodsToShop to act on the activity's session,
 * categoryId and ratio, then posts 20007 on success or 40000 on failure.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

// 一键上架
class ForceGoodsOneKeyShelfTask implements Runnable {
	final ForceGoodsActivity activity;
	private final String ratio;

	ForceGoodsOneKeyShelfTask(ForceGoodsActivity activity, String ratio) {
		this.activity = activity;
		this.ratio = ratio;
	}

	@Override
	public void run() {
		// Stays -1 unless the server returns a fail_code, so a thrown exception leaves -1.
		activity.loadedCount = -1;
		try {
			String response = activity.shareHelper
					.addAllGoodsToShop(activity.userSession.getSessionId(), activity.categoryId, ratio);
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("success")) {
				activity.handler.sendEmptyMessage(20007);
			} else {
				activity.loadedCount = result.getInt("fail_code");
				activity.handler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(40000);
		}
		// Posted on every path, 500 ms later.
		activity.handler.sendEmptyMessageDelayed(30000, 500);
	}
}
