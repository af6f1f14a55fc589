/*
 * Runs off the UI thread with the goods id, name and status fixed at construction. Success sends
 * 20006; a server failure or any exception sends 40000, and only a server failure puts fail_code
 * into loadedCount.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

/**
 * Takes one item off the shop (removeGoodFromShop) and updates the local row only after the server
 * reports success.
 */
class GoodsStatusUpdater implements Runnable
{
	final GoodsPopActivity activity;
	GoodsStatusUpdater(GoodsPopActivity activity,String goodsId,String goodsName,String goodsStatus){
		this.activity=activity;
		this.goodsId=goodsId;
		this.goodsName=goodsName;
		this.goodsStatus=goodsStatus;
	}
	private final  String goodsId;
	private final  String goodsName;
	private final  String goodsStatus;
	public void run()
	{
		activity.loadedCount = -1;
		try
		{
			String response = activity.shareHelper.removeGoodFromShop(activity.userManager.getSessionId(), goodsId);
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getBoolean("success"))
			{
				activity.dbHelper.updateChoiceGoodsInOutStatus(goodsName,goodsId);
				// An item whose goodsStatus is not "0" also gets "0" written by
				// updateChoiceGoodsId, e.g. status "1" triggers this extra update while "0" skips
				// it.
				if (!goodsStatus.equals("0"))
				{
					activity.dbHelper.updateChoiceGoodsId("0", goodsId);
				}
				activity.messageHandler.sendEmptyMessage(20006);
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
}
