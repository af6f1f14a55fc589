// Stand-in for MPAndroidChart's Utils (obfuscated name l.i): the number and geometry helpers the
// axis renderer k.u_2 and the PieChart stand-in use.
package com.github.mikephil.charting.l;

import android.graphics.PointF;

public final class i {

	/** Rounds a number to one significant digit (e.g. 0.0234 to 0.02, 172 to 200). */
	public static double a(double number) {
		if (number == 0 || Double.isNaN(number) || Double.isInfinite(number)) {
			return 0;
		}
		double digits = Math.ceil(Math.log10(Math.abs(number)));
		double magnitude = Math.pow(10, 1 - (int) digits);
		return Math.round(number * magnitude) / magnitude;
	}

	/** The next double above d. */
	public static double b(double d) {
		return Math.nextUp(d);
	}

	/** The point at distance dist from center, in the direction angle (degrees, clockwise from 3 o'clock). */
	public static PointF a(PointF center, float dist, float angle) {
		double rad = Math.toRadians(angle);
		return new PointF((float) (center.x + dist * Math.cos(rad)), (float) (center.y + dist * Math.sin(rad)));
	}
}
