/*
 * Fixed pair of a district name and id; the parser fills the id from the zipcode attribute.
 */
package com.bravozo.miyou.views.kankan.wheel.widget.model;

public class District {
	private final String name;
	private final String id;

	public District(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}
}
