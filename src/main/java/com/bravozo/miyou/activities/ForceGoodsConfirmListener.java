/*
 * Confirm listener of the remove-all dialog; it reaches the activity through the handler's
 * activity field and calls loadCategories.
 */
package com.bravozo.miyou.activities;

import android.view.View;

//一键下架确定
class ForceGoodsConfirmListener implements View.OnClickListener {
	final ForceGoodsHandler activity;

	ForceGoodsConfirmListener(ForceGoodsHandler activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.activity.loadCategories();
	}
}
