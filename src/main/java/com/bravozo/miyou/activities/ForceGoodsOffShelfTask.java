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
					.offShelfGoods(activity.userSession.getToken(), goodsId);
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("success")) {
				// 删除成功后
				activity.goodsCache.removeGoods(categoryId, goodsId);
				// "-1" means not recommended; a recommended item has its mark reset to "-1".
				if (!previousValue.equals("-1")) {
					//已推荐则清除推荐标记
					activity.goodsCache.setRecommendId("-1", goodsId);
				}
				// 20006 reloads from one page back.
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
