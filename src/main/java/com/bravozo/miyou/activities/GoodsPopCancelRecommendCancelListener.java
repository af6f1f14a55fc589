/*
 * Holds the activity but has an empty onClick, so the button it is set on changes no state when
 * clicked.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopCancelRecommendCancelListener implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
    public void onClick(View v)
    {
    }
    GoodsPopCancelRecommendCancelListener(GoodsPopActivity activity) {
		this.activity=activity;
	}
}
