// Stand-in for MPAndroidChart's LimitLine (obfuscated name c.d): what the project's axis renderer k.u_2 reads of a
// marked value on an axis, drawn as a line.
package com.github.mikephil.charting.c;

import android.graphics.DashPathEffect;

public abstract class d {

	/** The marked value. */
	public abstract float a();

	/** Line width in px. */
	public abstract float b();

	/** Line colour. */
	public abstract int c();

	/** Dash effect of the line, or null for a solid line. */
	public abstract DashPathEffect f();

	public abstract boolean t();
}
