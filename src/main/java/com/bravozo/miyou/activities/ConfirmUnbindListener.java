/*
 * Positive-button listener for the unbind dialog that starts UnbindRunnable on a new thread for
 * the captured binding id, keeping the network call off the UI thread.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ConfirmUnbindListener implements View.OnClickListener {
	
	final UnbindConfirmListener unbindListener;

	ConfirmUnbindListener(UnbindConfirmListener listener, String id){
		super();
		this.unbindListener=listener;
		this.id=id;
	}
	
	private final String id;

	@Override
	public void onClick(View v) {
		new Thread(new UnbindRunnable(this, id)).start();
	}
}
