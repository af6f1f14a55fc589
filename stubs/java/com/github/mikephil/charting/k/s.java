package com.github.mikephil.charting.k;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.l.j;

/**
 * Stand-in for MPAndroidChart's YAxisRenderer (obfuscated name k.s): the base of a value-axis
 * renderer. It holds the axis (f), the paint of the axis labels (c) and the paint of the limit
 * lines (e); a subclass works out the axis entries and draws them.
 */
public abstract class s {

	protected final j viewPortHandler;
	/** Maps values to pixels; null where the renderer places its labels itself (radar). */
	protected final Matrix valueToPixel;
	protected final g f;
	protected final Paint c;
	protected final Paint e;

	protected s(j viewPortHandler, g axis, Matrix valueToPixel) {
		this.viewPortHandler = viewPortHandler;
		this.valueToPixel = valueToPixel;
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
