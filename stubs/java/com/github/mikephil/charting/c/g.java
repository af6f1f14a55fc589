// Stand-in for MPAndroidChart's YAxis (obfuscated name c.g): what the project's radar axis renderer k.u_2 reads
// and fills of the value axis: the entries (m, n), their decimals (o) and the axis maximum, minimum and range
// (x, y, z).
package com.github.mikephil.charting.c;

import android.graphics.Typeface;

import java.util.List;

public abstract class g {

	/** Axis entries (label values); the first n are in use. */
	public float[] m;
	public int n;
	/** Decimals the labels are written with. */
	public int o;
	/** Axis maximum. */
	public float x;
	/** Axis minimum. */
	public float y;
	/** Axis range. */
	public float z;

	/** Number of labels wanted. */
	public abstract int x();

	/** Whether exactly x() evenly spaced labels are drawn. */
	public abstract boolean y();

	/** Whether only the minimum and the maximum get a label. */
	public abstract boolean z();

	/** Whether the axis starts at zero. */
	public abstract boolean B();

	/** A fixed axis maximum, or NaN when the data decides. */
	public abstract float E();

	/** Whether the top entry gets a label. */
	public abstract boolean w();

	/** The label of entry index, written with o decimals. */
	public abstract String d(int index);

	public abstract boolean g();

	/** The limit lines of this axis. */
	public abstract List<d> i();

	public abstract boolean t();

	public abstract Typeface q();

	/** Label text size in px. */
	public abstract float r();

	public abstract int s();
}
