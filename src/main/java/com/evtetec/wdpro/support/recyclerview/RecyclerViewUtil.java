/*
 * Wires click handling on row views. The hosting activity is found from the view's context and
 * must implement `RecyclerViewClickListener`. Each click reports the item and its navigation
 * entry, then the analytics model if present, then the caller's own listener if given. The
 * provider overload resolves the entry and model once, when it is called, not on each click.
 */
package com.evtetec.wdpro.support.recyclerview;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.google.common.base.Preconditions;

public final class RecyclerViewUtil {

  private RecyclerViewUtil() {
    // Throwing here blocks instantiation even through reflection.
    throw new IllegalStateException("Utility class");
  }

  public static void addRecyclerViewClickListener(
      final View view,
      final RecyclerViewType recyclerViewType,
      final RecyclerViewNavigationEntryProvider clickNavigationEntryProvider,
      final RecyclerViewAnalyticsModelProvider recyclerViewAnalyticsModelProvider,
      View.OnClickListener onClickListener
  ) {
    AnalyticsModel analyticsModel = recyclerViewAnalyticsModelProvider == null ? null : recyclerViewAnalyticsModelProvider.getCardAnalyticsModel(recyclerViewType);
    // Entry and model are looked up now and captured by the listener, so later changes in what the
    // providers would return are not seen until this is called again.
    addRecyclerViewClickListener(view, recyclerViewType, clickNavigationEntryProvider.getNavigationEntry(recyclerViewType), analyticsModel, onClickListener);
  }

  public static RecyclerViewClickListener extractRecyclerViewClickListener(RecyclerView.ViewHolder holder) {
    return extractRecyclerViewClickListener(holder.itemView);
  }

  public static RecyclerViewClickListener extractRecyclerViewClickListener(View view) {
    AppCompatActivity activity = ViewUtil.extractActivityFromContext(view.getContext());
    // A null activity also fails this check, because `null instanceof` is false; either way an
    // `IllegalArgumentException` is thrown.
    Preconditions.checkArgument((activity instanceof RecyclerViewClickListener), "The Activity should implement RecyclerViewClickListener.");
    return (RecyclerViewClickListener) activity;
  }

  public static void addRecyclerViewClickListener(
      final View view,
      final RecyclerViewType recyclerViewType,
      final NavigationEntry navigationEntry,
      final AnalyticsModel analyticsModel,
      final View.OnClickListener onClickListener
  ) {
    // Resolved at setup rather than on click, so a non-conforming activity fails while binding,
    // not on the first tap.
    final RecyclerViewClickListener recyclerViewClickListener = RecyclerViewUtil.extractRecyclerViewClickListener(view);
    // Replaces any click listener already on the view. Order per click: navigation, analytics,
    // caller's listener.
    view.setOnClickListener(v -> {
      recyclerViewClickListener.onItemClicked(navigationEntry, recyclerViewType);

      if (analyticsModel != null) {
        recyclerViewClickListener.onAnalyticsModelFired(analyticsModel);
      }

      if (onClickListener != null) {
        onClickListener.onClick(v);
      }
    });


  }
}
