package com.evtetec.wdpro.support.recyclerview;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

/**
 * Gives the navigation entry a click on a list item leads to; null when the item leads nowhere.
 */
public interface RecyclerViewNavigationEntryProvider<T extends RecyclerViewType> {
  @androidx.annotation.Nullable
  NavigationEntry getNavigationEntry(T recyclerViewType);
}
