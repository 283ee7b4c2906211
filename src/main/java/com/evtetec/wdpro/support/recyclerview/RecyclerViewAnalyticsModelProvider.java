/*
 * Supplies the analytics model reported when a row item is clicked; null means nothing is
 * reported.
 */
package com.evtetec.wdpro.support.recyclerview;

import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public interface RecyclerViewAnalyticsModelProvider<T extends RecyclerViewType> {
  @androidx.annotation.Nullable
  AnalyticsModel getCardAnalyticsModel(T recyclerViewType);
}
