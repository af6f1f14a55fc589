/*
 * Main-thread handler for MyShopActivity that hides the top bar on message 20000 and shows it
 * again on 20001; other codes are ignored.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MyShopHandler extends Handler {
		final MyShopActivity activity;
		
		MyShopHandler(final MyShopActivity activity){
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 20000:
					this.activity.topBar.setVisibility(View.GONE);
					break;
				case 20001:
					this.activity.topBar.setVisibility(View.VISIBLE);
					break;
			}
		}
	}
