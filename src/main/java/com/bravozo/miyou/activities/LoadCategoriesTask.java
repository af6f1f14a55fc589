/*
 * Background job that fetches the categories for categoryFrom, rebuilds categoryList with a
 * leading entry for all goods, and reports through goodsHandler: 30001 first, then 19999 on
 * success or 40000 on failure, and 30000 last in every case.
 */
package com.bravozo.miyou.activities;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadCategoriesTask implements Runnable {
	final GoodsActivity activity;

	LoadCategoriesTask(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void run() {
		activity.pageSize = -1;
		activity.goodsHandler.sendEmptyMessage(30001);
		try {
			String result = activity.userManager.getCategoryListFromId(activity.sessionManager.getSessionId(), "1", activity.categoryFrom);
			JSONObject info = new JSONObject(result);
			if (info.getBoolean("success")) {
				JSONArray array = info.getJSONObject("data").getJSONArray("categorys");
				activity.categoryList.clear();// 清空数据，单独加载一次

				// 添加“全部”分类
				HashMap<String, String> hashmap1 = new HashMap<String, String>();
				// This entry takes index 0 with an empty id, so server categories start at index 1
				// in categoryList, and picking it copies "" into categoryId.
				hashmap1.put("id", "");
				hashmap1.put("type", "全部商品");
				activity.categoryList.add(hashmap1);

				// Each server category keeps its id and stores its name under the "type" key that
				// the category click listeners read back.
				for (int i = 0; i < array.length(); i++) {
					HashMap<String, String> hashmap2 = new HashMap<String, String>();
					hashmap2.put("id", array.getJSONObject(i).getString("id"));
					hashmap2.put("type", array.getJSONObject(i).getString("name"));
					activity.categoryList.add(hashmap2);
				}
				activity.goodsHandler.sendEmptyMessage(19999);
			} else {
				activity.pageSize = info.getInt("fail_code");// 获取失败的返回码
				activity.goodsHandler.sendEmptyMessage(40000);
			}
		} catch (Exception e) {
			// An exception sends the 40000 message, followed by the final 30000.
			e.printStackTrace();
			activity.goodsHandler.sendEmptyMessage(40000);
		}
		activity.goodsHandler.sendEmptyMessage(30000);
	}
}
