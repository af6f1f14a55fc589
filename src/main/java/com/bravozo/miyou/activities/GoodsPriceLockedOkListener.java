/*
 * Empty click handler; the activity passed in is kept but never used.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPriceLockedOkListener implements View.OnClickListener {
	final GoodsActivity activity;

	GoodsPriceLockedOkListener(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
