/*
 * Click handler whose onClick body is empty, so a click changes nothing here.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsOffShelfCancelListener implements View.OnClickListener {
	final GoodsActivity activity;

	GoodsOffShelfCancelListener(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
