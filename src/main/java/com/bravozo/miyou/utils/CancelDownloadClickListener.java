/*
 * Stops an in-progress download by raising the updater's cancel flag and closing the shared
 * progress dialog.
 */
package com.bravozo.miyou.utils;

import android.view.View;

class CancelDownloadClickListener implements View.OnClickListener {
	final AppUpdater updater;

	CancelDownloadClickListener(AppUpdater appUpdater) {
		this.updater = appUpdater;
	}

	@Override
	public void onClick(View v) {
		// The download loop sees this flag only after its current chunk, so one more chunk may be
		// written.
		updater.cancelled = true;
		AppUpdater.progressDialog.dismiss();
	}
}
