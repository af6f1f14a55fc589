// Stand-in for MPAndroidChart's PieDataSet (obfuscated name data.r): the entries of a pie, their
// slice colours, the space between slices and how far a selected slice moves out.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.l.a_2;

public class r {

	private final List<Entry> entries;
	private float sliceSpace = 0f;
	private float selectionShift = 18f;
	private List<Integer> colors = new ArrayList<Integer>();

	public r(List<Entry> yVals, String label) {
		this.entries = yVals == null ? new ArrayList<Entry>() : yVals;
		colors.add(a_2.a());
	}

	/** Space between the slices, in dp (0 to 20). */
	public void a(float space) {
		sliceSpace = Math.max(0f, Math.min(20f, space));
	}

	/** How far a selected slice moves out, in dp. */
	public void b(float shift) {
		selectionShift = shift;
	}

	/** Slice colours, used in turn. */
	public void a(List<Integer> colors) {
		if (colors != null && !colors.isEmpty()) {
			this.colors = colors;
		}
	}

	public List<Entry> getEntries() {
		return entries;
	}

	public float getSliceSpace() {
		return sliceSpace;
	}

	public float getSelectionShift() {
		return selectionShift;
	}

	public int getColor(int index) {
		return colors.get(index % colors.size());
	}

	public float getValueSum() {
		float sum = 0f;
		for (Entry e : entries) {
			sum += Math.abs(e.c());
		}
		return sum;
	}
}
