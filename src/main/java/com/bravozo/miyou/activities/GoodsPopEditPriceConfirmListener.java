/*
 * On click, reads the current text of the bound EditText and passes it with the fixed goodsType to
 * the activity's saveEditedValue.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.EditText;

class GoodsPopEditPriceConfirmListener implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
	public void onClick(View v)
	{
		// The text is read at click time, not at construction, so it holds whatever the user last
		// typed.
		activity.saveEditedValue(inputField.getText().toString(), goodsType);
	}
	GoodsPopEditPriceConfirmListener(GoodsPopActivity activity, EditText inputField, String goodsType) {
		this.activity=activity;
		this.inputField=inputField;
		this.goodsType=goodsType;
	}

	private final  EditText inputField;
	private final String goodsType;
}
