/*
 * On click, starts SearchAdvertorialActivity from the host, then applies the slide-left animation,
 * which must follow startActivity to replace the default enter animation.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;

import com.bravozo.miyou.R;

class OpenSearchListener implements View.OnClickListener {
	final GoodsAndAdvActivity activity;

	OpenSearchListener(GoodsAndAdvActivity goodsAndAdvActivity) {
		this.activity = goodsAndAdvActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchAdvertorialActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
