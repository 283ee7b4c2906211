/*
 * Supplies the ViewModel built by the module's provideMultiViewModel from a PermissionsRepository,
 * an FtueActionHelper and an AnalyticsHelper. Construction, directly or through create(), only
 * stores the module and providers. Each get() resolves the three providers at that moment and
 * routes them through the static provideMultiViewModel. Because no result is kept, every get()
 * invokes the module method anew.
 */
package com.evtetec.wdpro.support.di;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportViewModelModule_ProvideMultiViewModelFactory implements Factory {
  private final SupportViewModelModule module;

  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SupportViewModelModule_ProvideMultiViewModelFactory(SupportViewModelModule module,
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
    // Arguments are evaluated left to right: repository, action helper, analytics. A provider that
    // throws stops get() before the module method runs.
    return provideMultiViewModel(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static SupportViewModelModule_ProvideMultiViewModelFactory create(
      SupportViewModelModule module, Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Equivalent to the constructor; none of the providers is called here.
    return new SupportViewModelModule_ProvideMultiViewModelFactory(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  /**
   * Needs a non-null module instance. The module's return goes to Preconditions.checkNotNull.
   */
  public static ViewModel provideMultiViewModel(SupportViewModelModule instance,
      PermissionsRepository repository, FtueActionHelper ftueActionHelper,
      AnalyticsHelper analyticsHelper) {
    // A null from the module's provideMultiViewModel makes checkNotNull throw
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideMultiViewModel(repository, ftueActionHelper, analyticsHelper));
  }
}
