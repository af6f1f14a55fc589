/*
 * Applies the chosen sort row. It stores the row's label as sortOrder, has the handler update the
 * status and sort labels, closes the popup, sets the two sort fields, and reloads from the first
 * page.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class GoodsPopSortItemListener implements AdapterView.OnItemClickListener {

  final GoodsPopActivity activity;
  private final PopupWindow popupWindow;

  GoodsPopSortItemListener(GoodsPopActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.sortOrder = activity.sortOptions[position];
    activity.messageHandler.sendEmptyMessage(30004);
    activity.messageHandler.sendEmptyMessage(30005);
    popupWindow.dismiss();
    // Rows 1 and 2 set inshopFilter to asc or desc, and rows 3 and 4 set statusFilter. Row 0 and
    // any other position clear both, so at most one of the two fields is non-empty.
    switch (position) {
      case 0:
        activity.inshopFilter = "";
        activity.statusFilter = "";
        break;
      case 1:
        activity.inshopFilter = "asc";
        activity.statusFilter = "";
        break;
      case 2:
        activity.inshopFilter = "desc";
        activity.statusFilter = "";
        break;
      case 3:
        activity.inshopFilter = "";
        activity.statusFilter = "asc";
        break;
      case 4:
        activity.inshopFilter = "";
        activity.statusFilter = "desc";
        break;
      default:
        activity.inshopFilter = "";
        activity.statusFilter = "";
        break;
    }
    activity.pageOffset = 0;
    activity.loadGoods();
  }
}
