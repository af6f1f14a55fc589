/*
 * Discards edits on the promotion screen by putting the saved shareContent back into the edit box
 * and restoring the modify button's orange background.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class ResetTextClickListener implements View.OnClickListener {

    final ShopPromoteActivity activity;

    ResetTextClickListener(ShopPromoteActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.shareContentEdit.setText(activity.shareContent);
        activity.editButton.setBackgroundResource(R.drawable.btn_modify_orange);
    }
}
