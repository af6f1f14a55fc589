/*
 * Handles a back click on the account settings screen by finishing that activity and replacing its
 * default exit transition with the right-push in and out animations.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class AccountBackClickListener implements View.OnClickListener
{
	final AccountSettingsActivity activity;
	public void onClick(View v)
	{
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	AccountBackClickListener(AccountSettingsActivity activity) {this.activity=activity;}
}
