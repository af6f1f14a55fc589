/*
 * On click, finishes GrassManualActivity and swaps the default exit transition for the right-push
 * in and out animations.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class GrassBackClickListener implements View.OnClickListener
{
	final GrassManualActivity activity;
	public void onClick(View v)
	{
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	GrassBackClickListener(GrassManualActivity activity) {
		this.activity=activity;
	}
}
