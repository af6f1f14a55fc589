/*
 * Opens the shelf popup anchored on inshopTextView, with options chosen by searchKeyword. "进店"
 * offers only "下架", "不进店" offers only "上架", and any other keyword, including null, offers the full
 * shelfOptions array.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ListingToggleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if ("进店".equals(activity.searchKeyword)) {
            activity.showInshopPopup(activity.inshopTextView, new String[]{"下架"});
        } else if ("不进店".equals(activity.searchKeyword)) {
            activity.showInshopPopup(activity.inshopTextView, new String[]{"上架"});
        } else {
            activity.showInshopPopup(activity.inshopTextView, activity.shelfOptions);
        }
    }

    final GoodsActivity activity;

    ListingToggleClickListener(GoodsActivity activity) {
        this.activity = activity;
    }
}
