/*
 * Click listener with an empty onClick; the stored activity is never read.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ThreeGuideNoopClickListener implements View.OnClickListener
{
	final ThreeGuideActivity activity;

	ThreeGuideNoopClickListener(ThreeGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
