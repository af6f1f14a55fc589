/*
 * On click, opens the in-shop filter popup over the header label headerInshopText, listing
 * shelfStatusNames.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ForceGoodsSortListener implements View.OnClickListener {
	final ForceGoodsActivity activity;

	ForceGoodsSortListener(ForceGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showInshopPopup(activity.headerInshopText, activity.shelfStatusNames);
	}
}
