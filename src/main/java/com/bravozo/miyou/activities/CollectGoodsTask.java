/*
 * Background job that calls addAllGoodsToShop with the session, the current categoryId and the
 * given goods id, then sends 20007 on success or 40000 on failure.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class CollectGoodsTask implements Runnable {
	final GoodsActivity activity;

	private final String goodsId;

	CollectGoodsTask(GoodsActivity goodsActivity, String goodsId) {
		this.activity = goodsActivity;
		this.goodsId = goodsId;
	}

	@Override
	public void run() {
		// pageSize is reset to -1 and replaced by the server's fail_code only when success is
		// false.
		activity.pageSize = -1;
		try {
			String result = activity.userManager.addAllGoodsToShop(activity.sessionManager.getSessionId(), activity.categoryId,
					goodsId);
			JSONObject info = new JSONObject(result);
			if (info.getBoolean("success")) {
				activity.goodsHandler.sendEmptyMessage(20007);
			} else {
				activity.pageSize = info.getInt("fail_code");// 获取失败的返回码
				activity.goodsHandler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.goodsHandler.sendEmptyMessage(40000);
		}
		// The delayed 30000 follows every outcome, including an exception.
		activity.goodsHandler.sendEmptyMessageDelayed(30000, 500);
	}
}
