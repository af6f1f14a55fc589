/*
 * Opens the listing-status popup anchored on headerInshopText. It offers only "下架" when the filter
 * is "进店", only "上架" when the filter is "不进店", and the full listingOptions for any other filter
 * value.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopBulkShelfListener implements View.OnClickListener {

  final GoodsPopActivity activity;

  GoodsPopBulkShelfListener(GoodsPopActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String selectedFilter = activity.filterValue;
    if ("进店".equals(selectedFilter)) {
      activity.showStatusPopup(activity.headerInshopText, new String[] { "下架" });
    } else {
      if ("不进店".equals(selectedFilter)) {
        activity.showStatusPopup(activity.headerInshopText, new String[] { "上架" });
      } else {
        activity.showStatusPopup(activity.headerInshopText, activity.listingOptions);
      }
    }
  }

}
