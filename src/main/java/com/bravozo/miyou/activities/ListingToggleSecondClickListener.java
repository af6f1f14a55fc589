/*
 * Chooses shelf options the same way as ListingToggleClickListener but anchors the popup on
 * headerInshopTextView. "进店" offers only "下架", "不进店" offers only "上架", and anything else offers
 * shelfOptions, so the header control behaves like the list one.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ListingToggleSecondClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if ("进店".equals(activity.searchKeyword)) {
            activity.showInshopPopup(activity.headerInshopTextView, new String[]{"下架"});
        } else if ("不进店".equals(activity.searchKeyword)) {
            activity.showInshopPopup(activity.headerInshopTextView, new String[]{"上架"});
        } else {
            activity.showInshopPopup(activity.headerInshopTextView, activity.shelfOptions);
        }
    }

    final GoodsActivity activity;

    ListingToggleSecondClickListener(GoodsActivity activity) {
        this.activity = activity;
    }
}
