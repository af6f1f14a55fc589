/*
 * Timer task that, when run, resets MainActivity's static backPressedOnce flag to false.
 */
package com.bravozo.miyou.activities;

import java.util.TimerTask;

/**
	 * 清除返回引导的标志
	 */
	class ClearLoadingFlagTask extends TimerTask {
		final MainActivity activity;
		ClearLoadingFlagTask(final MainActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void run() {
			MainActivity.backPressedOnce = false;
		}
	}
