/*
 * Click handler that opens the sort popup anchored on sortText, using the activity's sortOptions.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopFilterListener implements View.OnClickListener {

  final GoodsPopActivity activity;

  GoodsPopFilterListener(GoodsPopActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showSortPopup(activity.sortText, activity.sortOptions);
  }

}
