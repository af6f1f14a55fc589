/*
 * Swipe-menu handler for binding rows that asks for confirmation before unbinding. Its dialog's
 * cancel button runs no code, and its confirm button starts the unbind for the tapped row.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.IOSAlertDialog;
import com.bravozo.miyou.views.SwipeMenu;
import com.bravozo.miyou.views.SwipeMenuListView;

class UnbindConfirmListener implements SwipeMenuListView.OnMenuItemClickListener{
	
	final BindingListActivity bindingListActivity;

	UnbindConfirmListener(BindingListActivity activity){
		super();
		this.bindingListActivity=activity;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The id is captured as a string when the menu is tapped, so a later change to the
		// bindings list does not change which binding this dialog removes.
		final String bindingId = bindingListActivity.bindings.get(position).get("id");
		new IOSAlertDialog(bindingListActivity).builder()
		.setMsg("确定解绑银行卡吗？")
		.setNegativeButton("取消", new CancelUnbindListener(this))
		.setPositiveButton("确定", new ConfirmUnbindListener(this, bindingId))
		.show();
	}
}
