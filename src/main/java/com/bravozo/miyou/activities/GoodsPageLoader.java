package com.bravozo.miyou.activities;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bravozo.miyou.model.ChoiceGoodsInfo;

/**
 * Loads one page of up to 10 goods for the current category and filter, stores them in the local
 * database, then signals the activity through messageHandler.
 */
class GoodsPageLoader implements Runnable
{
	final GoodsPopActivity activity;
	@Override
	public void run()
	{
		// Stays -1 unless the server answers with success false, in which case it carries
		// fail_code.
		activity.retryCount = -1;
		activity.sum = 0;
		activity.messageHandler.sendEmptyMessage(30001);
		activity.messageHandler.sendEmptyMessage(30008);
		try
		{
			// The filter picks the call: "进店" passes "0", "不进店" uses the shorter overload, and
			// anything else passes "1". sumcount is the offset.
			String response = "进店".equals(activity.filterValue)
					? activity.shareHelper.getGoodsList(activity.userManager.getSessionId(), activity.categoryId, "", activity.recommend, 10,
							activity.sumcount, activity.searchContent, "0")
					: "不进店".equals(activity.filterValue) ? activity.shareHelper.getGoodsList(activity.userManager.getSessionId(),
							activity.categoryId, "", activity.recommend, 10, activity.sumcount, activity.searchContent)
							: activity.shareHelper.getGoodsList(activity.userManager.getSessionId(), activity.categoryId, "",
									activity.recommend, 10, activity.sumcount, activity.searchContent, "1");
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getBoolean("success"))
			{
				JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("goods");
				ArrayList<ContentValues> values = new ArrayList<ContentValues>();
				for (int i = 0; i < jsonArray.length(); i++)
				{
					ChoiceGoodsInfo choiceGoodsInfo = ChoiceGoodsInfo.fromJson(activity.userManager.getUsername(),
							jsonArray.getJSONObject(i));
					values.add(choiceGoodsInfo.toContentValues(activity.shareHelper, activity.categoryId));
				}
				// Only the first page (offset 0) clears this category's stored goods, so load-more
				// appends.
				if(0==activity.sumcount) {
					activity.dbHelper.deleteGoods(activity.categoryId);
				}
                                 activity.sum=jsonArray.length();
                                 // sum is this page's size, and sumcount advances by it, e.g. 10
                                 // then 20 after two full pages.
                                 activity.sumcount += jsonArray.length();
				activity.dbHelper.insertGoods(values);
				activity.messageHandler.sendEmptyMessageDelayed(20000, 300);
			} else
			{
				activity.retryCount = jsonObject.getInt("fail_code");
				activity.messageHandler.sendEmptyMessage(40001);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			activity.messageHandler.sendEmptyMessage(40001);
		}
		// Sent on success and failure alike.
		activity.messageHandler.sendEmptyMessageDelayed(30000, 500);
	}

	GoodsPageLoader(GoodsPopActivity activity) {
		this.activity=activity;
	}

	;
}
