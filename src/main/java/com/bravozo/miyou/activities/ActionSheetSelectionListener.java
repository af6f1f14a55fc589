/*
 * Handles a tap on any action-sheet item by clearing caches. It shows the progress indicator,
 * hides the size text, empties the image loader's memory and disk caches and the app cache, then
 * posts a ClearCacheRunnable after 1500 ms.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.view.View;

import com.bravozo.miyou.utils.CacheUtils;
import com.bravozo.miyou.views.ActionSheetDialog;

class ActionSheetSelectionListener implements ActionSheetDialog.OnItemClickListener {

    final AboutAppClearCacheListener host;

    ActionSheetSelectionListener(AboutAppClearCacheListener host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(int position) {
        host.activity.cacheProgress.setVisibility(View.VISIBLE);
        host.activity.cacheSizeText.setVisibility(View.INVISIBLE);
        host.activity.imageLoader.clearMemoryCache();
        host.activity.imageLoader.clearDiskCache();
        CacheUtils.clearCache(host.activity);
        new Handler().postDelayed(new ClearCacheRunnable(this), 1500);
    }
}
