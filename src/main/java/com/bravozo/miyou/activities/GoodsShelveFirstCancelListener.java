/*
 * Click handler with no action; onClick returns at once without reading anything.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsShelveFirstCancelListener implements View.OnClickListener {
	final GoodsActivity activity;

	GoodsShelveFirstCancelListener(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
