package com.github.mikephil.charting.c;

import android.graphics.Typeface;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's YAxis (obfuscated name c.g): the value axis of a chart. The axis
 * renderer fills the entries (m, n), their decimals (o) and the axis maximum, minimum and range
 * (x, y, z); the chart sets x, y and z from its data before that.
 */
public class g {

	/** Axis entries (label values); the first n are in use. */
	public float[] m = new float[0];
	public int n;
	/** Decimals the labels are written with. */
	public int o;
	/** Axis maximum. */
	public float x;
	/** Axis minimum. */
	public float y;
	/** Axis range. */
	public float z;

	private final int labelCount = 5;
	private final boolean forceLabels = false;
	private final boolean showOnlyMinMax = false;
	private final boolean startAtZero = true;
	private final float customAxisMax = Float.NaN;
	private final boolean drawTopLabel = true;
	private final boolean drawLabels = true;
	private final boolean enabled = true;
	private final List<d> limitLines = new ArrayList<d>();
	private final Typeface typeface = null;
	private final float textSize;
	private final int textColor;

	/**
	 * @param textSize label text size in px
	 */
	public g(float textSize, int textColor) {
		this.textSize = textSize;
		this.textColor = textColor;
	}

	/** Number of labels wanted. */
	public int x() {
		return labelCount;
	}

	/** Whether exactly x() evenly spaced labels are drawn. */
	public boolean y() {
		return forceLabels;
	}

	/** Whether only the minimum and the maximum get a label. */
	public boolean z() {
		return showOnlyMinMax;
	}

	/** Whether the axis starts at zero. */
	public boolean B() {
		return startAtZero;
	}

	/** A fixed axis maximum, or NaN when the data decides. */
	public float E() {
		return customAxisMax;
	}

	/** Whether the top entry gets a label. */
	public boolean w() {
		return drawTopLabel;
	}

	/** The label of entry index, written with o decimals. */
	public String d(int index) {
		if (index < 0 || index >= m.length) {
			return "";
		}
		StringBuilder pattern = new StringBuilder("###,###,###,##0");
		if (o > 0) {
			pattern.append('.');
			for (int i = 0; i < o; i++) {
				pattern.append('0');
			}
		}
		return new DecimalFormat(pattern.toString()).format(m[index]);
	}

	public boolean g() {
		return drawLabels;
	}

	/** The limit lines of this axis (a caller may add to the list). */
	public List<d> i() {
		return limitLines;
	}

	public boolean t() {
		return enabled;
	}

	public Typeface q() {
		return typeface;
	}

	/** Label text size in px. */
	public float r() {
		return textSize;
	}

	public int s() {
		return textColor;
	}
}
