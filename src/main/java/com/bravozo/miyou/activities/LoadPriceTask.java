/*
 * Background job that asks the server to update one item's sale price for a shop, then stores the
 * returned price and profit in the local row, reformatted, and sends 20003; failures send 40000.
 */
package com.bravozo.miyou.activities;

import java.text.DecimalFormat;

import org.json.JSONObject;

class LoadPriceTask implements Runnable {
	
final GoodsActivity activity;
	private final String goodsId;

	private final String shopId;

    LoadPriceTask(GoodsActivity goodsActivity, String goodsId, String shopId) {
		this.activity = goodsActivity;
		this.goodsId = goodsId;
		this.shopId = shopId;
	}

	@Override
	public void run() {
		activity.pageSize = -1;
		try {
			String result = activity.userManager.updateSalePrice(activity.sessionManager.getSessionId(), goodsId, shopId);
			JSONObject info = new JSONObject(result);
			if (info.getBoolean("success")) {
				JSONObject array = info.getJSONObject("data");
				String price = array.getString("price");
				String profit = array.getString("profit");
				// Both values are formatted with two decimals: "12.5" becomes "12.50" and "3"
				// becomes "3.00"; a non-numeric string throws and ends in the 40000 branch.
				DecimalFormat df = new DecimalFormat("##0.00");
				String price1 = df.format(Double.valueOf(Double.parseDouble(price)));
				String profit1 = df.format(Double.valueOf(Double.parseDouble(profit)));

				activity.goodsDbHelper.updateChoiceGoodsPrice(goodsId, price1, profit1);
				activity.goodsHandler.sendEmptyMessage(20003);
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
