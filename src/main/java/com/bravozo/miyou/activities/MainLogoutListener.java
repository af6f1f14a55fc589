/*
 * Logs the user out whichever action-sheet item is picked. It clears the session id and login
 * info, starts the guide screen in a new task with the clear-task flag and finishes MainActivity.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;

import com.bravozo.miyou.R;
import com.bravozo.miyou.views.ActionSheetDialog;

class MainLogoutListener implements ActionSheetDialog.OnItemClickListener {
		final MainActivity activity;
		
		MainLogoutListener(final MainActivity activity){
			this.activity = activity;
		}
		

		@Override
		public void onItemClick(int which) {
			activity.accountStore.setSessionId("");
			activity.accountStore.setLoginInfo(null);
			Intent intent = new Intent(activity, GuideActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			activity.finish();
		}
	}
