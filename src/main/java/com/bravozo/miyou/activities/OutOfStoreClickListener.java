/*
 * On click, calls the activity's modifyGoodsField with the fixed keyword "不进店" and the type and
 * value captured when the listener was built.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class OutOfStoreClickListener implements View.OnClickListener {
	final GoodsActivity activity;

	private final String type;

	private final String value;

	OutOfStoreClickListener(GoodsActivity goodsActivity, String type, String value) {
		this.activity = goodsActivity;
		this.type = type;
		this.value = value;
	}

	@Override
	public void onClick(View v) {
		activity.modifyGoodsField("不进店", type, value);
	}
}
