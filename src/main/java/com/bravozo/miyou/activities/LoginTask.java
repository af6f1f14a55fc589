/*
 * Sends a login request off the UI thread with the activity's account and password and reports
 * through loginHandler. On success it stores username and sessionId in accountStore, sets
 * loginFlag from hasShop, replaces the stored user row, then sends 30001 before 20000 so the
 * dialog closes before navigation.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import org.json.JSONObject;

import com.bravozo.miyou.model.UserInfo;

class LoginTask implements Runnable
{
	final LoginActivity activity;

	@Override
	public void run()
	{
		// -1 means no server fail_code; it stays so when an exception is caught.
		activity.retryCount = -1;
		try
		{
			activity.loginHandler.sendEmptyMessage(30000);
			String response = activity.settingsStore.login(activity.account, activity.password);
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getBoolean("success"))
			{
				JSONObject data = jsonObject.getJSONObject("data");
				activity.accountStore.setUserName(data.getString("username"));
				activity.accountStore.setSessionId(data.getString("sessionId"));
				activity.loginFlag = data.getBoolean("hasShop");
				// The row is built from the username stored just above, so setUserName must come
				// first.
				ContentValues contentValues = UserInfo.fromJson(activity.accountStore.getUserName(),
						data).toContentValues(activity.settingsStore);
				activity.dataStore.replaceUser(contentValues);
				activity.loginHandler.sendEmptyMessage(30001);
				activity.loginHandler.sendEmptyMessage(20000);
			} else
			{
				activity.retryCount = jsonObject.getInt("fail_code");
				// A fail_code of 512 also sends 40001, ahead of the usual 30001 and 40000.
				if (activity.retryCount == 512)
				{
					activity.loginHandler.sendEmptyMessage(40001);
				}
				activity.loginHandler.sendEmptyMessage(30001);
				activity.loginHandler.sendEmptyMessage(40000);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			activity.loginHandler.sendEmptyMessage(30001);
			activity.loginHandler.sendEmptyMessage(40000);
		}
	}

	LoginTask(LoginActivity activity) {this.activity=activity;}
}
