package com.bravozo.miyou.activities;

import android.view.View;

/**
 * onClick does nothing. Setting this listener still makes the view clickable.
 */
class PlaceholderClickListenerOne implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
    public void onClick(View v)
    {
    }
    PlaceholderClickListenerOne(GoodsPopActivity activity) {
		this.activity=activity;
	}
}
