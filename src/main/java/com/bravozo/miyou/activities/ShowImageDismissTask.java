/*
 * Dismisses the given loading dialog when run, for example when posted to a handler; the activity
 * reference is stored but not read.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.ImageLoadingDialog;

class ShowImageDismissTask implements Runnable
{
	final ShowImageActivity activity;
	private final ImageLoadingDialog dialog;

	ShowImageDismissTask(ShowImageActivity activity, ImageLoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.dismiss();
	}
}
