/*
 * Sends new notice text for the session on a worker thread. Success posts 30000 after a 500 ms
 * delay, which toasts and closes the screen; a false success flag or an exception posts 30001.
 * Unlike the load and clear tasks, it leaves retryCount alone.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class NoticePublishTask implements Runnable {

    final NoticeSettingsActivity activity;
    private final String code;

    NoticePublishTask(NoticeSettingsActivity noticeSettingsActivity, String newNotice) {
        activity = noticeSettingsActivity;
        code = newNotice;
    }

    public void run() {
        try {
            if (new JSONObject(activity.userManager.updateNotice(activity.appConfig.getSessionId(), code)).getBoolean("success")) {
                activity.handler.sendEmptyMessageDelayed(30000, 500);
            } else {
                activity.handler.sendEmptyMessage(30001);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(30001);
        }
    }
}
