/*
 * Background job that calls removeAllGoodsFromShop with the current categoryId, then sends 20008
 * on success or 40000 with pageSize set to fail_code on failure, plus a delayed 30000 in every
 * case.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class RefreshGoodsTask implements Runnable {
	final GoodsActivity activity;

	RefreshGoodsTask(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void run() {
		activity.pageSize = -1;
		try {
			String result = activity.userManager.removeAllGoodsFromShop(activity.sessionManager.getSessionId(), activity.categoryId);
			JSONObject info = new JSONObject(result);
			if (info.getBoolean("success")) {
				activity.goodsHandler.sendEmptyMessage(20008);
			} else {
				activity.pageSize = info.getInt("fail_code");// 获取失败的返回码
				activity.goodsHandler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.goodsHandler.sendEmptyMessage(40000);
		}
		activity.goodsHandler.sendEmptyMessageDelayed(30000, 500);
	}
}
