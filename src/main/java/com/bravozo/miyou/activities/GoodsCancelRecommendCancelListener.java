/*
 * Click handler with an empty onClick; the stored activity reference is never read.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsCancelRecommendCancelListener implements View.OnClickListener {
	final GoodsActivity activity;

	GoodsCancelRecommendCancelListener(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
