/*
 * Background task that asks the server to recommend one goods item and, on success, writes the
 * returned data string into the local row for that goodsId before sending 20001; a server failure
 * or any exception sends 40000 instead.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class FetchDataTask implements Runnable
{
	final GoodsPopActivity activity;
	private final String goodsId;
	public void run()
	{
		activity.loadedCount = -1;
		try
		{
			String response = activity.shareHelper.addRecommGoods(activity.userManager.getSessionId(), goodsId);
			JSONObject jsonObject = new JSONObject(response);
			System.out.println(response);
			if (jsonObject.getBoolean("success"))
			{
				String radio = jsonObject.getString("data");
				activity.dbHelper.updateChoiceGoodsId(radio, goodsId);
				activity.messageHandler.sendEmptyMessage(20001);
			} else
			{
				// Only this branch replaces loadedCount's -1 with the server fail_code; the catch
				// leaves it at -1.
				activity.loadedCount = jsonObject.getInt("fail_code");
				activity.messageHandler.sendEmptyMessage(40000);
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			activity.messageHandler.sendEmptyMessage(40000);
		}
	}

	FetchDataTask(GoodsPopActivity activity, String goodsId) {
		this.activity=activity;
		this.goodsId=goodsId;
	}

}
