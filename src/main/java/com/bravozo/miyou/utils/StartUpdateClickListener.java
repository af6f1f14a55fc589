/*
 * Listener for the update dialog's "update" button; it opens the progress dialog, which also
 * starts the download.
 */
package com.bravozo.miyou.utils;

import android.view.View;

class StartUpdateClickListener implements View.OnClickListener {
	final AppUpdater updater;

	StartUpdateClickListener(AppUpdater appUpdater) {
		this.updater = appUpdater;
	}

	@Override
	public void onClick(View v) {
		updater.showDownloadDialog();
	}
}
