/*
 * Click handler that opens the sort popup anchored on headerSortText, the header copy of the sort
 * label.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopSortListener implements View.OnClickListener {

  final GoodsPopActivity activity;

  GoodsPopSortListener(GoodsPopActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showSortPopup(activity.headerSortText, activity.sortOptions);
  }

}
