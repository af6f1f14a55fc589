/*
 * Listener attached to the "got it" button of the update-error dialog; it only keeps a reference
 * to the updater that built it.
 */
package com.bravozo.miyou.utils;

import android.view.View;

class AcknowledgeClickListener implements View.OnClickListener {
	final AppUpdater updater;

	AcknowledgeClickListener(AppUpdater appUpdater) {
		this.updater = appUpdater;
	}

	@Override
	public void onClick(View v) {

	}
}
