/*
 * Runs off the UI thread to fetch the category list for the current filterKeyword and rebuild the
 * activity's shared headerTypeData, reporting through messageHandler. It sends 30001 first and
 * 30000 last on every path, with 19999 after a successful rebuild or 40000 on failure in between.
 */
package com.bravozo.miyou.activities;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoryLoader implements Runnable
{
	final GoodsPopActivity activity;

	@Override
	public void run()
	{
		// -1 is left in place when an exception is caught; only a server failure replaces it with
		// fail_code.
		activity.loadedCount = -1;
		activity.messageHandler.sendEmptyMessage(30001);
		try
		{
			String response = activity.shareHelper.getCategoryListFromId(activity.userManager.getSessionId(), "1", activity.filterKeyword);
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getBoolean("success"))
			{
				JSONArray headerType = jsonObject.getJSONObject("data").getJSONArray("categorys");
				// The list is cleared and an entry with an empty id is added first, so position 0
				// always maps to an empty categoryId and server categories start at position 1.
				activity.headerTypeData.clear();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", "");
				map.put("type", "全部商品");
				activity.headerTypeData.add(map);
				for (int i = 0; i < headerType.length(); i++)
				{
					map = new HashMap<String, String>();
					map.put("id", headerType.getJSONObject(i).getString("id"));
					map.put("type", headerType.getJSONObject(i).getString("name"));
					activity.headerTypeData.add(map);
				}
				activity.messageHandler.sendEmptyMessage(19999);
			} else
			{
				activity.loadedCount = jsonObject.getInt("fail_code");
				activity.messageHandler.sendEmptyMessage(40000);
			}

		} catch (Exception e)
		{
			// Exceptions are logged and send 40000 like the server-failure branch.
			// 30000 still follows.
			e.printStackTrace();
			activity.messageHandler.sendEmptyMessage(40000);
		}
		activity.messageHandler.sendEmptyMessage(30000);
	}
	CategoryLoader(GoodsPopActivity activity) {this.activity=activity;}
}
