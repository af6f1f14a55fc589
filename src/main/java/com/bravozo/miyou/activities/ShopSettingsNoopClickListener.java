/*
 * Click listener that does nothing when clicked; it stores the activity but never reads it.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ShopSettingsNoopClickListener implements View.OnClickListener
{
	final ShopSettingsActivity activity;

	ShopSettingsNoopClickListener(ShopSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
