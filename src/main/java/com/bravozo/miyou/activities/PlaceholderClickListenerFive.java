package com.bravozo.miyou.activities;

import android.view.View;

/**
 * A no-op click listener that holds only the activity.
 */
class PlaceholderClickListenerFive implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
    public void onClick(View v)
    {
    }
    PlaceholderClickListenerFive(GoodsPopActivity activity) {
		this.activity=activity;
	}
}
