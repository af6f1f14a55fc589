/*
 * Passes the input's current text to submitRatio on each click, unchanged and possibly empty.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.EditText;

class ThreeGuideSubmitListener implements View.OnClickListener
{
	final ThreeGuideActivity activity;
	private final EditText input;

	ThreeGuideSubmitListener(ThreeGuideActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		activity.submitRatio(input.getText().toString());
	}
}
