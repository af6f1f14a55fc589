package com.bravozo.miyou.activities;

import org.json.JSONObject;

class NoticeClearTask implements Runnable {

    final NoticeSettingsActivity activity;

    NoticeClearTask(NoticeSettingsActivity noticeSettingsActivity) {
        activity = noticeSettingsActivity;
    }

    public void run() {
        try {
            // Clearing is an update with an empty string. Failure posts 40000 with whatever
            // retryCount holds, because this task never sets it.
            JSONObject resp = new JSONObject(activity.userManager.updateNotice(activity.appConfig.getSessionId(), ""));
            if (resp.getBoolean("success")) {
                activity.handler.sendEmptyMessage(20001);
            } else {
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }
    }
}
