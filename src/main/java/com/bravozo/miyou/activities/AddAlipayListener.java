/*
 * Action-sheet item handler that starts BindingAccountActivity from BindingListActivity for adding
 * an Alipay account, with a left-push transition.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;

import com.bravozo.miyou.R;
import com.bravozo.miyou.views.ActionSheetDialog;

class AddAlipayListener implements ActionSheetDialog.OnItemClickListener {
	
	final BindingListActivity bindingListActivity;

	AddAlipayListener(BindingListActivity activity){
		super();
		this.bindingListActivity=activity;
	}

	@Override
	public void onItemClick(int position) {
		Intent intent = new Intent(bindingListActivity,	BindingAccountActivity.class);
		// False selects the non-bank-card form; AddBankCardListener is identical except that it
		// passes true.
		intent.putExtra("isBankcard", false);
		bindingListActivity.startActivity(intent);
		bindingListActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
