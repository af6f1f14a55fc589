/*
 * Holds a province name and its cities; callers such as the parser add cities through the list
 * that getCityList returns.
 */
package com.bravozo.miyou.views.kankan.wheel.widget.model;

import java.util.ArrayList;
import java.util.List;

public class Province {
	private final String name;
	private final List<City> cityList = new ArrayList<City>();

	public Province(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<City> getCityList() {
		return cityList;
	}
}
