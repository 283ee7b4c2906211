/*
 * Callback that the hosting activity must implement; `RecyclerViewUtil` casts the activity to it
 * and calls it for navigation and analytics on row clicks.
 */
package com.evtetec.wdpro.support.recyclerview;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.commons.navigation.NavigationExecutor;

public interface RecyclerViewClickListener extends NavigationExecutor {
  void onItemClicked(NavigationEntry navigationEntry, RecyclerViewType recyclerViewType);

  void onAnalyticsModelFired(AnalyticsModel analyticsModel);
}
