/*
 * Holds the chosen filter items keyed by their group in a Guava multimap, so one group can carry
 * several items; callers read the whole map, one group's items, or whether nothing is selected.
 */
package com.evtetec.wdpro.support.filter;

import com.google.common.base.Preconditions;
import com.google.common.collect.Multimap;

import java.io.Serializable;
import java.util.Collection;

/**
 * Basic data structure containing all the data of selected filters.
 * 
 */
public class BasicFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	protected final Multimap<FilterGroup, FilterItem> selectedFilters;

	public BasicFilter(Multimap<FilterGroup, FilterItem> selectedFilters) {
		// Rejecting null here lets every getter use the map without a null check.
		Preconditions.checkNotNull(selectedFilters, "Selected Filters should not be null.");
		this.selectedFilters = selectedFilters;
	}

	public Multimap<FilterGroup, FilterItem> getAllSelectedFilters() {
		return selectedFilters;
	}

	public Collection<FilterItem> getSelectedFilterByGroup(FilterGroup filterGroup) {
		// A group with no selected items yields an empty collection rather than null.
		return selectedFilters.get(filterGroup);
	}

	public boolean isEmpty() {
		return selectedFilters.isEmpty();
	}
	
}
