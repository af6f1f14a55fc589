/*
 * Button listener with an empty onClick, used as the confirm action of the code-sent dialog.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class WithdrawalsNoopClickListener implements View.OnClickListener
{
	final WithdrawalsHandler handler;

	WithdrawalsNoopClickListener(WithdrawalsHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {

	}
}
