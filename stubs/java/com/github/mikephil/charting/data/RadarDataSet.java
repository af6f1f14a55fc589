package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.l.a_2;

/**
 * Stand-in for MPAndroidChart's RadarDataSet: one series of a radar chart (a value per spoke), its
 * label and colour.
 */
public class RadarDataSet {

	private final List<Entry> entries;
	private final String label;
	private int color = a_2.a();

	public RadarDataSet(List<Entry> yVals, String label) {
		this.entries = yVals == null ? new ArrayList<Entry>() : yVals;
		this.label = label;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public List<Entry> getEntries() {
		return entries;
	}

	public String getLabel() {
		return label;
	}
}
