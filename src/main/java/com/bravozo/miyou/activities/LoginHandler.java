/*
 * Turns the codes that LoginTask posts into UI work on the handler's thread: 30000 shows a loading
 * dialog, 30001 dismisses it, 20000 navigates by loginFlag, 40000 shows an error through
 * ErrorMessages and 40001 opens ThreeGuideActivity.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;

class LoginHandler extends Handler
{
	final LoginActivity activity;

	@SuppressLint("InlinedApi")
	@Override
	public void handleMessage(Message message)
	{
		switch (message.what)
		{
			case 30000:
				// The dialog is created lazily and reused, and 30001 nulls it, so the next 30000
				// builds a fresh one.
				if (activity.loadingDialog == null)
				{
					activity.loadingDialog = LoadingDialog.create(activity, "登陆中...");
				}
				activity.loadingDialog.show();
				break;

			case 30001:
				if (activity.loadingDialog != null)
				{
					activity.loadingDialog.dismiss();
					activity.loadingDialog = null;
				}
				break;

			case 20000:
				// loginFlag holds the server's hasShop value; when true the task is cleared before
				// MainActivity starts, and when false ThreeGuideActivity opens on top.
				if (activity.loginFlag)
				{
					Intent mainIntent = new Intent(activity, MainActivity.class);
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					activity.startActivity(mainIntent);
					activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				} else
				{
					Intent loadPageIntent = new Intent(activity, ThreeGuideActivity.class);
					activity.startActivity(loadPageIntent);
					activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

				}
				break;

			case 40000:
				// retryCount carries the server fail_code, or -1 after an exception.
				ErrorMessages.getErrorMessage(activity, activity.retryCount);
				break;
			case 40001:
				Intent intent = new Intent(activity, ThreeGuideActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
		}
	}
	LoginHandler(LoginActivity a) {activity=a;}
}
