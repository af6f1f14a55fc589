/*
 * Listener for the "already latest version" dialog's button; it only keeps the updater reference.
 */
package com.bravozo.miyou.utils;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final AppUpdater updater;

	ConfirmClickListener(AppUpdater appUpdater) {
		this.updater = appUpdater;
	}

	@Override
	public void onClick(View v) {

	}
}
