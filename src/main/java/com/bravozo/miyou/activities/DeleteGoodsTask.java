package com.bravozo.miyou.activities;

import org.json.JSONObject;

/**
 * Cancels one item's recommendation on the server. On success the local row's mark is set to "0".
 * No delayed 30000 message follows.
 */
class DeleteGoodsTask implements Runnable {
	final GoodsActivity activity;

	private final String goodsId;

	DeleteGoodsTask(GoodsActivity goodsActivity, String goodsId) {
		this.activity = goodsActivity;
		this.goodsId = goodsId;
	}

	@Override
	public void run() {
		activity.pageSize = -1;
		try {
			String result = activity.userManager.cancelRecommGoods(activity.sessionManager.getSessionId(), goodsId);
			JSONObject info = new JSONObject(result);
			if (info.getBoolean("success")) {
				activity.goodsDbHelper.updateChoiceGoodsId("0", goodsId);
				activity.goodsHandler.sendEmptyMessage(20004);
			} else {
				activity.pageSize = info.getInt("fail_code");// 获取失败的返回码
				activity.goodsHandler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.goodsHandler.sendEmptyMessage(40000);
		}
	}
}
