/*
 * Fetches the current notice for the session and stores its text and a trimmed update stamp on the
 * activity. It then posts 20000 so the handler shows the text, or 40000 on any failure, with
 * retryCount holding fail_code or -1.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class NoticeLoadTask implements Runnable {

    final NoticeSettingsActivity activity;

    NoticeLoadTask(NoticeSettingsActivity noticeSettingsActivity) {
        activity = noticeSettingsActivity;
    }

    public void run() {
        activity.retryCount = -1;
        try {
            JSONObject jSONObject = new JSONObject(activity.userManager.getNotice(activity.appConfig.getSessionId()));
            if (jSONObject.getBoolean("success")) {
                jSONObject = jSONObject.getJSONObject("data");
                activity.pendingContent = jSONObject.getString("notice");
                activity.pendingTarget = jSONObject.getString("updatedDate");
                // Keeps only what comes before the last "T", so a <date>T<time> value loses its
                // time part. A value with no "T" makes substring throw, which ends in the catch.
                activity.pendingTarget = activity.pendingTarget.substring(0, activity.pendingTarget.lastIndexOf("T"));
                activity.handler.sendEmptyMessage(20000);
                return;
            }
            this.activity.retryCount = jSONObject.getInt("fail_code");
            this.activity.handler.sendEmptyMessage(40000);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.handler.sendEmptyMessage(40000);
        }
    }
}
