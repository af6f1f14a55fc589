/*
 * Holds the activity but has an empty onClick, so a click on the button it is set on leaves all
 * state as it was.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopShelveFirstCancelListener implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
    public void onClick(View v)
    {
    }
    GoodsPopShelveFirstCancelListener(GoodsPopActivity activity) {
		this.activity=activity;
	}
}
