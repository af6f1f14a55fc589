/*
 * Sends the session, old password and new password on a worker thread, between the 30000 and 30001
 * dialog messages. Success posts 20000. A failure stores fail_code in retryCount and posts 40001
 * for code 258 or 40000 for any other code; an exception posts 40000 with retryCount left at -1.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class ResetPasswordTask implements Runnable {

    final ResetPasswordActivity activity;

    ResetPasswordTask(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    public void run() {
        this.activity.retryCount = -1;
        this.activity.handler.sendEmptyMessage(30000);
        try {
            JSONObject resp = new JSONObject(this.activity.sessionManager.resetPassword(this.activity.dataStore.getSessionId(), this.activity.oldPassword, this.activity.newPassword));
            if (resp.getBoolean("success")) {
                this.activity.handler.sendEmptyMessage(20000);
            } else {
                this.activity.retryCount = resp.getInt("fail_code");
                // 258: the old password is wrong
                if (258 == this.activity.retryCount) {
                    this.activity.handler.sendEmptyMessage(40001);
                } else {
                    this.activity.handler.sendEmptyMessage(40000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.handler.sendEmptyMessage(40000);
        }
        // Placed outside the try, so the dialog closes on every path.
        this.activity.handler.sendEmptyMessage(30001);
    }
}
