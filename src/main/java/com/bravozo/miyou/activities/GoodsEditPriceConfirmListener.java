/*
 * On click, hands the EditText's text, read at click time rather than at construction, to the
 * activity's updateGoodsTitle along with the type fixed when the listener was built.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.EditText;

class GoodsEditPriceConfirmListener implements View.OnClickListener {
	final GoodsActivity activity;

	private final EditText editText;

	private final String type;

	GoodsEditPriceConfirmListener(GoodsActivity goodsActivity, EditText editText, String type) {
		this.activity = goodsActivity;
		this.editText = editText;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		activity.updateGoodsTitle(editText.getText().toString(), type);
	}
}
