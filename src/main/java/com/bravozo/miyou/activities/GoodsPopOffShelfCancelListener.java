/*
 * Holds the activity but has an empty onClick, so a click on the button it is set on changes
 * nothing.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopOffShelfCancelListener implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
    public void onClick(View v)
    {
    }
    GoodsPopOffShelfCancelListener(GoodsPopActivity activity) {
		this.activity=activity;
	}
}
