/*
 * Fills the bank name field from bankNames at the index fixed at construction whenever an action
 * sheet item is picked.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.ActionSheetDialog;

class BindingAccountSelectListener implements ActionSheetDialog.OnItemClickListener
{
	final BindingAccountActivity activity;
	private final int index;

	BindingAccountSelectListener(BindingAccountActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onItemClick(int position) {
		// The clicked position is ignored, and the cursor is then placed after the name's last
		// character.
		activity.bankNameEdit.setText(BindingAccountActivity.bankNames[index]);
		activity.bankNameEdit.setSelection(BindingAccountActivity.bankNames[index].length());
	}
}
