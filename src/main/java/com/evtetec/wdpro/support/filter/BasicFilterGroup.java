package com.evtetec.wdpro.support.filter;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Basic implementation of {@link FilterGroup} . It can be use with any custom {@link FilterItem}. This is the simplest
 * use of filter groups.
 * 
 */

public class BasicFilterGroup implements FilterGroup {
	private static final long serialVersionUID = 1L;

	private final FilterCategory category;
	private final List<FilterItem> filterItems;
	private final List<String> visibleSubCategories;
	private final String groupTitle;

	/**
	 * Constructor for this class.
	 * 
	 * @param category
	 *            The {@link FilterCategory} for this FilterGroup which holds general information on how this class
	 *            should be treated.
	 * @param filterItems
	 *            Items contained in this FilterGroup.
	 */
	public BasicFilterGroup(String groupTitle, FilterCategory category, List<FilterItem> filterItems) {
		this(groupTitle, category, filterItems, Lists.<String> newArrayList());
	}

	/**
	 * FilterGroup with a list of visible subcategories.
	 * 
	 * @param filterItems
	 *            Items contained in this FilterGroup.
	 * @param visibleSubCategories
	 *            names of the subcategories that are visible.
	 */
	public BasicFilterGroup(String groupTitle, FilterCategory category, List<FilterItem> filterItems, List<String> visibleSubCategories) {
		this.groupTitle = groupTitle;
		this.category = category;
		// Lists are kept as passed, not copied, so later changes by the caller show through.
		this.filterItems = filterItems;
		this.visibleSubCategories = visibleSubCategories;
	}

	/**
	 * Title and items are ignored, so groups sharing a category act as one key in a selection
	 * multimap.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		// Exact class match: a subclass instance never equals a BasicFilterGroup, even with the
		// same category.
		if (obj.getClass() != getClass()) {
			return false;
		}

		BasicFilterGroup otherGroup = (BasicFilterGroup) obj;

		// FilterGroup equality just checks their category are the same
		return getCategory().equals(otherGroup.getCategory());
	}

	@Override
	public FilterCategory getCategory() {
		return category;
	}

	@Override
	public List<FilterItem> getFilterItems() {
		return filterItems;
	}

	@Override
	public String getGroupTitle() {
		return groupTitle;
	}

	@Override
	public List<String> getVisibleSubCategories() {
		return visibleSubCategories;
	}

	@Override
	public int hashCode() {
		// Built from the category alone to match equals. A null category hashes to 0; otherwise
		// the result is 31 times its hash, so 2 gives 62.
		int hash = (getCategory() != null ? getCategory().hashCode() : 0) * 31;

		return hash;
	}
}
