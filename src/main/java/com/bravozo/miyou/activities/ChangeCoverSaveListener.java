/*
 * Stores the cover values built from the activity's current coverBitmap through
 * dataStore.replaceSettings, then closes the editor with the same push-down animation as the
 * cancel path; overridePendingTransition follows finish() so this animation replaces the default
 * one.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

//完成编辑/保存店铺背景按钮监听
class ChangeCoverSaveListener implements View.OnClickListener{
	
	final ChangeCoverActivity activity;
	ChangeCoverSaveListener(ChangeCoverActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 保存修改
		activity.dataStore.replaceSettings(activity.buildCoverValues(activity.coverBitmap));

		activity.finish();
		activity.overridePendingTransition(R.anim.no_animation, R.anim.push_down);
	}
}
