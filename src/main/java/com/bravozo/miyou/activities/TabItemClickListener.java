/*
 * Does the same filter pick as TabItemClearClickListener, but goodsList is not cleared, so
 * existing rows stay in the list while the first page reloads.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.adapter.CategorySortAdapter;

class TabItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsActivity activity;

	private final CategorySortAdapter adapter;

	TabItemClickListener(GoodsActivity goodsActivity, CategorySortAdapter adapter) {
		this.activity = goodsActivity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes inshopOptions and also chooses the keyword below, so the array order
		// must match the switch cases.
		activity.defaultStatus = activity.inshopOptions[position];
		adapter.setSelected(activity.defaultStatus);
		adapter.notifyDataSetChanged();
		activity.goodsHandler.sendEmptyMessage(30004);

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
		activity.pageOffset = 0;
		activity.loadGoodsPage();
	}
}
