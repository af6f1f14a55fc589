package com.github.mikephil.charting.l;

import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (obfuscated name l.j): the area of the view the
 * chart is drawn in.
 */
public class j {

	private final RectF contentRect = new RectF();

	public void setContentRect(float left, float top, float right, float bottom) {
		contentRect.set(left, top, right, bottom);
	}

	public RectF getContentRect() {
		return contentRect;
	}
}
