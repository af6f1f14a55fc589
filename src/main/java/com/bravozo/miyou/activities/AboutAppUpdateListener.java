/*
 * Reacts to the result of a Umeng update check by changing the about screen's update widgets on
 * the activity passed in. Every branch hides updateProgress, so the progress indicator stops
 * whatever status comes back.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AboutAppUpdateListener implements UmengUpdateListener {
    
    final AboutAppActivity activity;
    
    AboutAppUpdateListener(AboutAppActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // has update
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                // Posts what code 30000 to the activity's own handler after an 800 ms delay; that
                // handler decides what the code does.
                activity.handler.sendEmptyMessageDelayed(30000, 800);
                activity.updateLabel.setVisibility(View.GONE);
                activity.updateProgress.setVisibility(View.GONE);
                break;
            case 1: // has no update
                activity.newUpdateText.setVisibility(View.INVISIBLE);
                activity.updateLabel.setVisibility(View.VISIBLE);
                activity.updateProgress.setVisibility(View.GONE);
                break;
            case 3: // time out
                Toast.makeText(activity, "请求超时", Toast.LENGTH_SHORT).show();
                activity.updateProgress.setVisibility(View.GONE);
                break;
            // Any status other than 0, 1 or 3 only hides the progress indicator and leaves the
            // labels as they were.
            default:
                activity.updateProgress.setVisibility(View.GONE);
                break;
        }
    }
}
