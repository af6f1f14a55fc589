/*
 * Loads a page of up to 10 goods for categoryId with the chosen keyword, starting at pageOffset,
 * then converts and caches them. It posts 30001 and 30008 first, then 20000 after 300 ms on
 * success or 40001 at once on failure, and 30000 after 500 ms in every case.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import com.bravozo.miyou.model.ChoiceGoodsInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//加载数据
class ForceGoodsLoadTask implements Runnable {
	final ForceGoodsActivity activity;

	ForceGoodsLoadTask(ForceGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		//执行加载
		activity.loadedCount = -1;
		activity.lastPageSize = 0;
		activity.handler.sendEmptyMessage(30001);
		activity.handler.sendEmptyMessage(30008);
		try {
			String response = activity.shareHelper.getForceGoods(
					activity.userSession.getSessionId(), 
					activity.categoryId,
					"",
					activity.keyword,
					10, 
					activity.pageOffset);
			System.out.println(response);
			JSONObject result = new JSONObject(response);
			if (result.getBoolean("success")) {
				// 解析
				JSONArray array = result.getJSONObject("data")
						.getJSONArray("goods");
				ArrayList<ContentValues> arrays = new ArrayList<ContentValues>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					ChoiceGoodsInfo product = ChoiceGoodsInfo.fromJson(
							activity.userSession.getUserName(), item);
					arrays.add(product.toContentValues(activity.shareHelper,
							activity.categoryId));
				}
				// Only a first page clears cached goods, and only for this category.
				if (activity.pageOffset == 0) {
					//先清空数据
					activity.goodsCache.deleteChoiceGoodsByType(activity.categoryId);
				}
				activity.lastPageSize = array.length();
				activity.pageOffset += array.length();
				activity.goodsCache.insertChoiceGoods(arrays);
				// The 300 ms delay is shorter than the 500 ms finish message, so the list is
				// redrawn before the dialog closes.
				activity.handler.sendEmptyMessageDelayed(20000, 300);
			} else {
				activity.loadedCount = result.getInt("fail_code");
				activity.handler.sendEmptyMessage(40001);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(40001);
		}
		activity.handler.sendEmptyMessageDelayed(30000, 500);
	}
}
