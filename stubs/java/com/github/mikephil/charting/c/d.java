package com.github.mikephil.charting.c;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/**
 * Stand-in for MPAndroidChart's LimitLine (obfuscated name c.d): a marked value on an axis, drawn
 * as a line.
 */
public class d {

	private final float limit;
	private final float lineWidth = 2f;
	private final int lineColor = Color.rgb(230, 70, 70);
	private final DashPathEffect dashPathEffect = null;
	private final boolean enabled = true;

	public d(float limit) {
		this.limit = limit;
	}

	/** The marked value. */
	public float a() {
		return limit;
	}

	/** Line width in px. */
	public float b() {
		return lineWidth;
	}

	/** Line colour. */
	public int c() {
		return lineColor;
	}

	/** Dash effect of the line, or null for a solid line. */
	public DashPathEffect f() {
		return dashPathEffect;
	}

	public boolean t() {
		return enabled;
	}
}
