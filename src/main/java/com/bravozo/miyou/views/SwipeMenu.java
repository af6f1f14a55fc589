package com.bravozo.miyou.views;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a SwipeMenuListView row shows when it is swiped open, in order from left to right.
 */
public class SwipeMenu {

	private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

	SwipeMenu() {
	}

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	List<SwipeMenuItem> getMenuItems() {
		return menuItems;
	}
}
