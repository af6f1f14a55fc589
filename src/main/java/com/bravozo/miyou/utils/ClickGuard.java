/*
 * Debounces clicks app-wide: one static timestamp means a click within 800 ms of the last accepted
 * click, from any caller, counts as rapid, and rejected clicks do not move that timestamp.
 */
package com.bravozo.miyou.utils;

/**
 * A helper to prevent rapid click.
 */
public class ClickGuard {
	
	private static long lastClickTime = 0;

	public static synchronized boolean isRapidClick() {
		long currentTime = System.currentTimeMillis();
		long timeDiff = currentTime - lastClickTime;
		
		if (timeDiff < 800) {
			return true;
		}
		
		lastClickTime = currentTime;
		return false;
	}
}
