/*
 * Builds a province, city and district tree while SAX streams the XML. Each start tag creates a
 * model object and appends it to the parent that started most recently, so document order alone
 * decides nesting. End tags are ignored, and getProvinceList returns the list from the last parse.
 */
package com.bravozo.miyou.views.kankan.wheel.widget;

import com.bravozo.miyou.views.kankan.wheel.widget.model.City;
import com.bravozo.miyou.views.kankan.wheel.widget.model.District;
import com.bravozo.miyou.views.kankan.wheel.widget.model.Province;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for assets/province_data.xml:
 * &lt;root&gt;&lt;province name&gt;&lt;city name&gt;&lt;district name zipcode/&gt;, the zipcode being the district's id.
 */
public class ProvinceXmlParser extends DefaultHandler {

	private List<Province> provinceList = new ArrayList<Province>();
	private Province province;
	private City city;

	public List<Province> getProvinceList() {
		return provinceList;
	}

	@Override
	public void startDocument() throws SAXException {
		// A new list for each document means a reused handler replaces earlier results.
		provinceList = new ArrayList<Province>();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// Takes the local name when the parser supplies one, otherwise the qualified name.
		String tag = localName == null || localName.length() == 0 ? qName : localName;
		if ("province".equals(tag)) {
			province = new Province(attributes.getValue("name"));
			provinceList.add(province);
		} else if ("city".equals(tag)) {
			city = new City(attributes.getValue("name"));
			province.getCityList().add(city);
		} else if ("district".equals(tag)) {
			city.getDistrictList().add(new District(attributes.getValue("name"), attributes.getValue("zipcode")));
		}
	}
}
