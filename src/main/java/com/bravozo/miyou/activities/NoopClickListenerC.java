package com.bravozo.miyou.activities;

import android.view.View;

/**
 * Does nothing when clicked. The stored activity is never read.
 */
class NoopClickListenerC implements View.OnClickListener {
	final GoodsActivity activity;

	NoopClickListenerC(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
