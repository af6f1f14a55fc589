/*
 * Click handler that switches the host's pager to page 0; ShowSecondPageListener does the same for
 * page 1.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ShowFirstPageListener implements View.OnClickListener {
	final GoodsAndAdvActivity activity;

	ShowFirstPageListener(GoodsAndAdvActivity goodsAndAdvActivity) {
		this.activity = goodsAndAdvActivity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(0);
	}
}
