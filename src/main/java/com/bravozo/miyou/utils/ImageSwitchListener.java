/*
 * Steps through an activity's guide images, one image per tap, inside a frame layout. Each tap
 * records the current image as shown, under a key built from the activity class name, image count
 * and index, then shows the next image. On the last image it removes the overlay and adds nothing
 * back.
 */
package com.bravozo.miyou.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

class ImageSwitchListener implements View.OnClickListener {
	private final ImageView imageView;
	private final FrameLayout layout;
	final BasicActivity activity;

	ImageSwitchListener(BasicActivity activity, FrameLayout layout, ImageView view) {
		this.activity = activity;
		this.layout = layout;
		this.imageView = view;
	}

	@Override
	public void onClick(View v) {
		// Records the current index before advancing; with three images, the first tap on
		// MainActivity stores the key "…MainActivity_3_0".
		if (activity.guideIndex < activity.guideCount - 1) {
			layout.removeView(imageView);
			AppPreferences.markGuideShown(activity.getApplicationContext(), activity.getClass().getName() + "_"
					+ activity.guideCount + "_" + activity.guideIndex);
			activity.guideIndex = activity.guideIndex + 1;
			imageView.setImageResource(activity.guideImages[activity.guideIndex]);
			layout.addView(imageView);
		} else if (activity.guideIndex == activity.guideCount - 1) {
			layout.removeView(imageView);
			AppPreferences.markGuideShown(activity.getApplicationContext(), activity.getClass().getName() + "_"
					+ activity.guideCount + "_" + activity.guideIndex);
		}
	}
}
