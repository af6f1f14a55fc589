/*
 * Background job that calls removeGoodFromShop for one goods id; on success it writes state as the
 * row's in/out status, also calls updateChoiceGoodsId with "0" unless flag is "0", and sends
 * 20006, while failures send 40000.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class UpdateGoodsTask implements Runnable {
	final GoodsActivity activity;

	private final String goodsId;

	private final String state;

	private final String flag;

	UpdateGoodsTask(GoodsActivity goodsActivity, String goodsId, String state, String flag) {
		this.activity = goodsActivity;
		this.goodsId = goodsId;
		this.state = state;
		this.flag = flag;
	}

	@Override
	public void run() {
		activity.pageSize = -1;
		try {
			String result = activity.userManager.removeGoodFromShop(activity.sessionManager.getSessionId(), goodsId);
			JSONObject info = new JSONObject(result);
			if (info.getBoolean("success")) {
				activity.goodsDbHelper.updateChoiceGoodsInOutStatus(state, goodsId);
				// For example, flag "1" writes both the status and "0", while flag "0" writes only
				// the status.
				if (!flag.equals("0"))
					activity.goodsDbHelper.updateChoiceGoodsId("0", goodsId);
				activity.goodsHandler.sendEmptyMessage(20006);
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
