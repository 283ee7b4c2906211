package com.evtetec.wdpro.support.filter;

import android.os.Bundle;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Basic implementation of {@link FilterFragment} with main filtering functionality. By default filter items are
 * displayed by group.
 * 
 */
public class BasicFilterFragment extends FilterFragment<BasicFilter> {

	protected static final String SELECTED_FILTER_ITEMS = "SELECTED_FILTER_ITEMS";
	private Multimap<FilterGroup, FilterItem> selectedFilterItems;

	/**
	 * Creates a new instance of BasicFilterFragment.
	 * 
	 * @param groups
	 *            FilterItems grouped in {@link FilterGroup}s.
	 * @return a new instance of BasicFilterFragment.
	 */
	public static BasicFilterFragment newInstance(List<FilterGroup> groups) {
		BasicFilterFragment fragment = new BasicFilterFragment();
		Bundle arguments = new Bundle();

		// The list must really be an ArrayList; any other List fails this cast.
		arguments.putSerializable("FILTER_ITEMS", (ArrayList<FilterGroup>) groups);
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Creates a new instance of BasicFilterFragment.
	 * 
	 * @param groups
	 *            FilterItems grouped in {@link FilterGroup}s.
	 * @param selectedItems
	 *            Already selected items in this filter.
	 * @return a new instance of BasicFilterFragment.
	 */
	public static BasicFilterFragment newInstance(List<FilterGroup> groups, ArrayListMultimap<FilterGroup, FilterItem> selectedItems) {
		// Reuses the one-argument factory so FILTER_ITEMS is stored the same way, then adds the
		// preselection.
		BasicFilterFragment fragment = BasicFilterFragment.newInstance(groups);

		if (fragment.getArguments() != null) {
			fragment.getArguments().putSerializable(SELECTED_FILTER_ITEMS, selectedItems);
		}

		return fragment;
	}

	/**
	 * Creates a new instance of BasicFilterFragment.
	 * 
	 * @param groups
	 *            FilterItems grouped in {@link FilterGroup}s.
	 * @param filterTitle
	 *            Title of this filter.
	 * @return a new instance of BasicFilterFragment.
	 */
	public static BasicFilterFragment newInstance(List<FilterGroup> groups, String filterTitle) {
		BasicFilterFragment fragment = new BasicFilterFragment();
		Bundle arguments = new Bundle();

		arguments.putSerializable("FILTER_ITEMS", (ArrayList<FilterGroup>) groups);
		arguments.putSerializable("FILTER_TITLE", filterTitle);
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Creates a new instance of BasicFilterFragment.
	 * 
	 * @param groups
	 *            FilterItems grouped in {@link FilterGroup}s.
	 * @param selectedItems
	 *            Already selected items in this filter.
	 * @param filterTitle
	 *            Title of this filter.
	 * @return a new instance of BasicFilterFragment.
	 */
	public static BasicFilterFragment newInstance(List<FilterGroup> groups, ArrayListMultimap<FilterGroup, FilterItem> selectedItems, String filterTitle) {
		BasicFilterFragment fragment = BasicFilterFragment.newInstance(groups, filterTitle);

		if (fragment.getArguments() != null) {
			fragment.getArguments().putSerializable(SELECTED_FILTER_ITEMS, selectedItems);
		}

		return fragment;
	}

	@Override
	protected void clearSelectedFilters() {
		// Clears in place; filters already returned by getFilter hold their own copy.
		selectedFilterItems.clear();
	}

	@Override
	public BasicFilter getFilter() {
		// Copied so the returned filter is unaffected by later toggles or clearSelectedFilters.
		return new BasicFilter(ImmutableMultimap.copyOf(selectedFilterItems));
	}

	@Override
	protected Collection<FilterItem> getAllSelectedItems() {
		// A live view of the multimap; it changes as items are selected or cleared.
		return selectedFilterItems.values();
	}

	@Override
	public String getAnalyticsPageName() {
		return "ignore";
	}

	public Multimap<FilterGroup, FilterItem> getSelectedFilterItems() {
		return selectedFilterItems;
	}

	@Override
	protected Collection<FilterItem> getSelectedItemForGroup(FilterGroup group) {
		Collection<FilterItem> filterItems = selectedFilterItems.get(group);
		if (filterItems != null) {
			return filterItems;
		}
		else {
			return Lists.newArrayList();
		}
	}

	@Override
	protected boolean isSelectedFilterEmpty() {
		return selectedFilterItems.isEmpty();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The current multimap must be Serializable, as ArrayListMultimap is; another
		// implementation fails this cast.
		outState.putSerializable(SELECTED_FILTER_ITEMS, (Serializable) selectedFilterItems);
	}

	@Override
	protected void setItemsToGroupView(FilterGroup group, FilterCategoryView groupView) {
		groupView.setItems(group.getFilterItems());
	}

	/**
	 * @param selectedFilterItems
	 *            the selectedFilterItems to set
	 */
	protected void setSelectedFilterItems(Multimap<FilterGroup, FilterItem> selectedFilterItems) {
		// A null argument becomes an empty mutable multimap so put, remove and clear still work.
		if (selectedFilterItems != null) {
			this.selectedFilterItems = selectedFilterItems;
		}
		else {
			this.selectedFilterItems = ArrayListMultimap.create();
		}
	}

	@Override
	protected void updateFilterItemSelection(FilterGroup group, FilterItem item, boolean isSelected) {
		if (isSelected) {
			// With ArrayListMultimap, selecting the same item twice stores it twice, and remove
			// drops only one entry.
			selectedFilterItems.put(group, item);
		}
		else {
			selectedFilterItems.remove(group, item);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Preselected items from the arguments win over saved state, so saved state is read only
		// when none were passed.
		if (getArguments() != null) {
			if (getArguments().containsKey(SELECTED_FILTER_ITEMS)) {
				selectedFilterItems = (Multimap<FilterGroup, FilterItem>) getArguments().getSerializable(SELECTED_FILTER_ITEMS);
			}
			else if (savedInstanceState != null && savedInstanceState.getSerializable(SELECTED_FILTER_ITEMS) != null) {
				selectedFilterItems = (Multimap<FilterGroup, FilterItem>) savedInstanceState.getSerializable(SELECTED_FILTER_ITEMS);
			}
			else if (selectedFilterItems == null) {
				selectedFilterItems = ArrayListMultimap.create();
			}
		}

	}

}
