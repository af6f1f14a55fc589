/*
 * Applies a sort chosen in GoodsActivity's popup. It stores the label, posts 30004 and 30005 so
 * GoodsMessageHandler refreshes the status and sort labels, closes the popup, sets the two
 * sort-direction fields, and reloads from offset 0.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class SortPopupItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsActivity activity;
    private final PopupWindow popup;

    SortPopupItemClickListener(GoodsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes sortOptions directly, so the popup rows must follow that array's order.
        // sortOrder is set before the messages are posted, so both label updates read the new
        // value.
        activity.sortOrder = activity.sortOptions[position];
        activity.goodsHandler.sendEmptyMessage(30004);
        activity.goodsHandler.sendEmptyMessage(30005);
        popup.dismiss();
        // At most one of shareLink and shareTitle is non-empty. Rows 1 and 2 set shareLink to
        // "asc" or "desc", rows 3 and 4 set shareTitle, and row 0 or any other row clears both.
        switch (position) {
            case 0:
                activity.shareLink = "";
                activity.shareTitle = "";
                break;
            case 1:
                activity.shareLink = "asc";
                activity.shareTitle = "";
                break;
            case 2:
                activity.shareLink = "desc";
                activity.shareTitle = "";
                break;
            case 3:
                activity.shareLink = "";
                activity.shareTitle = "asc";
                break;
            case 4:
                activity.shareLink = "";
                activity.shareTitle = "desc";
                break;
            default:
                activity.shareLink = "";
                activity.shareTitle = "";
                break;
        }
        // Offset 0 makes loadGoodsPage start at the first page for the new order.
        activity.pageOffset = 0;
        activity.loadGoodsPage();
    }
}
