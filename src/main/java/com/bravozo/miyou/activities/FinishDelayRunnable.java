/*
 * Closes WithdrawalsDetailActivity, reached through its handler, with a right-push exit;
 * WithdrawalsDetailHandler posts it 500 ms after message 40001.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.R;

class FinishDelayRunnable implements Runnable {

	final WithdrawalsDetailHandler handler;
	
	FinishDelayRunnable(WithdrawalsDetailHandler handler){
		super();
		this.handler=handler;
	}
	
	@Override
	public void run() {
		handler.withdrawalsDetailActivity.finish();
        handler.withdrawalsDetailActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
