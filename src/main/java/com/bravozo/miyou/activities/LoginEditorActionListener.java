/*
 * Starts a login when the keyboard's Done action fires; returning true consumes that action, while
 * any other action id returns false and is left to default handling.
 */
package com.bravozo.miyou.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener
{
	final LoginActivity activity;
	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent)
	{
		if (id == EditorInfo.IME_ACTION_DONE)
		{
			activity.attemptLogin();
			return true;
		}
		return false;

	}

	LoginEditorActionListener(LoginActivity activity) {
		this.activity=activity;
	}
}
