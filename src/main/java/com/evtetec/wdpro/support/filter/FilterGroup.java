package com.evtetec.wdpro.support.filter;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

/**
 * The Interface FilterGroup.
 */
public interface FilterGroup extends Serializable {

  /**
   * Gets the category.
   * 
   * @return the category
   */
  FilterCategory getCategory();

  /**
   * Gets the filter items.
   * 
   * @return the filter items
   */
  List<FilterItem> getFilterItems();

  /**
   * Gets the group title.
   * 
   * @return the group title
   */
  String getGroupTitle();

  /**
   * Gets the list of visible subcategories.
   * @return The list of visible subcategories; empty by default
   */
  default List<String> getVisibleSubCategories() {
    // Returns a new mutable list on each call, so callers may change it freely.
    return Lists.newArrayList();
  }

}
