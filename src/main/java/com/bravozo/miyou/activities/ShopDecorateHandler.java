/*
 * Applies background results to the shop decoration screen on the handler's thread. It refreshes
 * the color list, switches which of two template layouts is shown, manages the upload loading
 * dialog and shows failure messages.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

class ShopDecorateHandler extends Handler {

    final ShopDecorateActivity activity;

    ShopDecorateHandler(ShopDecorateActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 20002 :
                activity.colorAdapter.notifyDataSetChanged();
                break;
            case 20003 :
                // A top value of 1 shows template1Layout, and any other value shows
                // template2Layout, so exactly one of them is visible.
                if(activity.resourceManager.getDecorateTop() == 1) {
                    activity.template1Layout.setVisibility(View.VISIBLE);
                    activity.template2Layout.setVisibility(View.INVISIBLE);
                } else {
                    activity.template1Layout.setVisibility(View.INVISIBLE);
                    activity.template2Layout.setVisibility(View.VISIBLE);
                }
                break;
            case 30001:
                // Nulling the field after dismiss lets the next 30002 create a new dialog.
                if(activity.actionDialog != null) {
                    activity.actionDialog.dismiss();
                    activity.actionDialog = null;
                }
                break;
            case 30002:
                if(activity.actionDialog == null) {
                    activity.actionDialog = LoadingDialog.create(activity, "上传图片...");
                }
                activity.actionDialog.show();
                break;
            case 30003:
                ToastHelper.getInstance().show(activity, "上传失败");
                break;
            case 40000:
                // The sending tasks leave uploadState as the server fail_code, or as -1 when they
                // threw.
                ErrorMessages.getErrorMessage(activity, activity.uploadState);
                break;
        }
    }
}
