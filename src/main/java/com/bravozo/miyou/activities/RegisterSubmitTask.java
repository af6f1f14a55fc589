/*
 * Submits the account, code, password, type and invite code for checking on a worker thread, with
 * the loading dialog shown around the call. For type "forget", success only posts 20001. For other
 * types it saves the returned user name and session, keeps hasShop, writes a user record and posts
 * 20000. Failures post 40000, and 30001 always follows.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.model.UserInfo;

import org.json.JSONObject;

class RegisterSubmitTask implements Runnable {

    final RegisterActivity activity;

    RegisterSubmitTask(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void run() {
        activity.unusedCount = -1;
        activity.handler.sendEmptyMessage(30000);
        try {
            JSONObject data;
            JSONObject jSONObject = new JSONObject(activity.userManager.validateCode(activity.account, activity.verificationCode, activity.password, activity.type, activity.inviteCode));
            if (jSONObject.getBoolean("success")) {
                // The "forget" branch stores no session or user record.
                if ("forget".equals(activity.type)) {
                    activity.handler.sendEmptyMessage(20001);
                } else {
                    data = jSONObject.getJSONObject("data");
                    activity.sessionHelper.setUserName(data.getString("username"));
                    activity.sessionHelper.setSessionId(data.getString("sessionId"));
                    // Set before 20000 is posted, so RegisterHandler can choose the next screen
                    // from it.
                    activity.unusedBoolean = data.getBoolean("hasShop");
                    // The user name is read back from sessionHelper, the value just saved above,
                    // and used with data to build the replaced record.
                    activity.dataStore.replaceUser(UserInfo.fromJson(activity.sessionHelper.getUserName(), data).toContentValues(activity.userManager));
                    activity.handler.sendEmptyMessage(20000);
                }
            } else {
                activity.unusedCount = jSONObject.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }
        activity.handler.sendEmptyMessage(30001);
    }
}
