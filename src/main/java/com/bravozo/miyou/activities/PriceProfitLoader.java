/*
 * Background task that asks the server for a suggested price and profit for one goods item in one
 * shop, formats both and saves them to the local row before sending 20003; a server failure or any
 * exception sends 40000.
 */
package com.bravozo.miyou.activities;

import java.text.DecimalFormat;

import org.json.JSONObject;

class PriceProfitLoader implements Runnable
{
	final GoodsPopActivity activity;
	private final String goodsId;
	private final String shopId;
	public void run()
	{
		activity.loadedCount = -1;
		try
		{
			String response = activity.shareHelper.updateSalePrice(activity.userManager.getSessionId(), goodsId, shopId);
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getBoolean("success"))
			{
				JSONObject data = jsonObject.getJSONObject("data");
				String proposePrice = data.getString("price");
				String proposeProfit = data.getString("profit");
				// The pattern gives exactly two decimals and at least one integer digit, e.g.
				// "3.1" becomes "3.10" and ".5" becomes "0.50".
				DecimalFormat decimalFormat = new DecimalFormat("##0.00");
				// A non-numeric value throws NumberFormatException, which the catch turns into
				// 40000 with loadedCount still -1.
				proposePrice = decimalFormat.format(Double.parseDouble(proposePrice));
				proposeProfit = decimalFormat.format(Double.parseDouble(proposeProfit));
				activity.dbHelper.updateChoiceGoodsPrice(goodsId, proposePrice, proposeProfit);
				activity.messageHandler.sendEmptyMessage(20003);
			} else
			{
				activity.loadedCount = jsonObject.getInt("fail_code");
				activity.messageHandler.sendEmptyMessage(40000);
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			activity.messageHandler.sendEmptyMessage(40000);
		}
	}
	PriceProfitLoader(GoodsPopActivity activity, String goodsId, String shopId) {
		this.activity=activity;
		this.goodsId=goodsId;
		this.shopId=shopId;
	}

}
