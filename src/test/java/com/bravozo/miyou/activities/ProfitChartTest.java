package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.widget.SeekBar;

import com.bravozo.miyou.R;
import com.github.mikephil.charting.charts.PieChart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ProfitChartTest extends MoneyTestCase {

	/** The colours of the slices the pie draws, in order. */
	private static List<Integer> slices(PieChart pie) {
		List<Integer> colours = new ArrayList<Integer>();
		pie.draw(new Canvas(Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawPath(Path path, Paint paint) {
				colours.add(paint.getColor());
			}
		});
		return colours;
	}

	@Test
	public void theDashboardsChartScreenRebuildsThePieFromItsSeekBars() {
		dashboard().mainHandler.sendEmptyMessage(30007);
		idle();
		MpAndroidChartActivity chart = started(MpAndroidChartActivity.class, nextStarted());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		PieChart pie = chart.findViewById(R.id.chart1);
		assertEquals(4, slices(pie).size());

		((SeekBar) chart.findViewById(R.id.seekBar1)).setProgress(5);
		assertEquals("6", text(chart, R.id.tvXMax));
		List<Integer> six = slices(pie);
		assertEquals(6, six.size());
		assertEquals(6, new java.util.HashSet<Integer>(six).size());
		((SeekBar) chart.findViewById(R.id.seekBar2)).setProgress(50);
		assertEquals("50", text(chart, R.id.tvYMax));
		assertEquals(six, slices(pie));
		((SeekBar) chart.findViewById(R.id.seekBar1)).setProgress(1);
		assertEquals(2, slices(pie).size());
	}
}
