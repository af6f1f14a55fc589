/*
 * Switches the registration form to phone mode. It sets isPhoneMode, shows the +86 prefix as the
 * label, and empties the input so an address typed in e-mail mode isn't kept.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.ActionSheetDialog;

class RegisterPhoneModeListener implements ActionSheetDialog.OnItemClickListener {

    final RegisterActivity activity;

    RegisterPhoneModeListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onItemClick(int paramInt) {
        this.activity.isPhoneMode = true;
        this.activity.idLabelTv.setText(" +86");
        this.activity.idEt.setText("");
        this.activity.idEt.setHint("请输入您的手机号码");
    }
}
