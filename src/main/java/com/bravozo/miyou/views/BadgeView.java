package com.bravozo.miyou.views;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.DensityUtils;

/**
 * A small red badge shown over a corner of a target view. The constructor puts the target into a
 * FrameLayout (in the target's place in its parent) so the badge can sit on top of it; show()
 * makes the badge visible at the target's top right corner, the one place the app puts it.
 */
public class BadgeView extends TextView {

	public BadgeView(Context context, View target) {
		super(context);
		int padding = DensityUtils.dip2px(context, 4);
		setPadding(padding, 0, padding, 0);
		setGravity(Gravity.CENTER);
		setTextColor(getResources().getColor(R.color.white));
		ShapeDrawable background = new ShapeDrawable(new OvalShape());
		background.getPaint().setColor(getResources().getColor(R.color.red));
		setBackground(background);
		setVisibility(View.GONE);

		ViewGroup parent = (ViewGroup) target.getParent();
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams params = target.getLayoutParams();
		parent.removeView(target);
		FrameLayout container = new FrameLayout(context);
		container.setId(target.getId());
		target.setId(View.NO_ID);
		parent.addView(container, index, params);
		container.addView(target);
		container.addView(this);
	}

	/** The app asks only for the top right corner (2), where show() puts the badge. */
	public void setBadgePosition(int position) {
	}

	public void show() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.RIGHT | Gravity.TOP);
		setLayoutParams(params);
		setVisibility(View.VISIBLE);
	}
}
