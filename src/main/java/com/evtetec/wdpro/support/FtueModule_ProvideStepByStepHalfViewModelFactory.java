/*
 * Creates a ViewModel through FtueModule.provideStepByStepHalfViewModel. It uses a
 * PermissionsRepository, an FtueActionHelper and an AnalyticsHelper, each resolved from a stored
 * provider. get passes the module and providers to the static provideInstance. That method
 * resolves them in order and calls the static proxy, which calls the module and rejects null. The
 * static create, provideInstance and proxy methods let callers enter the chain at any step.
 */
package com.evtetec.wdpro.support;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtueModule_ProvideStepByStepHalfViewModelFactory implements Factory<ViewModel> {
  /**
   * The module method does the actual construction. A null module fails when the proxy runs.
   */
  private final FtueModule module;

  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FtueModule_ProvideStepByStepHalfViewModelFactory(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ftueActionHelperProvider = ftueActionHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ViewModel get() {
    // No cached value is kept, so each call resolves the providers and calls the module again.
    return provideInstance(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static FtueModule_ProvideStepByStepHalfViewModelFactory create(
      FtueModule module, Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FtueModule_ProvideStepByStepHalfViewModelFactory(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static ViewModel provideInstance(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The providers are resolved left to right. If one of them throws, the module method is never
    // reached.
    return proxyProvideStepByStepHalfViewModel(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static ViewModel proxyProvideStepByStepHalfViewModel(FtueModule instance,
      PermissionsRepository repository, FtueActionHelper ftueActionHelper,
      AnalyticsHelper analyticsHelper) {
    // A null result from the module throws a NullPointerException with this message. Any other
    // result is returned as is.
    return Preconditions.checkNotNull(instance.provideStepByStepHalfViewModel(repository, ftueActionHelper, analyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
