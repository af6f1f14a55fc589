/*
 * On click, calls openInshopActivity with the 进店 literal plus the type and filters map captured at
 * construction; the map is kept by reference, not copied.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import java.util.HashMap;

class ShopFilterClickListener implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
	public void onClick(View v)
	{
		activity.openInshopActivity("进店", type, filters);
	}
	ShopFilterClickListener(GoodsPopActivity activity, String type, HashMap filters) {
		this.activity=activity;
		this.type=type;
		this.filters=filters;
	}

	private final String type;
	private final HashMap filters;
}
