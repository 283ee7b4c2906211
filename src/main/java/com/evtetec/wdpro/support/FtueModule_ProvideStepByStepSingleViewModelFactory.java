/*
 * Supplies a ViewModel from FtueModule.provideStepByStepSingleViewModel. Its inputs are a
 * PermissionsRepository, an FtueActionHelper and an AnalyticsHelper, each taken from a provider
 * held by the factory. get passes control to the static provideInstance, which resolves the three
 * providers. provideInstance then calls the static proxy, which invokes the module and throws if
 * the module returns null. The create method builds a factory from a module and providers without
 * resolving any of them.
 */
package com.evtetec.wdpro.support;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtueModule_ProvideStepByStepSingleViewModelFactory implements Factory<ViewModel> {
  /**
   * The module that builds the ViewModel. It must be non-null, since the proxy calls it without a
   * check.
   */
  private final FtueModule module;

  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FtueModule_ProvideStepByStepSingleViewModelFactory(FtueModule module,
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
    // Each call goes through the whole chain again, so how often a new ViewModel is made depends
    // on the providers and the module.
    return provideInstance(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static FtueModule_ProvideStepByStepSingleViewModelFactory create(
      FtueModule module, Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FtueModule_ProvideStepByStepSingleViewModelFactory(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static ViewModel provideInstance(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The order is repository, then action helper, then analytics. An exception from an earlier
    // provider keeps the later ones from running.
    return proxyProvideStepByStepSingleViewModel(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static ViewModel proxyProvideStepByStepSingleViewModel(FtueModule instance,
      PermissionsRepository repository, FtueActionHelper ftueActionHelper,
      AnalyticsHelper analyticsHelper) {
    // If the module returns null, this throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideStepByStepSingleViewModel(repository, ftueActionHelper, analyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
