/*
 * Applies the notice tasks' results on the handler's thread. 20000 shows loaded text, 20001
 * empties both fields after a clear, 30000 and 30001 report publish success or failure, and 40000
 * maps retryCount to an error text.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

class NoticeSettingsHandler extends Handler {

    final NoticeSettingsActivity activity;

    NoticeSettingsHandler(NoticeSettingsActivity noticeSettingsActivity) {
        activity = noticeSettingsActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20000:
                // pendingContent was written by NoticeLoadTask before it posted 20000.
                this.activity.contentsTv.setText(this.activity.pendingContent);
                break;
            case 20001:
                this.activity.contentsTv.setText("");
                this.activity.contentsEt.setText("");
                com.bravozo.miyou.views.ToastHelper.getInstance().show(this.activity, "公告已清除");
                break;
            case 30000:
                com.bravozo.miyou.views.ToastHelper.getInstance().show(this.activity, "发布成功");
                // Finishing here is why a successful publish leaves the screen, while a successful
                // clear stays on it.
                this.activity.finish();
                break;
            case 30001:
                com.bravozo.miyou.views.ToastHelper.getInstance().show(this.activity, "提交失败,请重试！");
                break;
            case 40000:
                com.bravozo.miyou.utils.ErrorMessages.getErrorMessage(this.activity, this.activity.retryCount);
                break;
            default:
                break;
        }
    }
}
