/*
 * Item listener for GoodsActivity's batch-action popup. It closes the popup, then sends
 * goodsHandler a message code that GoodsMessageHandler turns into either the ratio edit dialog
 * (30006) or the batch off-shelf confirmation (30007).
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class BatchActionPopupItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsActivity activity;
    private final PopupWindow popup;

    BatchActionPopupItemClickListener(GoodsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.dismiss();
        switch (position) {
            case 0:
                // Row 0 depends on searchKeyword: "进店" sends 30007, while "不进店" and any other
                // value send 30006. Row 1 always sends 30007, and positions above 1 send nothing.
                if ("进店".equals(activity.searchKeyword)) {
                    activity.goodsHandler.sendEmptyMessage(30007);
                } else if ("不进店".equals(activity.searchKeyword)) {
                    activity.goodsHandler.sendEmptyMessage(30006);
                } else {
                    activity.goodsHandler.sendEmptyMessage(30006);
                }
                break;
            case 1:
                activity.goodsHandler.sendEmptyMessage(30007);
                break;
            default:
                break;
        }
    }
}
