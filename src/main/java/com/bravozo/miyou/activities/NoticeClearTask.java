/*
 * Clears the shop notice on a worker thread and reports to the settings screen's handler: 20001 on
 * success, 40000 on any failure.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class NoticeClearTask implements Runnable {

    final NoticeSettingsActivity activity;

    NoticeClearTask(NoticeSettingsActivity noticeSettingsActivity) {
        activity = noticeSettingsActivity;
    }

    public void run() {
        // Reset to -1 first, so an exception before a fail_code is read leaves -1 as the code
        // shown for 40000.
        activity.retryCount = -1;
        try {
            // Clearing is an update with an empty string. Failure posts 40000 with its fail_code.
            JSONObject resp = new JSONObject(activity.userManager.updateNotice(activity.appConfig.getSessionId(), ""));
            if (resp.getBoolean("success")) {
                activity.handler.sendEmptyMessage(20001);
            } else {
                activity.retryCount = resp.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }
    }
}
