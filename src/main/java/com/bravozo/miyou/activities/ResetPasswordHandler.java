/*
 * Shows the password reset outcome on the handler's thread. 30000 and 30001 show and remove the
 * loading dialog, and 20000 toasts success and closes the screen with a slide-down. 40001 reports
 * a wrong old password, and 40000 covers any other error code.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;

class ResetPasswordHandler extends Handler {

    final ResetPasswordActivity activity;

    ResetPasswordHandler(ResetPasswordActivity resetPasswordActivity) {
        activity = resetPasswordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20000:
                com.bravozo.miyou.views.ToastHelper.getInstance().show(this.activity, "密码修改成功");
                this.activity.finish();
                this.activity.overridePendingTransition(R.anim.no_animation, R.anim.push_down);
                break;
            case 30000:
                if (this.activity.progressDialog == null) {
                    this.activity.progressDialog = com.bravozo.miyou.views.LoadingDialog.create(this.activity, "密码重置中...");
                }
                this.activity.progressDialog.show();
                break;
            case 30001:
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                    // Setting the field to null makes the next 30000 create a new dialog.
                    this.activity.progressDialog = null;
                    break;
                }
                break;
            case 40000:
                // retryCount holds the fail_code from ResetPasswordTask, or -1 when none was read.
                com.bravozo.miyou.utils.ErrorMessages.getErrorMessage(this.activity, this.activity.retryCount);
                break;
            case 40001:
                com.bravozo.miyou.views.ToastHelper.getInstance().show(this.activity, "您输入的旧密码错误");
                break;
            default:
                break;
        }
    }
}
