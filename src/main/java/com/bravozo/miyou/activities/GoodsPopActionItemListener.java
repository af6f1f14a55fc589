/*
 * Handles the two-row action popup on the goods list. It closes the popup first, then posts a what
 * code to the activity's handler, which opens the matching dialog.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class GoodsPopActionItemListener implements AdapterView.OnItemClickListener {
    
    final GoodsPopActivity activity;
    private final PopupWindow popupWindow;
    
    GoodsPopActionItemListener(GoodsPopActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.dismiss();
        switch (position) {
            case 0:
                /*判断当前上架状态*/
                if ("进店".equals(activity.filterValue)) {
                    activity.messageHandler.sendEmptyMessage(30007);
                } else {
                    if ("不进店".equals(activity.filterValue)) {
                        activity.messageHandler.sendEmptyMessage(30006);
                    } else {
                        activity.messageHandler.sendEmptyMessage(30006);
                    }
                }
                break;
            case 1:
                activity.messageHandler.sendEmptyMessage(30007);
                break;
        }
    }
}
