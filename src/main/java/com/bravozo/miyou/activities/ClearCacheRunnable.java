/*
 * Runs once a cache clear has finished: hides the progress view, shows the new cache size read
 * through CacheUtils, and toasts a confirmation.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.utils.CacheUtils;
import com.bravozo.miyou.views.ToastHelper;

class ClearCacheRunnable implements Runnable {
	final ActionSheetSelectionListener outer;
	
	ClearCacheRunnable(ActionSheetSelectionListener listener) {
		outer = listener;
	}
	
	@Override
	public void run() {
		outer.host.activity.cacheProgress.setVisibility(View.GONE);
		// A failure while reading the size is only logged, and the toast below is still shown.
		try {
			outer.host.activity.cacheSizeText.setText(CacheUtils.getCacheSize(outer.host.activity));
			outer.host.activity.cacheSizeText.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ToastHelper.getInstance().show(outer.host.activity, "缓存已清除");
	}
}
