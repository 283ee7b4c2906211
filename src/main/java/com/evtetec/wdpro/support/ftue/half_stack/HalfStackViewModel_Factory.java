/*
 * Builds HalfStackViewModel objects for Dagger. The three providers are kept from construction,
 * and each get() draws one value from each of them and passes the values to newInstance, which
 * calls the view model's constructor.
 */
package com.evtetec.wdpro.support.ftue.half_stack;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HalfStackViewModel_Factory implements Factory<HalfStackViewModel> {
  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Creates a new view model on every call. The repository, action helper and analytics helper are
   * fetched in that order and go into the same constructor positions.
   */
  @Override
  public HalfStackViewModel get() {
    return newInstance(repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public HalfStackViewModel_Factory(Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ftueActionHelperProvider = ftueActionHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static HalfStackViewModel_Factory create(
      Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new HalfStackViewModel_Factory(repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a view model without going through
   * any providers.
   */
  public static HalfStackViewModel newInstance(PermissionsRepository repository,
      FtueActionHelper ftueActionHelper, AnalyticsHelper analyticsHelper) {
    return new HalfStackViewModel(repository, ftueActionHelper, analyticsHelper);
  }
}
