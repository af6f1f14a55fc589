/*
 * Requests a verification code for the account and type on a worker thread. Success posts 20002 to
 * start the resend timer; failure posts 40000 with unusedCount holding fail_code or -1.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class RegisterSendCodeTask implements Runnable {

    final RegisterActivity activity;

    RegisterSendCodeTask(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void run() {
        activity.unusedCount = -1;
        activity.handler.sendEmptyMessage(30000);
        try {
            JSONObject jSONObject = new JSONObject(activity.userManager.getActiveCode(activity.account, activity.type));
            if (jSONObject.getBoolean("success")) {
                activity.handler.sendEmptyMessage(20002);
            } else {
                activity.unusedCount = jSONObject.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }
        // Posted after both branches and after the catch, so the loading dialog is removed
        // whatever the outcome.
        activity.handler.sendEmptyMessage(30001);
    }
}
