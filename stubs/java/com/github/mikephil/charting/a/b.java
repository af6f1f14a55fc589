// Stand-in for MPAndroidChart's Easing (obfuscated name a.b) and its EasingOption (b_2): how an
// animation's progress follows its time.
package com.github.mikephil.charting.a;

public class b {

	public enum b_2 {
		EaseInOutQuad
	}

	/** The eased progress (0..1) at the time fraction t (0..1). */
	public static float a(b_2 option, float t) {
		switch (option) {
		case EaseInOutQuad:
		default:
			return t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
		}
	}
}
