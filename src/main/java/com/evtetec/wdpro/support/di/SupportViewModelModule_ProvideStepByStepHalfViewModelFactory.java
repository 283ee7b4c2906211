/*
 * Supplies the ViewModel built by the module's provideStepByStepHalfViewModel from a
 * PermissionsRepository, an FtueActionHelper and an AnalyticsHelper. The constructor and create()
 * only keep the module and the three providers. get() resolves them at call time and forwards them
 * through the static provideStepByStepHalfViewModel. Nothing is cached, so every get() runs the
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

public final class SupportViewModelModule_ProvideStepByStepHalfViewModelFactory implements Factory {
  /**
   * Used by every get(). No null check is made here, so a null module fails only once get() calls
   * into it.
   */
  private final SupportViewModelModule module;

  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SupportViewModelModule_ProvideStepByStepHalfViewModelFactory(
      SupportViewModelModule module, Provider<PermissionsRepository> repositoryProvider,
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
    return provideStepByStepHalfViewModel(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static SupportViewModelModule_ProvideStepByStepHalfViewModelFactory create(
      SupportViewModelModule module, Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Equivalent to the constructor; no provider is called here.
    return new SupportViewModelModule_ProvideStepByStepHalfViewModelFactory(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  /**
   * Static so it can be used without this factory. The module's output goes through
   * Preconditions.checkNotNull.
   */
  public static ViewModel provideStepByStepHalfViewModel(SupportViewModelModule instance,
      PermissionsRepository repository, FtueActionHelper ftueActionHelper,
      AnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNull(instance.provideStepByStepHalfViewModel(repository, ftueActionHelper, analyticsHelper));
  }
}
