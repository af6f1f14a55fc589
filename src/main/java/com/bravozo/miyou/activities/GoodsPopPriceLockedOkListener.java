/*
 * Empty click listener: onClick ignores the view and changes no activity state.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopPriceLockedOkListener implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
    public void onClick(View v)
    {
    }
    GoodsPopPriceLockedOkListener(GoodsPopActivity activity) {
		this.activity=activity;
	}
}
