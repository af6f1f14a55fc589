// Stand-in for MPAndroidChart's OnChartValueSelectedListener (obfuscated name i.d).
package com.github.mikephil.charting.i;

import com.github.mikephil.charting.data.Entry;

public interface d {

	/** A value was selected (tapped). */
	void a(Entry e, int dataSetIndex, com.github.mikephil.charting.f.d h);

	/** The selection was cleared. */
	void a();
}
