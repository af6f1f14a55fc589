// Stand-in for MPAndroidChart's RadarChart (com.github.mikephil.charting.charts.RadarChart, 2.x; the library is
// not served). The app shows no radar chart: this holds only what the project's axis renderer k.u_2 calls.
package com.github.mikephil.charting.charts;

import android.graphics.PointF;

import com.github.mikephil.charting.data.RadarData;

public abstract class RadarChart {

	public abstract RadarData getData();

	/** Angle (degrees, clockwise from 3 o'clock) of the first spoke. */
	public abstract float getRotationAngle();

	/** The centre of the web. */
	public abstract PointF getCenterOffsets();

	/** Pixels per value unit along a spoke. */
	public abstract float getFactor();

	/** Angle between two spokes. */
	public abstract float getSliceAngle();

	/** The lowest value of the axis (the centre of the web). */
	public abstract float getYChartMin();
}
