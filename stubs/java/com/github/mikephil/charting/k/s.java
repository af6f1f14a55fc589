// Stand-in for MPAndroidChart's YAxisRenderer (obfuscated name k.s): the base of the project's radar axis renderer
// k.u_2. It holds the axis (f), the paint of the axis labels (c) and the paint of the limit lines (e).
package com.github.mikephil.charting.k;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.l.j;

public abstract class s {

	protected final g f;
	protected final Paint c;
	protected final Paint e;

	protected s(j viewPortHandler, g axis, Matrix valueToPixel) {
		this.f = axis;
		this.c = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.e = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.e.setStyle(Paint.Style.STROKE);
	}

	/** Works out the axis for the value range yMin..yMax. */
	public abstract void a(float yMin, float yMax);

	/** Fills the axis entries for the value range yMin..yMax. */
	protected abstract void b(float yMin, float yMax);

	/** Draws the axis labels. */
	public abstract void a(Canvas canvas);

	/** Draws the limit lines. */
	public abstract void d(Canvas canvas);
}
