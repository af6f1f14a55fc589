/*
 * Negative-button listener for the unbind confirmation dialog; its click body is empty, so tapping
 * cancel starts no request.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class CancelUnbindListener implements View.OnClickListener {
	
	final UnbindConfirmListener unbindListener;

	CancelUnbindListener(UnbindConfirmListener listener){
		super();
		this.unbindListener=listener;
	}

	@Override
	public void onClick(View v) {
	}
	
}
