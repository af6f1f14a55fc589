/*
 * Asks for confirmation before clearing the goods search history. The dialog's cancel button does
 * nothing, and its confirm button calls the activity's clearHistory through
 * DialogConfirmClickListener.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.views.IOSAlertDialog;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;


    ClearHistoryClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new IOSAlertDialog(activity).builder().setMsg("确认删除全部历史记录？")
                .setNegativeButton("取消", new DialogCancelClickListener(this))
                .setPositiveButton("确认", new DialogConfirmClickListener(this)).show();
    }
}
