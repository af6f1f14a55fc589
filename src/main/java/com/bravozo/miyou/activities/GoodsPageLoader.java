/*
 * Background task that loads one page of up to ten goods for the current category, filter and
 * keyword, turns each JSON item into ContentValues through ChoiceGoodsInfo and stores them in the
 * local database. It reads filterValue, categoryId, inshopFilter, pageOffset and filterKeyword
 * from the activity and writes loadedCount, totalCount and pageOffset back. It sends 30001 and
 * 30008 at the start, then 20000 delayed 300 ms on success or 40001 on failure, and ends every run
 * with 30000 delayed 500 ms.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bravozo.miyou.model.ChoiceGoodsInfo;

class GoodsPageLoader implements Runnable
{
	final GoodsPopActivity activity;
	@Override
	public void run()
	{
		// Both counters are reset before the request, so a failed run leaves totalCount at 0, and
		// loadedCount at -1 unless the server sends a fail_code.
		activity.loadedCount = -1;
		activity.totalCount = 0;
		activity.messageHandler.sendEmptyMessage(30001);
		activity.messageHandler.sendEmptyMessage(30008);
		try
		{
			// The filter picks the call: "进店" passes "0", "不进店" uses the shorter overload, and
			// anything else passes "1". pageOffset is the offset.
			String response = "进店".equals(activity.filterValue)
					? activity.shareHelper.getRecommGoods(activity.userManager.getSessionId(), activity.categoryId, "", activity.inshopFilter, 10,
							activity.pageOffset, activity.filterKeyword, "0")
					: "不进店".equals(activity.filterValue) ? activity.shareHelper.getGoodsList(activity.userManager.getSessionId(),
							activity.categoryId, "", activity.inshopFilter, 10, activity.pageOffset, activity.filterKeyword)
							: activity.shareHelper.getRecommGoods(activity.userManager.getSessionId(), activity.categoryId, "",
									activity.inshopFilter, 10, activity.pageOffset, activity.filterKeyword, "1");
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getBoolean("success"))
			{
				JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("goods");
				ArrayList<ContentValues> values = new ArrayList<ContentValues>();
				for (int i = 0; i < jsonArray.length(); i++)
				{
					ChoiceGoodsInfo choiceGoodsInfo = ChoiceGoodsInfo.fromJson(activity.userManager.getUserName(),
							jsonArray.getJSONObject(i));
					values.add(choiceGoodsInfo.toContentValues(activity.shareHelper, activity.categoryId));
				}
				// Only the first page (offset 0) deletes the stored goods of this category before
				// inserting, so a refresh replaces them while later pages add to them.
				if(0==activity.pageOffset) {
					activity.dbHelper.deleteChoiceGoodsByType(activity.categoryId);
				}
                                 activity.totalCount=jsonArray.length();
                                 // totalCount is this page's size, and pageOffset advances by it, e.g. 10
                                 // then 20 after two full pages.
                                 activity.pageOffset += jsonArray.length();
				activity.dbHelper.insertChoiceGoods(values);
				activity.messageHandler.sendEmptyMessageDelayed(20000, 300);
			} else
			{
				activity.loadedCount = jsonObject.getInt("fail_code");
				activity.messageHandler.sendEmptyMessage(40001);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			activity.messageHandler.sendEmptyMessage(40001);
		}
		// Posted 500 ms out, this arrives after the 300 ms 20000 that a successful run posted just
		// before it.
		activity.messageHandler.sendEmptyMessageDelayed(30000, 500);
	}

	GoodsPageLoader(GoodsPopActivity activity) {
		this.activity=activity;
	}

	;
}
