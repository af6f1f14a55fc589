/*
 * On click, passes the ratio field's current text to addAllGoods on the handler's activity.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.EditText;

//一键上架确定
class ForceGoodsRatioConfirmListener implements View.OnClickListener {
	final ForceGoodsHandler handler;
	private final EditText ratioInput;

	ForceGoodsRatioConfirmListener(ForceGoodsHandler handler, EditText ratioInput) {
		this.handler = handler;
		this.ratioInput = ratioInput;
	}

	@Override
	public void onClick(View v) {
		// Not validated here, so an empty field sends an empty string.
		handler.activity.addAllGoods(ratioInput.getText().toString());
	}
}
