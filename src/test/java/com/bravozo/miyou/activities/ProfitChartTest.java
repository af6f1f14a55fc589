package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.SeekBar;

import com.bravozo.miyou.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.l.a_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfitChartTest extends MoneyTestCase {

	private static Bitmap drawn(PieChart pie) {
		Bitmap drawn = Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888);
		pie.draw(new Canvas(drawn));
		return drawn;
	}

	/** How many of the pie's slice colours, taken in turn, the drawn chart shows. */
	private static int slices(Bitmap drawn) {
		Set<Integer> pixels = new HashSet<Integer>();
		for (int x = 0; x < drawn.getWidth(); x++) {
			for (int y = 0; y < drawn.getHeight(); y++) {
				pixels.add(drawn.getPixel(x, y));
			}
		}
		List<Integer> colours = new ArrayList<Integer>();
		for (int[] set : new int[][] { a_2.g, a_2.d, a_2.f, a_2.c, a_2.e }) {
			for (int c : set) {
				colours.add(c);
			}
		}
		int n = 0;
		while (n < colours.size() && pixels.contains(colours.get(n))) {
			n++;
		}
		return n;
	}

	@Test
	public void theDashboardsChartScreenRebuildsThePieFromItsSeekBars() {
		dashboard().mainHandler.sendEmptyMessage(30007);
		idle();
		MpAndroidChartActivity chart = started(MpAndroidChartActivity.class, nextStarted());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		PieChart pie = chart.findViewById(R.id.chart1);
		assertEquals(4, slices(drawn(pie)));

		((SeekBar) chart.findViewById(R.id.seekBar1)).setProgress(5);
		assertEquals("6", text(chart, R.id.tvXMax));
		Bitmap six = drawn(pie);
		assertEquals(6, slices(six));
		((SeekBar) chart.findViewById(R.id.seekBar2)).setProgress(50);
		assertEquals("50", text(chart, R.id.tvYMax));
		assertEquals(6, slices(drawn(pie)));
		assertFalse(six.sameAs(drawn(pie)));
		((SeekBar) chart.findViewById(R.id.seekBar1)).setProgress(1);
		assertEquals(2, slices(drawn(pie)));
	}
}
