/*
 * Moves from the what's-new pages to the guide screen and finishes this one, so back does not
 * return here; the leftward slide follows.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;

import com.bravozo.miyou.R;

class WhatsnewGuideListener implements View.OnClickListener
{
	final WhatsnewPagesActivity activity;

	WhatsnewGuideListener(WhatsnewPagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GuideActivity.class);
		activity.startActivity(intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
