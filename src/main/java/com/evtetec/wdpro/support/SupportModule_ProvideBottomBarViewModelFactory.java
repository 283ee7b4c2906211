/*
 * Creates a ViewModel through SupportModule.provideBottomBarViewModel. It passes in a list of
 * BottomTabBarItem, an AnalyticsHelper and a BadgeCounterViewModel, each from a stored provider.
 * get passes the module and providers to the static provideInstance, which resolves them and calls
 * the static proxy. The proxy invokes the module and rejects a null result. The static methods let
 * callers take the same path without a factory instance.
 */
package com.evtetec.wdpro.support;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel;
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideBottomBarViewModelFactory implements Factory<ViewModel> {
  /**
   * The module that does the construction. It must be non-null, because the proxy calls it
   * directly.
   */
  private final SupportModule module;

  /**
   * The list is resolved on each call and passed to the module as the provider returns it. This
   * class does not check it for emptiness or null.
   */
  private final Provider<List<BottomTabBarItem>> itemsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider;

  public SupportModule_ProvideBottomBarViewModelFactory(SupportModule module,
      Provider<List<BottomTabBarItem>> itemsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.badgeCounterViewModelProvider = badgeCounterViewModelProvider;
  }

  @Override
  public ViewModel get() {
    // No result is kept, so each call resolves all three providers again and calls the module
    // again.
    return provideInstance(module, itemsProvider, analyticsHelperProvider, badgeCounterViewModelProvider);
  }

  public static SupportModule_ProvideBottomBarViewModelFactory create(SupportModule module,
      Provider<List<BottomTabBarItem>> itemsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider) {
    return new SupportModule_ProvideBottomBarViewModelFactory(module, itemsProvider, analyticsHelperProvider, badgeCounterViewModelProvider);
  }

  public static ViewModel provideInstance(SupportModule module,
      Provider<List<BottomTabBarItem>> itemsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BadgeCounterViewModel> badgeCounterViewModelProvider) {
    // The items are resolved first, then analytics, then the badge counter. If one provider
    // throws, the providers after it are not called and the module is not reached.
    return proxyProvideBottomBarViewModel(module, itemsProvider.get(), analyticsHelperProvider.get(), badgeCounterViewModelProvider.get());
  }

  public static ViewModel proxyProvideBottomBarViewModel(SupportModule instance,
      List<BottomTabBarItem> items, AnalyticsHelper analyticsHelper,
      BadgeCounterViewModel badgeCounterViewModel) {
    // A null from the module throws a NullPointerException with this message. Otherwise the
    // ViewModel is returned unchanged.
    return Preconditions.checkNotNull(instance.provideBottomBarViewModel(items, analyticsHelper, badgeCounterViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
