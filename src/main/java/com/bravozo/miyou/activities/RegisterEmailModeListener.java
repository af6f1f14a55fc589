/*
 * Switches the registration form to e-mail mode. It clears isPhoneMode, relabels the field, and
 * empties the input so a number typed in phone mode isn't kept.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.ActionSheetDialog;

class RegisterEmailModeListener implements ActionSheetDialog.OnItemClickListener {

    final RegisterActivity activity;

    RegisterEmailModeListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onItemClick(int paramInt) {
        this.activity.isPhoneMode = false;
        this.activity.idLabelTv.setText("邮 箱");
        this.activity.idEt.setText("");
        this.activity.idEt.setHint("请输入您的邮箱");
    }
}
