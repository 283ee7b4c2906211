/*
 * Holds one beverage's id, names, descriptions, optional media and two boolean flags behind plain
 * getters. Nothing in the class sets the fields, so they keep Java defaults (null or false) unless
 * filled by reflection, such as by a deserializer.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

public class Beverage implements Serializable{
	private String id;
	private Names names;
	private Descriptions descriptions;
	private Optional<Media> media;
	private boolean mickeyCheck;
	private boolean defaultSelection;

	public boolean getDefaultSelection() {
		return defaultSelection;
	}

	public Descriptions getDescriptions() {
		return descriptions;
	}

	public String getId() {
		return id;
	}

	public Optional<Media> getMedia() {
		return media;
	}

	public boolean getMickeyCheck() {
		return mickeyCheck;
	}

	public Names getNames() {
		return names;
	}
}
