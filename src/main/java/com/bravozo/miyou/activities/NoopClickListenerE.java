package com.bravozo.miyou.activities;

import android.view.View;

/**
 * Empty click handler. The activity reference is never touched.
 */
class NoopClickListenerE implements View.OnClickListener {
	final GoodsActivity activity;

	NoopClickListenerE(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
