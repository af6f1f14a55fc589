package com.bravozo.miyou.activities;

import org.json.JSONObject;

/**
 * Cancels one item on the server and marks it "0" (not recommended) locally only after success.
 */
class GoodsPopCancelRecommendTask implements Runnable
{
	final GoodsPopActivity activity;
	private final String goodsId;
	public void run()
	{
		activity.loadedCount = -1;
		try
		{
			String response = activity.shareHelper.cancelRecommGoods(activity.userManager.getSessionId(), goodsId);
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getBoolean("success"))
			{
				activity.dbHelper.updateChoiceGoodsId("0", goodsId);
				activity.messageHandler.sendEmptyMessage(20004);
			} else
			{
				// fail_code goes to loadedCount for the 40000 handler. Exceptions leave it at -1.
				activity.loadedCount = jsonObject.getInt("fail_code");
				activity.messageHandler.sendEmptyMessage(40000);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			activity.messageHandler.sendEmptyMessage(40000);
		}
	}
	GoodsPopCancelRecommendTask(GoodsPopActivity activity,String goodsId) {
		this.activity=activity;
		this.goodsId=goodsId;
	}

}
