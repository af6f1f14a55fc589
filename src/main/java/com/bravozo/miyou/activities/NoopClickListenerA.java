package com.bravozo.miyou.activities;

import android.view.View;

/**
 * Does nothing on click. The held activity is never used.
 */
class NoopClickListenerA implements View.OnClickListener {
	final GoodsActivity activity;

	NoopClickListenerA(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
