/*
 * Each instance is bound to one type and value pair, so every item or dialog needs its own
 * listener.
 */
package com.bravozo.miyou.activities;

import android.view.View;

/**
 * Calls unshelveGoods with the type and value fixed at construction.
 */
class GoodsCancelRecommendConfirmListener implements View.OnClickListener {
	final GoodsActivity activity;

	private final String type;

	private final String value;

	GoodsCancelRecommendConfirmListener(GoodsActivity goodsActivity, String type, String value) {
		this.activity = goodsActivity;
		this.type = type;
		this.value = value;
	}

	@Override
	public void onClick(View v) {
		// Reads nothing from the clicked view, so repeated clicks send the same pair.
		activity.unshelveGoods(type, value);
	}
}
