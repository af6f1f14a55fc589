/*
 * On click, calls the activity's cancelRecommendAsync with the type and goodsId fixed at
 * construction; the clicked view itself is ignored.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class TypeFilterClickListener implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
	public void onClick(View v)
	{
		activity.cancelRecommendAsync(type, goodsId);
	}
	TypeFilterClickListener(GoodsPopActivity activity
			, String type, String goodsId) {
		this.activity=activity;
		this.type=type;
		this.goodsId=goodsId;
	}

	private final String type;
	private final String goodsId;
}
