package com.evtetec.wdpro.support.filter;

import java.util.ArrayList;

/**
 * Interface for handling interaction between clients and the FilterFragment.
 */
public interface FilterInteractionListener {

  /**
   * Set the data needed to initialize a FilterFragment.
   *
   * @param filterGroups
   *            the list of filter groups as a serializeable ArrayList
   */
  void setFilterGroups(final ArrayList<FilterGroup> filterGroups);

  /**
   * Toggles visibility of the FilterFragment.
   *
   * @param shouldShow
   *            true if the filters should be shown, false if they must be hidden
   */
  void onToggleFilterVisibility(final boolean shouldShow);

}
