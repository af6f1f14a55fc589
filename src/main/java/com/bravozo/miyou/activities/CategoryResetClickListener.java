/*
 * Applies a tapped category from headerTypeData by storing its type and id on the activity,
 * highlighting it in goodsAdapter and sending 30004, then discards the loaded goods and restarts
 * paging from offset 0.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class CategoryResetClickListener implements AdapterView.OnItemClickListener
{
	final GoodsPopActivity activity;

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		activity.allCategory = (String) ((HashMap) activity.headerTypeData.get(position)).get("type");
		activity.categoryId = (String) ((HashMap) activity.headerTypeData.get(position)).get("id");
		activity.goodsAdapter.setSelectedType(activity.allCategory);
		activity.goodsAdapter.notifyDataSetChanged();
		activity.messageHandler.sendEmptyMessage(30004);
		// Unlike GoodsPopCategoryClickListener, goodsList is emptied before the reload.
		activity.goodsList.clear();
		activity.pageOffset = 0;
		activity.loadGoods();

	}
	CategoryResetClickListener(GoodsPopActivity a) {activity=a;};
}
