/*
 * Drives the withdrawal screen from posted codes. 30000 confirms a sent verification code and
 * starts an 80-second countdown, 30001 shows each tick, 40000 reports an error from lastIndex, and
 * 20000 opens the withdrawal list after success.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.IOSAlertDialog;
import com.bravozo.miyou.views.ToastHelper;

class WithdrawalsHandler extends Handler {

	final WithdrawalsActivity activity;

	WithdrawalsHandler(WithdrawalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 显示发送验证码的对话框
		case 30000:
			IOSAlertDialog dialog1 = new IOSAlertDialog(activity).builder()
					.setCancelable(false).setCanceledOnTouchOutside(false).setTitle("发送成功")
					.setMsg("验证码已发送至注册的手机号或邮箱")
					.setPositiveButton("确定", new WithdrawalsNoopClickListener(this));
			dialog1.show();
			// Resending stays disabled until the countdown reaches 0, when 30001 enables it again.
			activity.verificationTimeText.setEnabled(false);
			activity.isSubmitting = true;
			activity.retryCount = 80;
			activity.startCountdown();
			break;
		// 发送验证码的倒计时
		case 30001:
			activity.verificationTimeText.setText(activity.retryCount + "秒");
			// At 0 the seconds text is replaced at once by the resend label.
			if (activity.retryCount == 0) {
				activity.verificationTimeText.setText("重发");
				activity.verificationTimeText.setEnabled(true);
			}
			break;
		case 40000:
			ErrorMessages.getErrorMessage(activity, activity.lastIndex);
			break;
		case 20000:
			ToastHelper.getInstance().show(activity, "申请成功");
			Intent intent = new Intent(activity,
					WithdrawalsListActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			// Calling finish after starting the list removes this screen from the back stack.
			activity.finish();
			break;
		}
	}
}
