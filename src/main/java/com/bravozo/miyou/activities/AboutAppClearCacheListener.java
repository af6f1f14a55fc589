/*
 * Handles the clear-cache tap by showing an action sheet with one red item, whose selection goes
 * to ActionSheetSelectionListener.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.views.ActionSheetDialog;

//清除缓存
class AboutAppClearCacheListener implements View.OnClickListener {
	final AboutAppActivity activity;

	AboutAppClearCacheListener(AboutAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The back key cannot cancel the sheet, but a touch outside it still closes it; the
		// selection listener gets this object and, through it, the activity.
		new ActionSheetDialog(activity).builder()  
        .setTitle("确定要清除当前账号的缓存(图片、数据)？")
        .setCancelable(false).setCanceledOnTouchOutside(true)
        .addSheetItem("立即清除", ActionSheetDialog.SheetItemColor.Red,
                new ActionSheetSelectionListener(this)).show();
	}
}
