/*
 * Loads one page of goods on a background thread: picks the server query from searchKeyword,
 * converts each returned item to ContentValues, saves them locally and advances the paging
 * counters. Through goodsHandler it sends 30001 and 30008 first, 20000 after 300 ms on success,
 * 40001 on failure, and 30000 after 500 ms in every case.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import com.bravozo.miyou.model.ChoiceGoodsInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadGoodsTask implements Runnable {
	final GoodsActivity activity;

	LoadGoodsTask(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageSize = -1;
		// lastPageCount is set only after a successful parse, so a failed load leaves it at 0.
		activity.lastPageCount = 0;
		activity.goodsHandler.sendEmptyMessage(30001);
		activity.goodsHandler.sendEmptyMessage(30008);
		try {
			String result;

			// "进店" calls getRecommGoods and "不进店" calls getGoodsList, both with shareLink; any
			// other keyword uses searchGoodsFromId, and each call asks for 10 items from
			// pageOffset.
			if ("进店".equals(activity.searchKeyword)) {
				result = activity.userManager.getRecommGoods(activity.sessionManager.getSessionId(), activity.categoryId, "", activity.shareLink, 10,
						activity.pageOffset, activity.categoryFrom, "");
			} else if ("不进店".equals(activity.searchKeyword)) {
				result = activity.userManager.getGoodsList(activity.sessionManager.getSessionId(), activity.categoryId, "", activity.shareLink, 10,
						activity.pageOffset, activity.categoryFrom);
			} else {
				result = activity.userManager.searchGoodsFromId(activity.sessionManager.getSessionId(), activity.categoryId, "", 10, activity.pageOffset,
						activity.categoryFrom);
			}

			JSONObject info = new JSONObject(result);
			if (info.getBoolean("success")) {
				JSONArray array = info.getJSONObject("data").getJSONArray("goods");
				ArrayList<ContentValues> listGoodsInfo = new ArrayList<ContentValues>();
				for (int i = 0; i < array.length(); i++) {
					listGoodsInfo.add(ChoiceGoodsInfo.fromJson(activity.sessionManager.getUserName(), array.getJSONObject(i))
							.toContentValues(activity.userManager, activity.categoryId));
				}
				// Only a load at offset 0 deletes this category's stored rows; for example, 10
				// results at offset 0 replace them and move the offset to 10, so the next call
				// appends.
				if (activity.pageOffset == 0)
					activity.goodsDbHelper.deleteChoiceGoodsByType(activity.categoryId);// 当下拉刷新的时候清空该分类之前的数据
				activity.lastPageCount = array.length();
				activity.pageOffset += array.length();
				activity.goodsDbHelper.insertChoiceGoods(listGoodsInfo);
				activity.goodsHandler.sendEmptyMessageDelayed(20000, 300);
			} else {
				activity.pageSize = info.getInt("fail_code");// 获取失败的返回码
				activity.goodsHandler.sendEmptyMessage(40001);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.goodsHandler.sendEmptyMessage(40001);
		}
		activity.goodsHandler.sendEmptyMessageDelayed(30000, 500);
	}
}
