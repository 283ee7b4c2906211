/*
 * Supplies the ViewModel built by the module's provideHalfStackViewModel, combining a
 * PermissionsRepository, an FtueActionHelper and an AnalyticsHelper. The constructor and create()
 * only keep the module and the three providers. get() resolves all three at call time and forwards
 * them through the static provideHalfStackViewModel. Nothing is cached, so every get() runs the
 * module method again.
 */
package com.evtetec.wdpro.support.di;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportViewModelModule_ProvideHalfStackViewModelFactory implements Factory {
  /**
   * Target of every get(). It is not null-checked here, so a null module only fails once get()
   * calls into it.
   */
  private final SupportViewModelModule module;

  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SupportViewModelModule_ProvideHalfStackViewModelFactory(SupportViewModelModule module,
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
    // Providers are queried in parameter order: repository, action helper, analytics. An exception
    // from any of them escapes get() before the module is reached.
    return provideHalfStackViewModel(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static SupportViewModelModule_ProvideHalfStackViewModelFactory create(
      SupportViewModelModule module, Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Equivalent to the constructor; no provider is called here.
    return new SupportViewModelModule_ProvideHalfStackViewModelFactory(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static ViewModel provideHalfStackViewModel(SupportViewModelModule instance,
      PermissionsRepository repository, FtueActionHelper ftueActionHelper,
      AnalyticsHelper analyticsHelper) {
    // Works without a factory instance. The module result passes through
    // Preconditions.checkNotNull before being returned as a ViewModel.
    return Preconditions.checkNotNull(instance.provideHalfStackViewModel(repository, ftueActionHelper, analyticsHelper));
  }
}
