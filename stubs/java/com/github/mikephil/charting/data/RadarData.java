// Stand-in for MPAndroidChart's RadarData (com.github.mikephil.charting.data.RadarData, 2.x): only what the
// project's axis renderer k.u_2 calls on a RadarChart's data.
package com.github.mikephil.charting.data;

public abstract class RadarData {

	/** Number of x values, i.e. of spokes. */
	public abstract int p();
}
