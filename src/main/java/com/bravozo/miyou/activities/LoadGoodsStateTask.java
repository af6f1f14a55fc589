/*
 * Background job that calls addRecommGoods for one goods id; on success it writes the status
 * string from data into the local row through updateChoiceGoodsId and sends 20001, otherwise it
 * records fail_code in pageSize and sends 40000.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class LoadGoodsStateTask implements Runnable {
	final GoodsActivity activity;

	private final String goodsId;

	LoadGoodsStateTask(GoodsActivity goodsActivity, String goodsId) {
		this.activity = goodsActivity;
		this.goodsId = goodsId;
	}

	@Override
	public void run() {
		// Unlike the list loaders, this job sends no 30000 message afterwards.
		activity.pageSize = -1;
		try {
			String result = activity.userManager.addRecommGoods(activity.sessionManager.getSessionId(), goodsId);
			JSONObject info = new JSONObject(result);
			if (info.getBoolean("success")) {
				String Status = info.getString("data");
				activity.goodsDbHelper.updateChoiceGoodsId(Status, goodsId);
				activity.goodsHandler.sendEmptyMessage(20001);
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
