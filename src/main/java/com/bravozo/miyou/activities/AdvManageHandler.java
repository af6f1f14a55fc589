/*
 * Turns message codes posted to the ad-management screen into UI work on the handler's thread.
 * 20000 reloads the list, 30001 shows a loading dialog and 30000 removes it, and 40000 shows an
 * error text.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

class AdvManageHandler extends Handler {

    final AdvManageActivity activity;

    AdvManageHandler(AdvManageActivity advManageActivity) {
        activity = advManageActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20000:
                this.activity.refreshList();
                break;
            case 30000:
                // Setting the field to null after dismissing lets the next 30001 build a fresh
                // dialog. A 30000 with no dialog showing does nothing.
                if (this.activity.dialog != null) {
                    this.activity.dialog.dismiss();
                    this.activity.dialog = null;
                    break;
                }
                break;
            case 30001:
                if (this.activity.dialog == null) {
                    this.activity.dialog = com.bravozo.miyou.views.LoadingDialog.create(this.activity, "数据加载中...");
                }
                this.activity.dialog.show();
                break;
            case 40000:
                // The code looked up here is the activity's selectedIndex field.
                com.bravozo.miyou.utils.ErrorMessages.getErrorMessage(this.activity, this.activity.selectedIndex);
                break;
            default:
                break;
        }
    }
}
