package com.bravozo.miyou.views;

/**
 * Fills the swipe menu of a SwipeMenuListView row with its items.
 */
public interface SwipeMenuCreator {
	void createMenu(SwipeMenu menu);
}
