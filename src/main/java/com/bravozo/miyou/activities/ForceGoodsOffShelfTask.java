/*
 * Takes one goods item off the shop. On success it updates the item's in/out status in the cache
 * for its category, clears its recommend mark when previousValue is not "0", and posts 20006 so
 * the handler reloads.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

// 下架商品
class ForceGoodsOffShelfTask implements Runnable {
	final ForceGoodsActivity activity;
	private final String goodsId;
	private final String categoryId;
	private final String previousValue;

	ForceGoodsOffShelfTask(ForceGoodsActivity activity, String goodsId, String categoryId, String previousValue) {
		this.activity = activity;
		this.goodsId = goodsId;
		this.categoryId = categoryId;
		this.previousValue = previousValue;
	}

	@Override
	public void run() {
		// 下架商品
		activity.loadedCount = -1;
		try {
			String response = activity.shareHelper
					.removeGoodFromShop(activity.userSession.getSessionId(), goodsId);
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("success")) {
				// 删除成功后
				activity.goodsCache.updateChoiceGoodsInOutStatus(categoryId, goodsId);
				// "0" means not recommended; a recommended item has its mark reset to "0".
				if (!previousValue.equals("0")) {
					//已推荐则清除推荐标记
					activity.goodsCache.updateChoiceGoodsId("0", goodsId);
				}
				// No 30000 is posted, so no loading dialog is closed here.
				activity.handler.sendEmptyMessage(20006);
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
