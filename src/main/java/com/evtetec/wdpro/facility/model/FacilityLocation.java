/*
 * Holds a facility id and its rectangular map bounds, which Jackson deserializes through the
 * nested Builder from the JSON keys facilityId, northeast and southwest. The corners can be set
 * either from JSON wrapper objects or from raw latitude and longitude numbers. build then requires
 * both corners and combines them into one LatitudeLongitudeBounds, southwest first.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;

@JsonDeserialize(builder = FacilityLocation.Builder.class)
public final class FacilityLocation implements Serializable {
	private static final long serialVersionUID = 1523679711709431501L;

	@JsonPOJOBuilder(withPrefix = "")
	public static class Builder {
		private String facilityId;
		private LatitudeLongitude southWestLatitudeLongitude;
		private LatitudeLongitude northEastLatitudeLongitude;

		/**
		 * Default constructor
		 */
		public Builder() {
		}

		/**
		 * Relies on every built location having bounds: the constructor refuses to build without
		 * both corners, so getLocationBounds cannot return null here.
		 */
		public Builder(FacilityLocation facilityLocation) {
			this.facilityId = facilityLocation.getFacilityId();
			this.northEastLatitudeLongitude = facilityLocation.getLocationBounds().getNortheast();
			this.southWestLatitudeLongitude = facilityLocation.getLocationBounds().getSouthwest();
		}

		public FacilityLocation build() {
			return new FacilityLocation(this);
		}

		public Builder facilityId(String facilityId) {
			this.facilityId = facilityId;
			return this;
		}

		@JsonProperty("northeast")
		public Builder northEast(LatitudeLongitudeWrapper northEastLatLongWrapper) {
			northEastLatitudeLongitude = northEastLatLongWrapper;
			return this;
		}

		/**
		 * Convenience method
		 */
		public Builder northEastLatitudeLongitude(double latitude, double longitude) {
			northEastLatitudeLongitude = new LatitudeLongitude(latitude, longitude);
			return this;
		}

		@JsonProperty("southwest")
		public Builder southWest(LatitudeLongitudeWrapper southWestLatLongWrapper) {
			southWestLatitudeLongitude = southWestLatLongWrapper;
			return this;
		}

		/**
		 * Convenience method
		 */
		public Builder southWestLatitudeLongitude(double latitude, double longitude) {
			southWestLatitudeLongitude = new LatitudeLongitude(latitude, longitude);
			return this;
		}
	}

	/**
	 * Wrapper class for properly parsing northeast and southwest in JSON.
	 */
	private static final class LatitudeLongitudeWrapper extends LatitudeLongitude {
		private LatitudeLongitudeWrapper() {
			super(0, 0);
		}
	}

	private String facilityId;

	private LatitudeLongitudeBounds bounds;

	/**
	 * Private constructor that takes in a Builder that has all required values
	 * initialized. Any validation should be done here.
	 */
	private FacilityLocation(Builder builder) {
		this.facilityId = builder.facilityId;

		// If either corner is missing, for example in JSON with only northeast, build fails with
		// IllegalStateException rather than creating bounds with a null corner.
		if (builder.southWestLatitudeLongitude == null ||
				builder.northEastLatitudeLongitude == null) {
			throw new IllegalStateException("Missing one or both Latitude Longitude Bounds");
		}
		this.bounds = new LatitudeLongitudeBounds(builder.southWestLatitudeLongitude, builder.northEastLatitudeLongitude);
	}

	public String getFacilityId() {
		return facilityId;
	}

	public LatitudeLongitudeBounds getLocationBounds() {
		return bounds;
	}
}
