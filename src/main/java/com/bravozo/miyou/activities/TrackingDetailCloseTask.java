/*
 * Closes the tracking detail screen with a rightward slide; the handler posts it 800 ms after code
 * 40001.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.R;

class TrackingDetailCloseTask implements Runnable
{
	final TrackingDetailHandler handler;

	TrackingDetailCloseTask(TrackingDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.finish();
		handler.activity.overridePendingTransition(
				R.anim.push_right_in, R.anim.push_right_out);
	}
}
