/*
 * Does the same category pick as CategoryClickListener, except that goodsList is emptied first, so
 * rows of the previous category are gone before the new load starts.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

class CategorySelectClickListener implements AdapterView.OnItemClickListener {
	final GoodsActivity activity;

	CategorySelectClickListener(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.categoryName = (String) activity.categoryList.get(position).get("type");
		activity.categoryId = (String) activity.categoryList.get(position).get("id");
		activity.goodsGridAdapter.setSelectedType(activity.categoryName);
		activity.goodsGridAdapter.notifyDataSetChanged();
		activity.goodsHandler.sendEmptyMessage(30004);
		// Clearing must come before the offset reset and the load so the old category's rows do
		// not stay in the list.
		activity.goodsList.clear();
		activity.pageOffset = 0;
		activity.loadGoodsPage();
	}
}
