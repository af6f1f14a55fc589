/*
 * Handles a pick in the in-shop filter list: marks the chosen option in the adapter, maps the
 * position to searchKeyword, empties goodsList and reloads from offset 0.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.adapter.CategorySortAdapter;

class TabItemClearClickListener implements AdapterView.OnItemClickListener {
	final GoodsActivity activity;

	private final CategorySortAdapter adapter;

	TabItemClearClickListener(GoodsActivity goodsActivity, CategorySortAdapter adapter) {
		this.activity = goodsActivity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.defaultStatus = activity.inshopOptions[position];
		adapter.setSelected(activity.defaultStatus);
		adapter.notifyDataSetChanged();
		activity.goodsHandler.sendEmptyMessage(30004);

		// Position 1 maps to "进店", 2 maps to "不进店", and 0 or any other position maps to the empty
		// keyword, which LoadGoodsTask sends to searchGoodsFromId.
		switch (position) {
		case 0:
			activity.searchKeyword = "";
			break;
		case 1:
			activity.searchKeyword = "进店";
			break;
		case 2:
			activity.searchKeyword = "不进店";
			break;
		default:
			activity.searchKeyword = "";
			break;
		}
		activity.goodsList.clear();// 清空数据，单独加载一次
		activity.pageOffset = 0;
		activity.loadGoodsPage();
	}
}
