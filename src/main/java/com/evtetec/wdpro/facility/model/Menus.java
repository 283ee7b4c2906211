/*
 * Serializable top-level menu response for one facility: its id and name, its menus, optional
 * park-resort and land-area locations, and optional media.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Menus implements Serializable {

	private String facilityId;
	private String facilityName;
	private List<Menu> menus = new ArrayList<Menu>();
	private Optional<String> ancestorLocationParkResort = Optional.absent();
	private Optional<String> ancestorLocationLandArea = Optional.absent();
	private Optional<Media> media = Optional.absent();

	/**
	 * Absent locations come back as an empty string, so callers get a String without checking
	 * presence.
	 */
	public String getAncestorLocationLandArea() {
        if (ancestorLocationLandArea.isPresent()) {
            return ancestorLocationLandArea.get();
        }
        else {
            return "";
        }
	}

	public String getAncestorLocationParkResort() {
        if (ancestorLocationParkResort.isPresent()) {
            return ancestorLocationParkResort.get();
        }
        else {
            return "";
        }
    }

	public String getFacilityId() {
		return facilityId;
	}

	public String getFacilityName() {
		return facilityName;
	}

	/**
	 * Unlike the location getters this has no fallback: with media absent, Guava's Optional.get
	 * throws IllegalStateException.
	 */
	public Media getMedia() {
		return media.get();
	}

	public List<Menu> getMenus() {
		return menus;
	}

}
