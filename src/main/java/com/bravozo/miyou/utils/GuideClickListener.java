/*
 * Dismisses a single-image guide overlay on click by removing the image from its FrameLayout and
 * recording the activity's guide key, so BasicActivity does not show it again.
 */
package com.bravozo.miyou.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

class GuideClickListener implements View.OnClickListener {
    final BasicActivity activity;
    private final FrameLayout layout;
    private final ImageView imageView;
    GuideClickListener(BasicActivity activity,
    		FrameLayout layout,
    		ImageView imageView) {
    	this.activity = activity;
    	this.layout = layout;
    	this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        layout.removeView(imageView);
        // This key must be built exactly as in BasicActivity.showGuideOverlay, or the guide will
        // reappear on the next start.
        AppPreferences.markGuideShown(activity.getApplicationContext(), this.activity.getClass().getName() + "_" + this.activity.guideCount + "_" + this.activity.guideIndex);
    }
}
