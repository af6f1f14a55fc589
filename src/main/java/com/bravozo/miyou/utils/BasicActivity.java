/*
 * Base activity that, on each start, lays a full-screen guide image over its content unless that
 * activity's guide key is already recorded in AppPreferences. The key is the class name plus
 * guideCount and guideIndex, joined by "_". A subclass chooses the image through one of the two
 * setters before onStart runs. A single image takes priority over an image array. The overlay is
 * added to the FrameLayout that holds R.id.my_content_view, so it draws on top of the content.
 */
package com.bravozo.miyou.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravozo.miyou.R;

public class BasicActivity extends  Activity{
	/**
	 * 0 means no single guide image is set.
	 */
	private int guideImageResId = 0;
	protected void setGuideImageResId(int guideImageResId) {
		this.guideImageResId = guideImageResId;
	}
	
	int[] guideImages = null;
	private View guideOverlay = null;
	int guideCount = 0;
	int guideIndex = 0;
	/**
	 * The array must not be null, because its length is read at once; guideCount becomes part of
	 * the guide key.
	 */
	protected void setGuideImages(int[] guideImages) {
		this.guideImages = guideImages;
		this.guideCount = guideImages.length;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
        // This runs on every start, so coming back to the activity checks the key again.
        showGuideOverlay();
	}

	/**
	 * Returns early while an earlier overlay is still attached, and returns without showing
	 * anything if the content view is missing or its parent is not a FrameLayout.
	 */
	public void showGuideOverlay()
    {
        // if this is the first time this activity is run, put some hints over the activity
        if (guideOverlay != null && guideOverlay.getParent() != null)
            return;
        View content = getWindow().getDecorView().findViewById(R.id.my_content_view);
        if (content != null)
        {
            // if we haven't shown the hints for this activity, show them
            if (!AppPreferences.isGuideShown(this, this.getClass().getName() + "_" + guideCount + "_" + guideIndex))
            {
                 ViewParent parent = content.getParent();
                 if (parent instanceof FrameLayout)
                 {
                    final FrameLayout layout = (FrameLayout)parent;

                    // GuideClickListener dismisses this image and records the key, so the guide
                    // does not appear on later starts.
                    if (guideImageResId != 0) {
	                    final ImageView imageView = new ImageView(this);
	                    imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	                    imageView.setImageResource(guideImageResId);
	                    imageView.setOnClickListener(new GuideClickListener(this, layout, imageView));
	                    layout.addView(imageView);
	                    // Storing the overlay lets the attached-check at the top of this method
	                    // skip adding a second copy.
	                    guideOverlay = imageView;
                    }
                    else if (guideCount != 0) {
	                    final ImageView imageView = new ImageView(this);
	                    imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	                    // Starts with the first array entry; clicks are handed to
	                    // ImageSwitchListener.
	                    imageView.setImageResource(guideImages[0]);
	                    layout.addView(imageView);
	                    imageView.setOnClickListener(new ImageSwitchListener(this, layout, imageView));
	                    guideOverlay = imageView;
                    }
                 }
            }
        }
    }
	
	
}
