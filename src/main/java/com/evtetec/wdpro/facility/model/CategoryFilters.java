/*
 * Holds the filter groups for a category page: facet, featured and location filters, plus a count
 * of visible location filters.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collections;
import java.util.List;

/**
 * Field visibility ANY lets Jackson write the private fields directly with no setters. Unknown
 * JSON keys are skipped instead of causing a failure.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryFilters {

	private List<CategoryFiltersGroup> facetFilters;
	private List<FeaturedFilter> featuredFilters;
	private List<CategoryFiltersGroup> locationFilters;
	private int visibleLocationFilters;

	/**
	 * An absent list comes back as an immutable empty list rather than null, so adding to the
	 * result throws only in that case.
	 */
	public List<CategoryFiltersGroup> getFacetFilters() {
		return this.facetFilters == null? Collections.<CategoryFiltersGroup>emptyList() :this.facetFilters;
	}

	public List<FeaturedFilter> getFeaturedFilters() {
		return this.featuredFilters == null? Collections.<FeaturedFilter>emptyList() : this.featuredFilters;
	}

	public List<CategoryFiltersGroup> getLocationFilters() {
		return this.locationFilters == null? Collections.<CategoryFiltersGroup>emptyList() : this.locationFilters;
	}

	public int getVisibleLocationFilters() {
		return this.visibleLocationFilters;
	}

}
