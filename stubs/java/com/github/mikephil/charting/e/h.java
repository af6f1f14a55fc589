// Stand-in for MPAndroidChart's PercentFormatter (obfuscated name e.h): writes a value as a
// percentage with one decimal.
package com.github.mikephil.charting.e;

import java.text.DecimalFormat;

public class h {

	private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

	public String getFormattedValue(float value) {
		return format.format(value) + " %";
	}
}
