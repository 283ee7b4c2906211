package com.evtetec.wdpro.support.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.support.views.DebouncedOnClickListener;

/**
 * This is a Decorator to help with the job of managing click handling for a row in a RecyclerView.    When a row is
 * clicked we retrieve any {@link NavigationEntry} and an AnalyticsModel that are associated with this row.   If we have a {@link NavigationEntry} we
 * will feed it to the {@link RecyclerViewClickListener} associated with the row.  We then also fire the Analytics for this row.
 */
public class ClickableDelegateDecorator extends DelegateAdapterDecorator {
  /**
   * Value handed to the DebouncedOnClickListener on each row.
   */
  private static final int DOUBLE_TAP_PROTECTION = 200;
  private final RecyclerViewNavigationEntryProvider clickNavigationEntryProvider;
  private final RecyclerViewAnalyticsModelProvider recyclerViewAnalyticsModelProvider;

  public static class Builder {
    private final DelegateAdapter delegateAdapter;
    private RecyclerViewNavigationEntryProvider clickNavigationEntryProvider;
    private RecyclerViewAnalyticsModelProvider recyclerViewAnalyticsModelProvider;

    public Builder(DelegateAdapter delegateAdapter) {
      this.delegateAdapter = delegateAdapter;
    }

    /**
     * This is a provider of the {@link NavigationEntry} for the view being decorated.   If we
     * supply no entry we don't do any navigation click handling.
     */
    public Builder withClickNavigationEntryProvider(RecyclerViewNavigationEntryProvider clickNavigationEntryProvider) {
      this.clickNavigationEntryProvider = clickNavigationEntryProvider;
      return this;
    }

    /**
     * This is a provider of the AnalyticsModel for the view being decorated.   If we
     * supply this we will fire analytic call upon a click being done on the row.
     */
    public Builder withAnalyticsModelProvider(RecyclerViewAnalyticsModelProvider recyclerViewAnalyticsModelProvider) {
      this.recyclerViewAnalyticsModelProvider = recyclerViewAnalyticsModelProvider;
      return this;
    }

    public ClickableDelegateDecorator build() {
      return new ClickableDelegateDecorator(this);
    }
  }

  public ClickableDelegateDecorator(Builder builder) {
    super(builder.delegateAdapter);
    this.clickNavigationEntryProvider = builder.clickNavigationEntryProvider;
    this.recyclerViewAnalyticsModelProvider = builder.recyclerViewAnalyticsModelProvider;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
    super.onBindViewHolder(holder, item);

    // Holders are recycled, so any listener from an earlier bind is removed first. Without a
    // navigation provider the row ends up with no click listener at all.
    holder.itemView.setOnClickListener(null);
    if (clickNavigationEntryProvider != null) {
      // Looked up at bind time. This throws IllegalArgumentException when the hosting activity
      // does not implement RecyclerViewClickListener.
      RecyclerViewClickListener recyclerViewClickListener = RecyclerViewUtil.extractRecyclerViewClickListener(holder);
      holder.itemView.setOnClickListener(new DebouncedOnClickListener(DOUBLE_TAP_PROTECTION) {
        @Override
        public void onDebouncedClick(View view) {
          // The entry is resolved at click time from the bound item. A null entry makes the click
          // do nothing, not even analytics.
          NavigationEntry navigationEntry = clickNavigationEntryProvider.getNavigationEntry(item);
          if (navigationEntry != null) {
            recyclerViewClickListener.onItemClicked(navigationEntry, item);

            // Analytics fire only after navigation has been dispatched, and only when the model is
            // non-null.
            if (recyclerViewAnalyticsModelProvider != null) {
              AnalyticsModel analyticsModel = recyclerViewAnalyticsModelProvider.getCardAnalyticsModel(item);
              if (analyticsModel != null) {
                recyclerViewClickListener.onAnalyticsModelFired(analyticsModel);
              }
            }
          }
        }
      });
    }
  }
}
