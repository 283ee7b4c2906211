/*
 * Creates a ViewModel through FtueModule.provideSingleViewModel. It is the only FTUE factory here
 * that also passes a Context. The instance keeps the module and four providers: Context,
 * PermissionsRepository, FtueActionHelper and AnalyticsHelper. get passes them to the static
 * provideInstance, which resolves each provider and hands the values to the static proxy. The
 * proxy calls the module and turns a null result into a NullPointerException. Callers can use
 * create to build the factory, or call provideInstance or the proxy directly to take the same path
 * without an instance.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtueModule_ProvideSingleViewModelFactory implements Factory<ViewModel> {
  /**
   * The module that builds the ViewModel. It must be non-null, because the proxy calls
   * provideSingleViewModel on it directly.
   */
  private final FtueModule module;

  /**
   * This provider is resolved first, before any of the other dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FtueModule_ProvideSingleViewModelFactory(FtueModule module,
      Provider<Context> contextProvider, Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.ftueActionHelperProvider = ftueActionHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ViewModel get() {
    // Every call resolves all four providers again and asks the module for a view model; nothing
    // is cached.
    return provideInstance(module, contextProvider, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static FtueModule_ProvideSingleViewModelFactory create(FtueModule module,
      Provider<Context> contextProvider, Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Same as the constructor. It stores the module and providers without resolving anything.
    return new FtueModule_ProvideSingleViewModelFactory(module, contextProvider, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static ViewModel provideInstance(FtueModule module,
      Provider<Context> contextProvider, Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The context is fetched first, then the repository, then the action helper, then analytics. A failure in one
    // skips the rest.
    return proxyProvideSingleViewModel(module, contextProvider.get(), repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static ViewModel proxyProvideSingleViewModel(FtueModule instance, Context context,
      PermissionsRepository repository, FtueActionHelper ftueActionHelper,
      AnalyticsHelper analyticsHelper) {
    // The result is checked right after the module call. A null result throws a
    // NullPointerException with this message, so a ViewModel is returned only when the module
    // produced one.
    return Preconditions.checkNotNull(instance.provideSingleViewModel(context, repository, ftueActionHelper, analyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
