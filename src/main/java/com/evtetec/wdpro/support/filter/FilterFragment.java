package com.evtetec.wdpro.support.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.filter.FilterCategoryView.FilterCategoryViewListener;
import com.evtetec.wdpro.support.filter.FilterCategoryView.ViewState;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base screen that shows one FilterCategoryView per FilterGroup. Subclasses keep the selection
 * data and build the filter object T. The host context must implement FilterActionsListener.
 */
public abstract class FilterFragment<T> extends BaseFragment {

  /**
   * The Interface FilterActionsListener.
   */
  public interface FilterActionsListener {

    /**
     * On apply filter.
     *
     * @param filter
     *            the filter
     */
    void onApplyFilter(Object filter);

    /**
     * Set live filter while clicking on filter item
     *
     * @param filter
     *            the filter
     */
    void onApplyLiveFilter(Object filter);

    /**
     * On clear filter.
     */
    void onClearFilter();

    /**
     * On should dismiss filter.
     */
    void onShouldDismissFilter();

  }

  /**
   * The attribute which holds all filter items in a serializable list.
   */
  protected static final String FILTER_ITEMS = "FILTER_ITEMS";

  /**
   * The attribute which holds the filter title as a serializable object. The
   * object's toString will be used as the title.
   */
  protected static final String FILTER_TITLE = "FILTER_TITLE";

  /**
   * When present in the arguments, its boolean picks the pill style for group views. It is read in
   * onCreateView, before onViewCreated builds the views, so it only takes effect if it is in the
   * arguments.
   */
  public static final String USE_PILL_STYLE_KEY = "USE_PILL_STYLE_KEY";

  /**
   * The attribute which holds the collection of filter names. Used to hold the
   * expanded state among screen rotations or hosts destructions.
   */
  private static final String EXPANDED_FILTERS = "EXPANDED_FILTERS";

  /**
   * Only a ScrollView or NestedScrollView from the layout is ever scrolled; any other type is
   * ignored.
   */
  private View scrollViewFilter;

  /**
   * The filter actions listener. Allows to set actions to apply, clear and dismiss filter.
   */
  private FilterActionsListener filterActionsListener;
  /**
   * The filter group list.
   */
  protected List<FilterGroup> filterGroupList;
  /**
   * The group container.
   */
  protected LinearLayout filterGroupContainer;
  /**
   * The titleScreenTextView.
   */
  protected TextView titleScreenTextView;
  private TextView clearTextView;
  private TextView applyTextView;

  private boolean usePillStyle = false;

  /**
   * Null until populateFilterGroupList runs; resetFilterSelection iterates it, so clearing must
   * not happen before the groups are populated.
   */
  private List<FilterCategoryView> filterCategoryViews;

  /**
   * Titles of expanded groups, saved and restored across recreation. It is keyed by group title,
   * so groups sharing a title share expanded state.
   */
  private Set<String> listExpandedFilters;
  /**
   * Titles of groups that are always expanded and have no toggle button.
   */
  private Set<String> listUncollapsibleFilters;

  /**
   * True only while resetFilterSelection runs, so the onItemChecked callbacks fired by
   * clearSelection send no live filter per item.
   */
  private boolean clearingFilters = false;

  protected boolean collapseOnClear = true;

  /**
   * Apply the current selected filters and send the filter object to the listener.
   */
  protected void applyFilter() {
    filterActionsListener.onApplyFilter(getFilter());
  }

  /**
   * Clear the selected filters, notify the listener and scroll back to the top.
   */
  protected void clearFilters() {
    // Selection is reset before the listener is notified, so the listener and the title both see
    // the empty selection.
    resetFilterSelection();
    filterActionsListener.onClearFilter();
    updateFilterTitle();
    setClearFilterState(false);
    // Back to the top after clearing; uses whichever of the two scroll view types the layout
    // holds.
    if (scrollViewFilter instanceof ScrollView) {
      ((ScrollView) scrollViewFilter).smoothScrollTo(0, 0);
    } else if (scrollViewFilter instanceof NestedScrollView) {
      ((NestedScrollView) scrollViewFilter).smoothScrollTo(
          0,0);
    }

  }

  /**
   * Clear selected filters data.
   */
  protected abstract void clearSelectedFilters();

  /**
   * Create filter items.
   *
   * @return the list
   */
  protected List<FilterCategoryView> createFilterItems() {
    List<FilterCategoryView> views = Lists.newArrayList();
    for (final FilterGroup filterGroup : filterGroupList) {
      final FilterCategoryView groupView = new FilterCategoryView(getContext(), usePillStyle);
      groupView.setFilterGroup(filterGroup);
      groupView.setSelectedFilters(getSelectedItemForGroup(filterGroup));
      setItemsToGroupView(filterGroup, groupView);
      if (filterGroup.getCategory().isMultipleSelectionAllowed()) {
        groupView.setSelectionMode(FilterCategoryView.SelectionMode.MULTIPLE);
      } else {
        groupView.setSelectionMode(FilterCategoryView.SelectionMode.SINGLE);
      }

      // A group is expanded only if its title was remembered as expanded, so a restored state
      // reopens the same groups.
      if (listExpandedFilters.contains(filterGroup.getGroupTitle())) {
        groupView.setState(ViewState.EXPANDED);
      } else {
        groupView.setState(ViewState.COLLAPSED);
      }

        /*Set view always expanded and make it non-expandable*/
      if (listUncollapsibleFilters.contains(filterGroup.getGroupTitle())) {
        groupView.setState(ViewState.EXPANDED);
        groupView.showToggleButton(false);
      }

      // Runs before the listener is attached, so state changes made in this hook are not recorded
      // in the expanded set.
      groupViewCreated(filterGroup, groupView);

      groupView.setListener(new FilterCategoryViewListener() {

        @Override
        public void onChangeState(final ViewState newState) {
          // NOT_EXPANDABLE neither scrolls nor changes the remembered expanded state.
          if (ViewState.NOT_EXPANDABLE != newState) {
            scrollTopSection(groupView);
            // Keep track of the group's expanded state
            setListExpandedFilters(newState, filterGroup);
          }
          FilterCategoryViewListener onFilterCategoryViewListener = getOnFilterCategoryViewListener();
          if (onFilterCategoryViewListener != null) {
            onFilterCategoryViewListener.onChangeState(newState);
          }

        }

        @Override
        public void onItemChecked(final FilterItem item, final boolean checked) {
          updateFilterItemSelection(filterGroup, item, checked);
          // No live filter while clearing; the clear button and title below are still updated.
          if (!clearingFilters) {
            filterActionsListener.onApplyLiveFilter(getFilter());
          }

          onFilterSelectionChanged();
          updateFilterTitle();
          FilterCategoryViewListener onFilterCategoryViewListener = getOnFilterCategoryViewListener();
          if (onFilterCategoryViewListener != null) {
            onFilterCategoryViewListener.onItemChecked(item, checked);
          }
        }
      });

      views.add(groupView);
    }
    return views;
  }

  /**
   * Asks the listener to dismiss the filter.
   */
  protected void dismissFilter() {
    filterActionsListener.onShouldDismissFilter();
  }

  /**
   * Gets the all selected items.
   *
   * @return the all selected items
   */
  protected abstract Collection<FilterItem> getAllSelectedItems();

  protected TextView getApplyTextView() {
    return applyTextView;
  }

  protected TextView getClearTextView() {
    return clearTextView;
  }

  protected Set<String> getExpandedFilters() {
    // Returns a copy; changing it does not affect the fragment.
    return new HashSet<String>(listExpandedFilters);
  }

  /**
   * Get filter object.
   *
   * @return the filter object
   */
  public abstract T getFilter();

  /**
   * Gets the filter actions listener.
   *
   * @param context
   *            the context, which must implement FilterActionsListener
   * @return the context as a FilterActionsListener
   */
  protected FilterActionsListener getFilterActionsListener(final Context context) {
    if (context instanceof FilterActionsListener) {
      return (FilterActionsListener) context;
    } else {
      throw new IllegalStateException("Context must implement FilterActionsListener.");
    }
  }

  /**
   * Gets the layout resource id layout resource id.
   *
   * @return the layout resource id
   */
  protected int getLayoutResourceId() {
    return R.layout.filter_fragment;
  }

  /**
   * Returns the live set; titles added before populateFilterGroupList make those groups always
   * expanded.
   */
  public Set<String> getListUncollapsibleFilters() {
    return listUncollapsibleFilters;
  }

  /**
   * No extra observer by default; subclasses override to follow group state and item changes.
   */
  protected FilterCategoryViewListener getOnFilterCategoryViewListener() {
    return null;
  }

  /**
   * Gets the selected item for group.
   *
   * @param group
   *            the group
   * @return the selected item for group
   */
  protected abstract Collection<FilterItem> getSelectedItemForGroup(final FilterGroup group);

  /**
   * Method called after the configuration of the group view.
   *
   * @param filterGroup
   *            the filter group
   * @param newGroupview
   *            the configured group view
   */
  protected void groupViewCreated(FilterGroup filterGroup, FilterCategoryView newGroupview) {
  }

  /**
   * Requests accessibility focus for the clear button.
   */
  public void initAccessibility() {
    if (clearTextView != null) {
      AccessibilityUtil.getInstance(getContext()).sendPostForFocus(clearTextView);
    }
  }

  /**
   * Checks if is selected filter empty. Should check if there are selected filters, or return true
   * if there are not.
   *
   * @return true, if is selected filter empty
   */
  protected abstract boolean isSelectedFilterEmpty();

  @Override
  public void onAttach(final Context activity) {
    super.onAttach(activity);

    // Fails at attach time if the host does not implement FilterActionsListener.
    filterActionsListener = getFilterActionsListener(activity);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    listExpandedFilters = Sets.newHashSet();
    listUncollapsibleFilters = Sets.newHashSet();
    filterGroupList = Lists.newArrayList();

    if (savedInstanceState != null) {
      // Restored expanded titles replace the empty set created above.
      listExpandedFilters = (HashSet) savedInstanceState.getSerializable(EXPANDED_FILTERS);
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container,
      final @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutResourceId(), container, false);

    // The header consumes every touch so none reach views behind it.
    ViewGroup header = (ViewGroup) view.findViewById(R.id.filter_header);
    header.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
      }
    });
    applyTextView = (TextView) view.findViewById(R.id.filter_apply);
    AccessibilityUtil.addButtonSuffix(applyTextView,
        new ContentDescriptionBuilder(getContext()).appendWithSeparator(getString(R.string.accessibility_filter_action_done))
            .toString());
    applyTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        applyFilter();
      }
    });

    titleScreenTextView = (TextView) view.findViewById(R.id.filter_title);

    clearTextView = (TextView) view.findViewById(R.id.filter_clear);

    AccessibilityUtil.addButtonSuffix(clearTextView,
        new ContentDescriptionBuilder(getContext()).appendWithSeparator(getString(R.string.accessibility_filter_action_clear))
            .toString());
    clearTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        clearFilters();
      }
    });

    filterGroupContainer = (LinearLayout) view.findViewById(R.id.filter_group_container);

    scrollViewFilter = view.findViewById(R.id.scroll_finder_filter);

    // Tapping the footer asks the listener to dismiss the filter.
    View footerTabFilter = view.findViewById(R.id.filter_footer);
    footerTabFilter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        dismissFilter();
      }
    });

    // isSelectedFilterEmpty is called here before any group exists, so subclasses must handle that
    // state. The title starts as the plain title.
    onFilterSelectionChanged();
    setFilterTitle(0);

    if(getArguments() != null && getArguments().containsKey(USE_PILL_STYLE_KEY)){
      usePillStyle = getArguments().getBoolean(USE_PILL_STYLE_KEY);
    }

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    initAccessibility();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // The cast requires a HashSet, so any set given to setExpandedFilters needs to be one.
    outState.putSerializable(EXPANDED_FILTERS, (HashSet) listExpandedFilters);
  }

  @Override
  public void onViewCreated(final View view, final @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Views are built here only when the arguments carry FILTER_ITEMS; otherwise the caller must
    // call populateFilterGroupList. A null line count keeps the states set in createFilterItems.
    if (getArguments() != null && getArguments().containsKey(FILTER_ITEMS)) {
      List<FilterGroup> serializableList = (List<FilterGroup>) getArguments().getSerializable(
          FILTER_ITEMS);
      Integer notCollapsibleLines = null;
      populateFilterGroupList(serializableList, notCollapsibleLines);
    }
  }

  /**
   * Populate filter group list.
   *
   * @param filterGroupList
   *            the filter group list
   * @param notCollapsibleLines
   *            if greater than zero, the number of lines each collapsed group keeps visible
   */
  public void populateFilterGroupList(final List<FilterGroup> filterGroupList,
      Integer notCollapsibleLines) {
    Preconditions.checkNotNull(filterGroupList, "Filter Group List should not be null.");

    // Replaces any previous groups; the caller's list is copied, so later changes to it are not
    // seen. Needs the view to exist, since filterGroupContainer is used below.
    this.filterGroupList.clear();
    this.filterGroupList.addAll(filterGroupList);

    // Removing old views first keeps repeated calls from stacking duplicate groups.
    filterGroupContainer.removeAllViews();

    filterCategoryViews = createFilterItems();

    for (FilterCategoryView filterCategoryView : filterCategoryViews) {
      // A positive count collapses every group, uncollapsible ones included; for example 2 keeps
      // two lines visible. Null or zero leaves the states unchanged.
      if ((notCollapsibleLines != null) && (notCollapsibleLines > 0)) {
        filterCategoryView.setState(ViewState.COLLAPSED);
        filterCategoryView.setNotCollapsibleLines(notCollapsibleLines);
      }
      filterGroupContainer.addView(filterCategoryView);
    }

    onFilterSelectionChanged();

    // By default show the filter count
    updateFilterTitle();
  }

  /**
   * Clears the selection of every group view. If collapseOnClear is set, expanded groups that
   * are not uncollapsible are collapsed and the stored expanded state is cleared.
   */
  public void resetFilterSelection() {
    clearingFilters = true;
    for (final FilterCategoryView filterCategoryView : filterCategoryViews) {
      filterCategoryView.clearSelection();
      if (filterCategoryView.getState() == ViewState.EXPANDED
          && !listUncollapsibleFilters.contains(filterCategoryView.getFilterGroup().getGroupTitle())) {
        if (collapseOnClear) {
          filterCategoryView.setState(ViewState.COLLAPSED, true);
        }
      }
    }
    // Remembered expanded titles are dropped only when groups are collapsed too, so the two stay
    // in step.
    if (collapseOnClear) {
      listExpandedFilters.clear();
    }
    filterGroupContainer.invalidate();
    // Subclass data is cleared after the views and before the flag is lowered.
    clearSelectedFilters();
    clearingFilters = false;
  }

  /**
   * scrolls the filter section so the selected one is the first on the screen
   *
   * @param selectedView
   *            the selected group view
   */
  private void scrollTopSection(final View selectedView) {
    // Views may not exist yet; indexOfChild gives -1 when the view is not in the container, and
    // then nothing scrolls.
    if (null != selectedView && scrollViewFilter != null && filterGroupContainer != null) {
      int childIndex = filterGroupContainer.indexOfChild(selectedView);
      if (childIndex != -1) {
        if (scrollViewFilter instanceof ScrollView) {
          ((ScrollView) scrollViewFilter).smoothScrollTo(0,
              filterGroupContainer.getChildAt(childIndex).getTop());
        } else if (scrollViewFilter instanceof NestedScrollView) {
          ((NestedScrollView) scrollViewFilter).smoothScrollTo(0,
              filterGroupContainer.getChildAt(childIndex).getTop());
        }
      }
    }
  }

  /**
   * Set clear filter state.
   *
   * @param enabled
   *            if clear button should be enabled.
   */
  protected void setClearFilterState(final boolean enabled) {
    clearTextView.setEnabled(enabled);
  }

  /**
   * Sets the filter title which replaces the filter counting.
   *
   * @param title
   *            the new custom filter title
   */
  protected void setCustomFilterTitle(final String title) {
    titleScreenTextView.setText(title);
  }

  /**
   * Sets the list expanded filters.
   *
   * @param listExpandedFilters
   *            the titles of the expanded groups
   */
  protected void setExpandedFilters(Set<String> listExpandedFilters) {
    this.listExpandedFilters = listExpandedFilters;
  }

  /**
   * Set the filter title according to filterCount.
   *
   * @param filterCount
   *            the filter count.
   */
  protected void setFilterTitle(final int filterCount) {
    // Zero or a negative count shows the plain title; 3 shows the counter format filled with 3.
    if (filterCount <= 0) {
      titleScreenTextView.setText(getString(R.string.filter_title));
    } else {
      titleScreenTextView.setText(getResources().getString(R.string.filter_title_with_counter,
          filterCount));
    }
  }

  /**
   * Sets the items to group view.
   *
   * @param filterGroup
   *            the filter group
   * @param groupView
   *            the group view
   */
  protected abstract void setItemsToGroupView(FilterGroup filterGroup, FilterCategoryView groupView);

  /**
   * Sets list expanded filters.
   *
   * @param newState the state passed in onChangeState listener
   * @param filterGroup the filter group of the view which calls onChangeState
   */
  private void setListExpandedFilters(ViewState newState, FilterGroup filterGroup) {
    if (ViewState.EXPANDED == newState) {
      listExpandedFilters.add(filterGroup.getGroupTitle());
    } else {
      listExpandedFilters.remove(filterGroup.getGroupTitle());
    }
  }

  /**
   * Update filter item selection.
   *
   * @param filterGroup
   *            the filter group
   * @param item
   *            the item
   * @param checked
   *            the checked
   */
  protected abstract void updateFilterItemSelection(final FilterGroup filterGroup,
      final FilterItem item, final boolean checked);

  /**
   * Update the filter title according to the filter's state (ex. number of selected filters).
   */
  protected void updateFilterTitle() {
    // A FILTER_TITLE argument always wins over the selected-item count.
    if (getArguments() != null && getArguments().containsKey(FILTER_TITLE)) {
      setCustomFilterTitle(getArguments().getSerializable(FILTER_TITLE).toString());
    } else {
      setFilterTitle(getAllSelectedItems().size());
    }
  }

  private void onFilterSelectionChanged() {
    setClearFilterState(!isSelectedFilterEmpty());
  }

}
