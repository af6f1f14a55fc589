/*
 * On click, opens the sort popup over the header sort label, listing activity.sortNames.
 */
package com.bravozo.miyou.activities;

import android.view.View;

//过滤事件
class ForceGoodsFilterListener implements View.OnClickListener {
	final ForceGoodsActivity activity;

	ForceGoodsFilterListener(ForceGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSortPopup(activity.headerSortText, activity.sortNames);
	}
}
