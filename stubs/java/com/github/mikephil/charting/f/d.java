// Stand-in for MPAndroidChart's Highlight (obfuscated name f.d): which value is selected.
package com.github.mikephil.charting.f;

public class d {

	private final int xIndex;

	public d(int xIndex) {
		this.xIndex = xIndex;
	}

	public int getXIndex() {
		return xIndex;
	}
}
