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
 * makes the badge visible at the corner given by setBadgePosition.
 */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private int badgePosition = POSITION_TOP_RIGHT;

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

	public void setBadgePosition(int position) {
		this.badgePosition = position;
	}

	public void show() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			params.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			params.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			params.gravity = Gravity.CENTER;
			break;
		default:
			params.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		}
		setLayoutParams(params);
		setVisibility(View.VISIBLE);
	}
}
