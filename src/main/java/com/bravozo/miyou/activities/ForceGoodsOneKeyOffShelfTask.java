/*
 * Removes every goods item of the current categoryId from the shop in one call. Success posts
 * 20008, which restarts loading from offset 0; failure posts 40000 with fail_code in loadedCount.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

// 一键下架
class ForceGoodsOneKeyOffShelfTask implements Runnable {
	final ForceGoodsActivity activity;

	ForceGoodsOneKeyOffShelfTask(ForceGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 下架商品
		activity.loadedCount = -1;
		try {
			String response = activity.shareHelper
					.removeAllGoodsFromShop(activity.userSession.getSessionId(), activity.categoryId);
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("success")) {
				// 修改成功
				activity.handler.sendEmptyMessage(20008);
			} else {
				activity.loadedCount = result.getInt("fail_code");
				activity.handler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(40000);
		}
		// Posted in every outcome to end the list gestures and close any loading dialog.
		activity.handler.sendEmptyMessageDelayed(30000, 500);
	}
}
