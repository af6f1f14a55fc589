/*
 * Tests the dashboard's pie-chart screen built on MPAndroidChart: a message to the dashboard's
 * handler starts the screen, and two seek bars set the slice count and the range of slice values.
 * After each change the test reads the data the pie holds and checks slice count, labels, value
 * bounds and colours.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.q;
import com.github.mikephil.charting.data.r;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ProfitChartTest extends AppTestCase {

	/**
	 * Checks the data the chart screen handed the pie last: count slices named Party A, B, ... in
	 * order, each with a value from min to max; returns the slices' colours.
	 */
	private static List<Integer> slices(MpAndroidChartActivity chart, int count, float min, float max) {
		q data = ((PieChart) chart.findViewById(R.id.chart1)).getData();
		r set = data.getDataSet();
		List<Integer> colours = new ArrayList<Integer>();
		assertEquals(count, set.getEntries().size());
		for (int i = 0; i < count; i++) {
			Entry e = set.getEntries().get(i);
			assertEquals(i, e.j());
			assertTrue(e.c() + " in " + min + " to " + max, e.c() >= min && e.c() <= max);
			// Labels run by index: index 2 gives 'A' + 2, so "Party C".
			assertEquals("Party " + (char) ('A' + i), data.getXVals().get(i));
			colours.add(set.getColor(i));
		}
		return colours;
	}

	@Test
	public void theDashboardsChartScreenRebuildsThePieFromItsSeekBars() {
		// The dashboard's handler starts the chart screen on this message.
		openDashboard().mainHandler.sendEmptyMessage(30007);
		MpAndroidChartActivity chart = start(MpAndroidChartActivity.class, started(MpAndroidChartActivity.class));
		slices(chart, 4, 20, 120);

		((SeekBar) chart.findViewById(R.id.seekBar1)).setProgress(5);
		assertEquals("6", text(chart, R.id.tvXMax));
		List<Integer> six = slices(chart, 6, 2, 12);
		// Six slices, six different colours.
		assertEquals(6, new HashSet<Integer>(six).size());
		((SeekBar) chart.findViewById(R.id.seekBar2)).setProgress(50);
		assertEquals("50", text(chart, R.id.tvYMax));
		// A new value range keeps the same six colours in the same order.
		assertEquals(six, slices(chart, 6, 10, 60));
		((SeekBar) chart.findViewById(R.id.seekBar1)).setProgress(1);
		// Progress 1 gives two slices.
		slices(chart, 2, 10, 60);
	}
}
