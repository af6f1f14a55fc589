/*
 * On click, passes the fixed 不进店 literal with the type and goodsId captured at construction to the
 * activity's saveGoodsInfo.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class NoShopFilterClickListener implements android.view.View.OnClickListener
{
	final GoodsPopActivity activity;
	public void onClick(View v)
	{
		activity.saveGoodsInfo("不进店", type, goodsId);
	}
	NoShopFilterClickListener(GoodsPopActivity activity
			, String type, String goodsId) {
		this.activity=activity;
		this.type=type;
		this.goodsId=goodsId;
	}

	private final String type;
	private final String goodsId;
}
