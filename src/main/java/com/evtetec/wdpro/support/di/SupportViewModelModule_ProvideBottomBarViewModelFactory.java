/*
 * Supplies the ViewModel built by the module's provideBottomBarViewModel from a list of
 * BottomTabBarItem, an AnalyticsHelper, a BadgeCounterViewModel and a ParkAppConfiguration. The
 * constructor and create() only store the module and the four providers, so nothing is resolved
 * until get() runs. Each get() then pulls a value from every provider and hands them, with the
 * module, to the static provideBottomBarViewModel. No result is kept, so every get() calls the
 * module method again.
 */
package com.evtetec.wdpro.support.di;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel;
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportViewModelModule_ProvideBottomBarViewModelFactory implements Factory {
  private final SupportViewModelModule module;

  private final Provider<List<BottomTabBarItem>> itemsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  public SupportViewModelModule_ProvideBottomBarViewModelFactory(SupportViewModelModule module,
      Provider<List<BottomTabBarItem>> itemsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.badgeCounterViewModelProvider = badgeCounterViewModelProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments follow the module method's parameter order: items, analytics helper, badge counter
    // ViewModel, configuration. They are evaluated left to right, so an exception from any
    // provider leaves get() before the module is called.
    return provideBottomBarViewModel(module, itemsProvider.get(), analyticsHelperProvider.get(), badgeCounterViewModelProvider.get(), parkAppConfigurationProvider.get());
  }

  public static SupportViewModelModule_ProvideBottomBarViewModelFactory create(
      SupportViewModelModule module, Provider<List<BottomTabBarItem>> itemsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    // Same effect as the constructor; no provider is queried at this point.
    return new SupportViewModelModule_ProvideBottomBarViewModelFactory(module, itemsProvider, analyticsHelperProvider, badgeCounterViewModelProvider, parkAppConfigurationProvider);
  }

  /**
   * Static, so a caller that already holds resolved values can build the ViewModel without a
   * factory or providers. A null from the module makes checkNotNull throw NullPointerException, so
   * this never returns null.
   */
  public static ViewModel provideBottomBarViewModel(SupportViewModelModule instance,
      List<BottomTabBarItem> items, AnalyticsHelper analyticsHelper,
      BadgeCounterViewModel badgeCounterViewModel,
      ParkAppConfiguration parkAppConfiguration) {
    // The module's result passes through Preconditions.checkNotNull.
    return Preconditions.checkNotNull(instance.provideBottomBarViewModel(items, analyticsHelper, badgeCounterViewModel, parkAppConfiguration));
  }
}
