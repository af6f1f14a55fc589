package com.bravozo.miyou.views;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: its background, width in pixels, title, title size (sp) and colour.
 */
public class SwipeMenuItem {

	private Context context;
	Drawable background;
	int width;
	String title;
	int titleSize;
	int titleColor;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	/** colorResId is a colour (or drawable) resource. */
	public void setBackground(int colorResId) {
		this.background = context.getResources().getDrawable(colorResId);
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}
}
