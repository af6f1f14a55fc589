/*
 * Opens the same status popup choices as the header shelf button, but anchored on inshopText: only
 * off-shelf for "进店", only on-shelf for "不进店", and listingOptions for anything else.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopShelfListener implements View.OnClickListener {

  final GoodsPopActivity activity;

  GoodsPopShelfListener(GoodsPopActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String selectedFilter = activity.filterValue;
    if ("进店".equals(selectedFilter)) {
      activity.showStatusPopup(activity.inshopText, new String[] { "下架" });
    } else {
      if ("不进店".equals(selectedFilter)) {
        activity.showStatusPopup(activity.inshopText, new String[] { "上架" });
      } else {
        activity.showStatusPopup(activity.inshopText, activity.listingOptions);
      }
    }
  }

}
