/*
 * On click, forwards the fixed keyword "进店" to the activity's openGoodsDetail, together with the
 * type and filter map captured at construction.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import java.util.HashMap;

class OpenInStoreListener implements View.OnClickListener {
	final GoodsActivity activity;

	private final String type;

	private final HashMap filters;

	OpenInStoreListener(GoodsActivity goodsActivity, String type, HashMap filters) {
		this.activity = goodsActivity;
		this.type = type;
		this.filters = filters;
	}

	@Override
	public void onClick(View v) {
		activity.openGoodsDetail("进店", type, filters);
	}
}
