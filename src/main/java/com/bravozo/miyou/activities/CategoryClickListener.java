/*
 * Reacts to a tap on a category: stores that entry's name and id on the activity, highlights it in
 * the grid adapter, posts 30004, then reloads goods starting from the first page.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

class CategoryClickListener implements AdapterView.OnItemClickListener {
	final GoodsActivity activity;

	CategoryClickListener(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.categoryName = (String) activity.categoryList.get(position).get("type");
		activity.categoryId = (String) activity.categoryList.get(position).get("id");
		activity.goodsGridAdapter.setSelectedType(activity.categoryName);
		activity.goodsGridAdapter.notifyDataSetChanged();
		activity.goodsHandler.sendEmptyMessage(30004);
		// Unlike CategorySelectClickListener, goodsList is not cleared here before the reload.
		activity.pageOffset = 0;
		activity.loadGoodsPage();
	}

}
