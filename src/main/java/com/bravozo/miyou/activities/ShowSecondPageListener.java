/*
 * Click handler that moves the host's pager to index 1, the page after the one
 * ShowFirstPageListener selects.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ShowSecondPageListener implements View.OnClickListener {
	final GoodsAndAdvActivity activity;

	ShowSecondPageListener(GoodsAndAdvActivity goodsAndAdvActivity) {
		this.activity = goodsAndAdvActivity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(1);
	}
}
