/*
 * Counts retryCount down once per second, posting 30001 after each decrement, until isSubmitting
 * turns false or the count reaches 0.
 */
package com.bravozo.miyou.activities;

class CountdownRunnable implements Runnable{
	
	final WithdrawalsActivity withdrawalsActivity;

	CountdownRunnable(WithdrawalsActivity activity){
		super();
		this.withdrawalsActivity=activity;
	}
	
	@Override
	public void run() {
		// Because this is a do-while loop, at least one decrement happens; from 60 with
		// isSubmitting true, it runs 60 ticks down to 0.
		do {
			withdrawalsActivity.retryCount--;
			withdrawalsActivity.handler.sendEmptyMessage(30001);
			try{
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} while (withdrawalsActivity.isSubmitting && withdrawalsActivity.retryCount>0);
	}
}
