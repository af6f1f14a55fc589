/*
 * Main-thread dispatcher for BindingListActivity that turns worker message codes into a list
 * refresh, a lazily created loading dialog, an error display and a reload after unbinding.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

class BindingListHandler extends Handler {
	
	final BindingListActivity bindingListActivity;

	BindingListHandler(BindingListActivity activity){
		super();
		this.bindingListActivity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20000:
			bindingListActivity.refreshList();
			break;
			
		case 30001:
			// The dialog is created only when absent and is nulled on dismiss in case 30000, so
			// repeated 30001 messages reuse one dialog and each new load gets a fresh one.
			if (bindingListActivity.loadingDialog == null) {
				bindingListActivity.loadingDialog = LoadingDialog.create(bindingListActivity, "数据加载中...");
			}
			bindingListActivity.loadingDialog.show();
			break;
			
		case 30000:
			bindingListActivity.bindingListView.stopRefresh();
			bindingListActivity.bindingListView.stopLoadMore();
			if (bindingListActivity.loadingDialog != null) {
				bindingListActivity.loadingDialog.dismiss();
				bindingListActivity.loadingDialog = null;
			}
			break;
			
		case 40000:
			// totalCount holds the server fail_code, or -1, written by the worker before it sent
			// 40000.
			ErrorMessages.getErrorMessage(bindingListActivity, bindingListActivity.totalCount);
			break;
			
		case 20001:
			// A successful unbind reloads the bindings from the server before showing the toast.
			bindingListActivity.loadBindings();
			ToastHelper.getInstance().show(bindingListActivity, "解绑成功");
			break;
		default:
			break;
		}
	}
}
