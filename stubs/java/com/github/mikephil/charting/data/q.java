// Stand-in for MPAndroidChart's PieData (obfuscated name data.q): the slice names (x values), the
// data set and how the values on the slices are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.e.h;

import java.util.ArrayList;
import java.util.List;

public class q {

	private final List<String> xVals;
	private final r dataSet;
	private h valueFormatter;
	private float valueTextSize = 13f;
	private int valueTextColor = Color.BLACK;
	private Typeface valueTypeface;

	public q(List<String> xVals, r dataSet) {
		this.xVals = xVals == null ? new ArrayList<String>() : xVals;
		this.dataSet = dataSet;
	}

	/** Formatter of the values drawn on the slices. */
	public void a(h formatter) {
		valueFormatter = formatter;
	}

	/** Size of the value text, in sp. */
	public void b(float size) {
		valueTextSize = size;
	}

	/** Colour of the value text. */
	public void d(int color) {
		valueTextColor = color;
	}

	/** Typeface of the value text. */
	public void a(Typeface tf) {
		valueTypeface = tf;
	}

	public List<String> getXVals() {
		return xVals;
	}

	public r getDataSet() {
		return dataSet;
	}

	public h getValueFormatter() {
		return valueFormatter;
	}

	public float getValueTextSize() {
		return valueTextSize;
	}

	public int getValueTextColor() {
		return valueTextColor;
	}

	public Typeface getValueTypeface() {
		return valueTypeface;
	}
}
