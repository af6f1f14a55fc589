/*
 * Handles template save results on the handler's thread. 20000 refreshes the template list, shows
 * a success toast and closes the screen. 40000 shows the error for the code held in selectedIndex.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.ToastHelper;

class ShopTemplateHandler extends Handler {

    final ShopDecorateTemplateActivity activity;

    ShopTemplateHandler(ShopDecorateTemplateActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 20000:
                activity.adapter.notifyDataSetChanged();
                ToastHelper.getInstance().show(activity, "模板设置成功");
                activity.finish();
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 30000:
                // Not sent by TemplateSetTask, which reports a server refusal as 40000 with its
                // fail_code, and an exception as 40000 with selectedIndex -1.
                ToastHelper.getInstance().show(activity, "模板设置失败");
                break;
            case 40000:
                // At this point selectedIndex holds an error code, not a list position.
                ErrorMessages.getErrorMessage(activity, activity.selectedIndex);
                break;
        }
    }
}
