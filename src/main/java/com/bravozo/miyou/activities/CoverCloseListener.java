/*
 * Close button for ChangeCoverActivity that finishes the activity without saving and pushes the
 * screen down.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class CoverCloseListener implements View.OnClickListener{
	
	final ChangeCoverActivity changeCoverActivity;

	CoverCloseListener(ChangeCoverActivity activity){
		super();
		this.changeCoverActivity=activity;
	}
	
	@Override
	public void onClick(View v) {
		// overridePendingTransition is called right after finish so that the exit animation
		// applies to this close.
		changeCoverActivity.finish();
		changeCoverActivity.overridePendingTransition(R.anim.no_animation, R.anim.push_down);
	}
}
