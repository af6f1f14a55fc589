/*
 * Asks the server to cancel a goods item's recommendation. On success it resets the item's cached
 * recommend mark to "0" and posts 20004, which makes the handler reload; otherwise it posts 40000.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

//取消推荐
class ForceGoodsCancelRecommendTask implements Runnable {
	final ForceGoodsActivity activity;
	private final String goodsId;
	
	ForceGoodsCancelRecommendTask(ForceGoodsActivity activity, String goodsId) {
		this.activity = activity;
		this.goodsId = goodsId;
	}

	@Override
	public void run() {
		// 取消推荐
		activity.loadedCount = -1;
		try {
			String response = activity.shareHelper
					.cancelRecommGoods(activity.userSession.getSessionId(), goodsId);
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("success")) {
				//清除推荐标记
				activity.goodsCache.updateChoiceGoodsId("0", goodsId);
				activity.handler.sendEmptyMessage(20004);
			} else {
				activity.loadedCount = result.getInt("fail_code");
				activity.handler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(40000);
		}
	}
}
