// Stand-in for MPAndroidChart's ColorTemplate (obfuscated name l.a_2): five colour sets for slices
// and a light blue.
package com.github.mikephil.charting.l;

import android.graphics.Color;

public class a_2 {

	/** Strong, lively colours. */
	public static final int[] c = {
			Color.rgb(200, 60, 80), Color.rgb(250, 150, 30), Color.rgb(240, 210, 40),
			Color.rgb(80, 170, 80), Color.rgb(40, 120, 200) };
	/** Warm, cheerful colours. */
	public static final int[] d = {
			Color.rgb(220, 90, 120), Color.rgb(250, 130, 80), Color.rgb(250, 200, 90),
			Color.rgb(120, 200, 150), Color.rgb(100, 160, 220) };
	/** Soft pastel colours. */
	public static final int[] e = {
			Color.rgb(100, 80, 160), Color.rgb(190, 80, 150), Color.rgb(230, 120, 140),
			Color.rgb(120, 190, 220), Color.rgb(90, 140, 190) };
	/** Muted, calm colours. */
	public static final int[] f = {
			Color.rgb(200, 220, 190), Color.rgb(140, 180, 170), Color.rgb(110, 140, 150),
			Color.rgb(220, 200, 160), Color.rgb(180, 150, 130) };
	/** Light, fresh colours. */
	public static final int[] g = {
			Color.rgb(180, 230, 170), Color.rgb(250, 240, 160), Color.rgb(250, 210, 150),
			Color.rgb(150, 210, 240), Color.rgb(250, 150, 150) };

	/** A light blue. */
	public static int a() {
		return Color.rgb(51, 181, 229);
	}
}
