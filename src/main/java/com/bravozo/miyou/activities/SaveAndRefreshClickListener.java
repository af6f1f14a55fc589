/*
 * Saves the edited share text on the promotion screen and rebuilds the share contents, while
 * staying on the screen.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;
import com.bravozo.miyou.views.ToastHelper;

class SaveAndRefreshClickListener implements View.OnClickListener {

    final ShopPromoteActivity activity;

    SaveAndRefreshClickListener(ShopPromoteActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        String text = activity.shareContentEdit.getText().toString();
        // Text that is blank or only whitespace is refused: a toast asks for content and the last
        // saved text is restored.
        if("".equals(text.trim())) {
            ToastHelper.getInstance().show(activity, "你需要写点内容哦！");
            activity.shareContentEdit.setText(activity.shareContent);
        } else {
            activity.appSettings.setShareContent(text);
            // The text is read back from appSettings, so shareContent matches what was stored
            // before buildShareContents uses it.
            activity.shareContent = activity.appSettings.getShareContent();
            activity.buildShareContents();
        }
        activity.editButton.setBackgroundResource(R.drawable.btn_modify_orange);
    }

}
