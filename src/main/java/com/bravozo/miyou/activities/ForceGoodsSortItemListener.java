/*
 * Applies a sort choice. It records the choice's name, posts 30004 and 30005 to relabel the status
 * and sort texts, closes the popup, sets keyword and searchText from the position, and reloads
 * from offset 0.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

//排序事件
class ForceGoodsSortItemListener implements AdapterView.OnItemClickListener {
	final ForceGoodsActivity activity;
	private final PopupWindow popupWindow;

	ForceGoodsSortItemListener(ForceGoodsActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.sortOrder = activity.sortNames[position];
		activity.handler.sendEmptyMessage(30004);
		activity.handler.sendEmptyMessage(30005);
		popupWindow.dismiss();
		// Positions 1 and 2 set keyword to asc or desc, positions 3 and 4 set searchText, and 0 or
		// any other position clears both; for example, position 4 gives keyword "" and searchText
		// "desc".
		switch (position) {
		case 0:
			activity.keyword = "";
			activity.searchText = "";
			break;
		case 1:
			activity.keyword = "asc";
			activity.searchText = "";
			break;
		case 2:
			activity.keyword = "desc";
			activity.searchText = "";
			break;
		case 3:
			activity.keyword = "";
			activity.searchText = "asc";
			break;
		case 4:
			activity.keyword = "";
			activity.searchText = "desc";
			break;
		default:
			activity.keyword = "";
			activity.searchText = "";
			break;
		}
		activity.pageOffset = 0;
		activity.loadGoods();
	}
}
