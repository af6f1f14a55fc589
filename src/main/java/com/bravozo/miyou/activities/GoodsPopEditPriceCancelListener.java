/*
 * Holds the activity but has an empty onClick, so a click leaves the price and all activity state
 * unchanged.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopEditPriceCancelListener implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
    public void onClick(View v)
    {
    }
    GoodsPopEditPriceCancelListener(GoodsPopActivity activity) {
		this.activity=activity;
	}
}
