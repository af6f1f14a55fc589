/*
 * Marks a goods item as recommended on the server, stores the returned data string as its
 * recommend id in the cache, and posts 20001 so the handler reloads. A refused or failed call
 * posts 40000.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

//推荐
class ForceGoodsRecommendTask implements Runnable {
	final ForceGoodsActivity activity;
	private final String goodsId;
	
	ForceGoodsRecommendTask(ForceGoodsActivity activity, String goodsId) {
		this.activity = activity;
		this.goodsId = goodsId;
	}

	@Override
	public void run() {
		// 推荐商品
		activity.loadedCount = -1;
		try {
			String response = activity.shareHelper.addRecommGoods(
					activity.userSession.getSessionId(), goodsId);
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("success")) {
				//保存推荐
				String recommendId = result.getString("data");
				activity.goodsCache.updateChoiceGoodsId(recommendId, goodsId);
				activity.handler.sendEmptyMessage(20001);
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
