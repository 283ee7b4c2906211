/*
 * Supplies the ViewModel built by the module's provideStepByStepSingleViewModel from a
 * PermissionsRepository, an FtueActionHelper and an AnalyticsHelper. The constructor and create()
 * only store the module and providers. Each get() resolves the three providers at that moment and
 * routes them through the static provideStepByStepSingleViewModel. Because no result is kept,
 * every get() invokes the module method anew.
 */
package com.evtetec.wdpro.support.di;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportViewModelModule_ProvideStepByStepSingleViewModelFactory implements Factory {
  private final SupportViewModelModule module;

  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SupportViewModelModule_ProvideStepByStepSingleViewModelFactory(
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
    // Arguments are evaluated left to right: repository, action helper, analytics. A provider that
    // throws stops get() before the module method runs.
    return provideStepByStepSingleViewModel(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static SupportViewModelModule_ProvideStepByStepSingleViewModelFactory create(
      SupportViewModelModule module, Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Equivalent to the constructor; none of the providers is called here.
    return new SupportViewModelModule_ProvideStepByStepSingleViewModelFactory(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  /**
   * Requires a non-null module instance. Its result is checked with Preconditions.checkNotNull
   * and returned as a ViewModel.
   */
  public static ViewModel provideStepByStepSingleViewModel(SupportViewModelModule instance,
      PermissionsRepository repository, FtueActionHelper ftueActionHelper,
      AnalyticsHelper analyticsHelper) {
    // A null from the module makes checkNotNull throw NullPointerException, so get() never hands
    // back null.
    return Preconditions.checkNotNull(instance.provideStepByStepSingleViewModel(repository, ftueActionHelper, analyticsHelper));
  }
}
