package com.github.mikephil.charting.c;

/**
 * Stand-in for MPAndroidChart's Legend (obfuscated name c.c) and its LegendPosition (c_2): where
 * the legend goes and the spaces around its entries, in dp.
 */
public class c {

	public enum c_2 {
		RIGHT_OF_CHART
	}

	private c_2 position = c_2.RIGHT_OF_CHART;
	private float xEntrySpace = 6f;
	private float yEntrySpace = 0f;
	private float yOffset = 0f;

	/** Position of the legend. */
	public void a(c_2 position) {
		this.position = position;
	}

	/** Horizontal space next to the entries (between the chart and a legend beside it). */
	public void b(float space) {
		xEntrySpace = space;
	}

	/** Vertical space between the entries. */
	public void f(float space) {
		yEntrySpace = space;
	}

	/** Vertical offset of the legend. */
	public void d(float offset) {
		yOffset = offset;
	}

	public c_2 getPosition() {
		return position;
	}

	public float getXEntrySpace() {
		return xEntrySpace;
	}

	public float getYEntrySpace() {
		return yEntrySpace;
	}

	public float getYOffset() {
		return yOffset;
	}
}
