/*
 * Handles results for the account binding screen on the handler's thread. 20000 shows a success
 * toast and closes the screen with a right-slide animation. 40000 shows the error message chosen
 * by the activity's bankIndex.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.ToastHelper;

class BindingHandler extends Handler {

    final BindingAccountActivity activity;

    BindingHandler(BindingAccountActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 20000:
                ToastHelper.getInstance().show(activity, "绑定成功");
                activity.finish();
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 40000:
                ErrorMessages.getErrorMessage(activity, activity.bankIndex);
                break;
        }
    }
}
