/*
 * Cancel listener passed to the ratio dialog and the remove-all dialog in ForceGoodsHandler; a
 * click on it runs no code here.
 */
package com.bravozo.miyou.activities;

import android.view.View;

//一键下架取消
class ForceGoodsCancelListener implements View.OnClickListener {
	final ForceGoodsHandler activity;

	ForceGoodsCancelListener(ForceGoodsHandler activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
