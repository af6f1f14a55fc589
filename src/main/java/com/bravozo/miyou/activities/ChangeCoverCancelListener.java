/*
 * Closes the cover editor without saving and plays the push-down exit animation, the same close
 * sequence the save listener runs after storing the cover.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

//放弃修改/完成监听
class ChangeCoverCancelListener implements View.OnClickListener{
	
	final ChangeCoverActivity activity;
	ChangeCoverCancelListener(ChangeCoverActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.no_animation, R.anim.push_down);
	}
}
