/*
 * Saves the edited share text and closes the promotion screen. Blank text instead shows a toast
 * and restores the saved text.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;
import com.bravozo.miyou.views.ToastHelper;

class SaveTextClickListener implements View.OnClickListener {

    final ShopPromoteActivity activity;

    SaveTextClickListener(ShopPromoteActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        String text = activity.shareContentEdit.getText().toString();
        if("".equals(text.trim())) {
            ToastHelper.getInstance().show(activity, "你需要写点内容哦！");
            activity.shareContentEdit.setText(activity.shareContent);
        } else {
            activity.appSettings.setShareContent(text);
            activity.finish();
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        // This line runs on both paths, so the modify button returns to orange even after finish.
        activity.editButton.setBackgroundResource(R.drawable.btn_modify_orange);
    }
}
