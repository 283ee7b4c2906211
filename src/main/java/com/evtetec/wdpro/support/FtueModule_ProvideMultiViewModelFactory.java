/*
 * Supplies a ViewModel from FtueModule.provideMultiViewModel. It takes a PermissionsRepository, an
 * FtueActionHelper and an AnalyticsHelper, each from its own provider. The instance get method
 * holds the module and the providers, and it hands them to the static provideInstance. That method
 * resolves the providers and calls the static proxy, which calls the module and rejects a null
 * result. Code that already has the dependencies can call the proxy directly.
 */
package com.evtetec.wdpro.support;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtueModule_ProvideMultiViewModelFactory implements Factory<ViewModel> {
  /**
   * All construction is delegated to this module. A null module would fail at the first proxy
   * call.
   */
  private final FtueModule module;

  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FtueModule_ProvideMultiViewModelFactory(FtueModule module,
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
    // Each call runs the full chain again. Nothing in this class keeps an earlier result.
    return provideInstance(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static FtueModule_ProvideMultiViewModelFactory create(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FtueModule_ProvideMultiViewModelFactory(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static ViewModel provideInstance(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The providers are resolved in argument order. An exception from one of them stops the call
    // before the module runs.
    return proxyProvideMultiViewModel(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static ViewModel proxyProvideMultiViewModel(FtueModule instance,
      PermissionsRepository repository, FtueActionHelper ftueActionHelper,
      AnalyticsHelper analyticsHelper) {
    // A null result from the module throws a NullPointerException with this message. A non-null
    // ViewModel is returned unchanged.
    return Preconditions.checkNotNull(instance.provideMultiViewModel(repository, ftueActionHelper, analyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
