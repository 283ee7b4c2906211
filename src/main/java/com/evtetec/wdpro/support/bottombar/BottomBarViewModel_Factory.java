/*
 * Builds BottomBarViewModel instances for Dagger. Each get() asks four providers for a value and
 * passes the values, in constructor order, to newInstance. create wraps a set of providers into a
 * factory, and newInstance builds the view model straight from values the caller already holds.
 */
package com.evtetec.wdpro.support.bottombar;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel;
import com.google.common.collect.ImmutableList;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BottomBarViewModel_Factory implements Factory<BottomBarViewModel> {
  private final Provider<ImmutableList<BottomTabBarItem>> itemsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  public BottomBarViewModel_Factory(
      Provider<ImmutableList<BottomTabBarItem>> itemsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    this.itemsProvider = itemsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.badgeCounterViewModelProvider = badgeCounterViewModelProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  @Override
  public BottomBarViewModel get() {
    // The providers are queried on every call, so whether items, analytics, badge counter and
    // configuration are shared depends on how they are bound. The argument order must match the
    // BottomBarViewModel constructor.
    return newInstance(itemsProvider.get(), analyticsHelperProvider.get(), badgeCounterViewModelProvider.get(), parkAppConfigurationProvider.get());
  }

  public static BottomBarViewModel_Factory create(Provider<ImmutableList<BottomTabBarItem>> itemsProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<BadgeCounterViewModel> badgeCounterViewModelProvider, Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    return new BottomBarViewModel_Factory(itemsProvider, analyticsHelperProvider, badgeCounterViewModelProvider, parkAppConfigurationProvider);
  }

  /**
   * Skips the providers, so get() and any caller holding resolved values use one construction
   * path.
   */
  public static BottomBarViewModel newInstance(ImmutableList<BottomTabBarItem> items, AnalyticsHelper analyticsHelper, BadgeCounterViewModel badgeCounterViewModel, ParkAppConfiguration parkAppConfiguration) {
    return new BottomBarViewModel(items, analyticsHelper, badgeCounterViewModel, parkAppConfiguration);
  }
}
