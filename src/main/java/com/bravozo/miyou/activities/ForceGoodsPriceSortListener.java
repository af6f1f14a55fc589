/*
 * On click, opens the in-shop filter popup over inshopText with shelfStatusNames;
 * ForceGoodsSortListener opens the same popup over the header label.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ForceGoodsPriceSortListener implements View.OnClickListener {
	final ForceGoodsActivity activity;

	ForceGoodsPriceSortListener(ForceGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showInshopPopup(activity.inshopText, activity.shelfStatusNames);
	}
}
