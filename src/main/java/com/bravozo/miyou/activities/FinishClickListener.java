/*
 * Click handler that closes the host activity and plays the slide-right animation;
 * overridePendingTransition must follow finish() to replace the default exit animation.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class FinishClickListener implements View.OnClickListener {
	final GoodsAndAdvActivity activity;

	FinishClickListener(GoodsAndAdvActivity goodsAndAdvActivity) {
		this.activity = goodsAndAdvActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
