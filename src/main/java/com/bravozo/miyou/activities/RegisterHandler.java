/*
 * Carries out the registration screen's UI steps on the handler's thread as the send-code, submit
 * and countdown tasks post codes. 20002 starts the resend timer and 20003 updates it each second.
 * 20000 and 20001 leave the screen after a successful submit, 30000 and 30001 show and remove the
 * loading dialog, and 40000 shows an error for unusedCount.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;

class RegisterHandler extends Handler {

    final RegisterActivity activity;

    RegisterHandler(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20000:
                Intent intent;
                // unusedBoolean holds the hasShop flag that RegisterSubmitTask stores before
                // posting 20000. True goes to the main screen, false to the guide screen.
                if (this.activity.unusedBoolean) {
                    intent = new Intent(this.activity, MainActivity.class);
                    intent.setFlags(268468224);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    return;
                }
                intent = new Intent(this.activity, ThreeGuideActivity.class);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            case 20001:
                // Reached after a successful "forget" submit. Unlike 20000, this path also
                // finishes the register screen.
                intent = new Intent(this.activity, LoginActivity.class);
                intent.setFlags(268468224);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                this.activity.finish();
                return;
            case 20002:
                this.activity.verificationTimeTv.setEnabled(false);
                // unusedFlag must be true before the countdown starts, since RegisterCountdownTask
                // keeps looping only while it stays true.
                this.activity.unusedFlag = true;
                this.activity.countdown = 60;
                this.activity.startCountdown();
                return;
            case 20003:
                // countdown is read when the message is handled, so the label shows the field's
                // value at that moment.
                this.activity.verificationTimeTv.setText("重新发送" + this.activity.countdown + "s");
                // At 0 the label goes back to the send text and the button can be used again.
                if (this.activity.countdown == 0) {
                    this.activity.verificationTimeTv.setText("发送验证码");
                    this.activity.verificationTimeTv.setEnabled(true);
                    return;
                }
                return;
            case 30000:
                if (this.activity.actionDialog == null) {
                    // The dialog's text is fixed when it is created, so the submit task's 30000
                    // shows the same sending text.
                    this.activity.actionDialog = com.bravozo.miyou.views.LoadingDialog.create(this.activity, "验证码发送中...");
                }
                this.activity.actionDialog.show();
                return;
            case 30001:
                if (this.activity.actionDialog != null) {
                    this.activity.actionDialog.dismiss();
                    this.activity.actionDialog = null;
                    return;
                }
                return;
            case 40000:
                com.bravozo.miyou.utils.ErrorMessages.getErrorMessage(this.activity, this.activity.unusedCount);
                return;
            default:
                return;
        }
    }
}
