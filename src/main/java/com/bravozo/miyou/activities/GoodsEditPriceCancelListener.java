/*
 * Empty click handler: onClick ignores the view and never uses the activity.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsEditPriceCancelListener implements View.OnClickListener {
	final GoodsActivity activity;

	GoodsEditPriceCancelListener(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
