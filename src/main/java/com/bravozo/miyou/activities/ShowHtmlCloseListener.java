/*
 * Closes the page on click with a rightward slide, set right after finish so that it applies to
 * this exit.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class ShowHtmlCloseListener implements View.OnClickListener
{
	final ShowHtmlActivity activity;

	ShowHtmlCloseListener(ShowHtmlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
