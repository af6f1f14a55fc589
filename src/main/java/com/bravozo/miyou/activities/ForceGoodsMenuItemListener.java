/*
 * Handles the popup menu. It closes the popup, then position 0 posts 30006 for the shelve-all
 * ratio dialog and position 1 posts 30007 for the remove-all confirmation; other positions do
 * nothing.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

//点击事件
class ForceGoodsMenuItemListener implements AdapterView.OnItemClickListener {
	final ForceGoodsActivity activity;
	private final PopupWindow popupWindow;

	ForceGoodsMenuItemListener(ForceGoodsActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		popupWindow.dismiss();
		switch (position) {
		case 0:
			activity.handler.sendEmptyMessage(30006);
			break;
		case 1:
			//一键下架
			activity.handler.sendEmptyMessage(30007);
			break;
		default:
			break;
		}
	}
}
