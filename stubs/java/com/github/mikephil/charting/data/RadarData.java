package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's RadarData: the spoke names (x values) and the series drawn on them.
 */
public class RadarData {

	private final List<String> xVals;
	private final List<RadarDataSet> dataSets;

	public RadarData(List<String> xVals, List<RadarDataSet> dataSets) {
		this.xVals = xVals == null ? new ArrayList<String>() : xVals;
		this.dataSets = dataSets == null ? new ArrayList<RadarDataSet>() : dataSets;
	}

	/** Number of x values, i.e. of spokes. */
	public int p() {
		return xVals.size();
	}

	public List<String> getXVals() {
		return xVals;
	}

	public List<RadarDataSet> getDataSets() {
		return dataSets;
	}

	public float getYMin() {
		float min = Float.MAX_VALUE;
		for (RadarDataSet set : dataSets) {
			for (Entry e : set.getEntries()) {
				min = Math.min(min, e.c());
			}
		}
		return min == Float.MAX_VALUE ? 0f : min;
	}

	public float getYMax() {
		float max = -Float.MAX_VALUE;
		for (RadarDataSet set : dataSets) {
			for (Entry e : set.getEntries()) {
				max = Math.max(max, e.c());
			}
		}
		return max == -Float.MAX_VALUE ? 0f : max;
	}
}
