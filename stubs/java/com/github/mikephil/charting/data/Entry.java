// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data.Entry, 2.x; the app's calls
// use the obfuscated member names): one value at one x index.
package com.github.mikephil.charting.data;

public class Entry {

	private final float val;
	private final int xIndex;

	public Entry(float val, int xIndex) {
		this.val = val;
		this.xIndex = xIndex;
	}

	/** The value. */
	public float c() {
		return val;
	}

	/** The x index (slice / spoke) the value belongs to. */
	public int j() {
		return xIndex;
	}
}
