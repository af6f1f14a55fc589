/*
 * Holds a city name and its districts; the parser appends districts straight into the list that
 * getDistrictList returns.
 */
package com.bravozo.miyou.views.kankan.wheel.widget.model;

import java.util.ArrayList;
import java.util.List;

public class City {
	private final String name;
	private final List<District> districtList = new ArrayList<District>();

	public City(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<District> getDistrictList() {
		return districtList;
	}
}
