package com.github.mikephil.charting.f;

/**
 * Stand-in for MPAndroidChart's Highlight (obfuscated name f.d): which value of which data set is
 * selected.
 */
public class d {

	private final int xIndex;
	private final int dataSetIndex;

	public d(int xIndex, int dataSetIndex) {
		this.xIndex = xIndex;
		this.dataSetIndex = dataSetIndex;
	}

	public int getXIndex() {
		return xIndex;
	}

	public int getDataSetIndex() {
		return dataSetIndex;
	}
}
