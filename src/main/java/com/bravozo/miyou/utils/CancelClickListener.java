/*
 * Listener for the update dialog's cancel button; it only keeps the updater reference.
 */
package com.bravozo.miyou.utils;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final AppUpdater updater;

	CancelClickListener(AppUpdater appUpdater) {
		this.updater = appUpdater;
	}

	@Override
	public void onClick(View v) {
	}
}
