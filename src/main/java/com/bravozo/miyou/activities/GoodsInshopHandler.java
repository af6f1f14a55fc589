/*
 * Handles the results of GoodsInshopLoader on the UI side. Code 20001 shows a success toast and
 * closes the screen with a slide-down exit. Code 40000 passes the stored pendingStatus to
 * ErrorMessages.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.ToastHelper;

class GoodsInshopHandler extends Handler {
    
    final GoodsInshopActivity activity;
    
    GoodsInshopHandler(GoodsInshopActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 40000:
                // pendingStatus is -1 when the loader failed with an exception, otherwise it is
                // the server's fail_code.
                ErrorMessages.getErrorMessage(activity, activity.pendingStatus);
                break;
            case 20001:
                ToastHelper.getInstance().show(activity, "商品上架成功");
                activity.finish();
                activity.overridePendingTransition(R.anim.no_animation, R.anim.push_down);
                break;
            case 20000:
                ToastHelper.getInstance().show(activity, "修改下价格呗~");
                break;
        }
    }
}
