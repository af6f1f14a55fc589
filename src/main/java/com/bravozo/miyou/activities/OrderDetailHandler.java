/*
 * Drives the order detail screen from OrderLoadTask's messages. 30000 shows the loading dialog and
 * 30001 removes it, 20000 fills the views, 40000 shows an error for the code in unusedCount, and
 * 40001 schedules closing the screen.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

class OrderDetailHandler extends Handler {

    final OrderDetailActivity activity;

    OrderDetailHandler(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20000:
                this.activity.fillViews();
                break;
            case 30000:
                if (this.activity.dialog == null) {
                    this.activity.dialog = com.bravozo.miyou.views.LoadingDialog.create(this.activity, "数据加载中...");
                }
                this.activity.dialog.show();
                break;
            case 30001:
                if (this.activity.dialog != null) {
                    this.activity.dialog.dismiss();
                    this.activity.dialog = null;
                    break;
                }
                break;
            case 40000:
                com.bravozo.miyou.utils.ErrorMessages.getErrorMessage(this.activity, this.activity.unusedCount);
                break;
            case 40001:
                // With the 800 ms delay, the screen closes after the error from the 40000 posted
                // just before, not at once.
                new Handler().postDelayed(new OrderDetailFinishTask(this), 800);
                break;
            default:
                break;
        }
    }
}
