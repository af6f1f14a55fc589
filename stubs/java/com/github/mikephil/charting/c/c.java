// Stand-in for MPAndroidChart's Legend (obfuscated name c.c) and its LegendPosition (c_2): the spaces
// around the legend's entries, in dp. The PieChart stand-in always draws the legend right of the chart.
package com.github.mikephil.charting.c;

public class c {

	public enum c_2 {
		RIGHT_OF_CHART
	}

	private float xEntrySpace = 6f;
	private float yEntrySpace = 0f;
	private float yOffset = 0f;

	/** Position of the legend. */
	public void a(c_2 position) {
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
