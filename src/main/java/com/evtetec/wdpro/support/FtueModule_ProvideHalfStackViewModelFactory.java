/*
 * Creates a ViewModel on demand. It gets a PermissionsRepository, an FtueActionHelper and an
 * AnalyticsHelper from their providers and passes them to FtueModule.provideHalfStackViewModel.
 * Control runs in a chain: get passes the stored module and providers to provideInstance, which
 * resolves the providers and calls the proxy, which calls the module and turns a null result into
 * an error. The two static methods run the same path without a factory object.
 */
package com.evtetec.wdpro.support;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtueModule_ProvideHalfStackViewModelFactory implements Factory<ViewModel> {
  /**
   * The module does the real construction. It must be non-null because the proxy calls its method
   * directly.
   */
  private final FtueModule module;

  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FtueModule_ProvideHalfStackViewModelFactory(FtueModule module,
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
    // No result is stored here, so each call asks every provider again and calls the module again.
    return provideInstance(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static FtueModule_ProvideHalfStackViewModelFactory create(
      FtueModule module, Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FtueModule_ProvideHalfStackViewModelFactory(
        module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static ViewModel provideInstance(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Java evaluates the arguments left to right: repository, then action helper, then analytics.
    // If one provider throws, the providers after it are not called.
    return proxyProvideHalfStackViewModel(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static ViewModel proxyProvideHalfStackViewModel(FtueModule instance,
      PermissionsRepository repository, FtueActionHelper ftueActionHelper,
      AnalyticsHelper analyticsHelper) {
    // If the module returns null, Dagger's checkNotNull throws a NullPointerException with this
    // message, so no null reaches the caller.
    return Preconditions.checkNotNull(instance.provideHalfStackViewModel(repository, ftueActionHelper, analyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
