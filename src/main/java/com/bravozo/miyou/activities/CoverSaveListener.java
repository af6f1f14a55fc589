/*
 * Save button for ChangeCoverActivity: it writes the settings built from the current coverBitmap
 * to dataStore, then closes the screen with the same push-down exit as CoverCloseListener.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class CoverSaveListener implements View.OnClickListener {
	
	final ChangeCoverActivity changeCoverActivity;

	CoverSaveListener(ChangeCoverActivity activity){
		super();
		this.changeCoverActivity=activity;
	}

	@Override
	public void onClick(View v) {
		changeCoverActivity.dataStore.replaceSettings(changeCoverActivity.buildCoverValues(changeCoverActivity.coverBitmap));
		changeCoverActivity.finish();
		changeCoverActivity.overridePendingTransition(R.anim.no_animation, R.anim.push_down);
	}
}
