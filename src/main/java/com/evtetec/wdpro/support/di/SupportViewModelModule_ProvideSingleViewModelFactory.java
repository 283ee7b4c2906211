/*
 * Supplies the ViewModel built by the module's provideSingleViewModel from a Context, a
 * PermissionsRepository, an FtueActionHelper and an AnalyticsHelper. The constructor and create()
 * only store the module and four providers. get() resolves each provider at call time and passes
 * the values through the static provideSingleViewModel. No result is cached, so each get() calls
 * the module again.
 */
package com.evtetec.wdpro.support.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.support.ftue.FtueActionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportViewModelModule_ProvideSingleViewModelFactory implements Factory {
  private final SupportViewModelModule module;

  /**
   * The Context is resolved on each get(), like the other providers, and is the first argument
   * handed to the module.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<FtueActionHelper> ftueActionHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SupportViewModelModule_ProvideSingleViewModelFactory(SupportViewModelModule module,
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
    // Evaluated left to right: context, repository, action helper, analytics. An exception from
    // any provider leaves get() before the module is called.
    return provideSingleViewModel(module, contextProvider.get(), repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
  }

  public static SupportViewModelModule_ProvideSingleViewModelFactory create(
      SupportViewModelModule module, Provider<Context> contextProvider,
      Provider<PermissionsRepository> repositoryProvider,
      Provider<FtueActionHelper> ftueActionHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SupportViewModelModule_ProvideSingleViewModelFactory(module, contextProvider, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
  }

  public static ViewModel provideSingleViewModel(SupportViewModelModule instance, Context context,
      PermissionsRepository repository, FtueActionHelper ftueActionHelper,
      AnalyticsHelper analyticsHelper) {
    // If the module returns null, checkNotNull throws NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideSingleViewModel(context, repository, ftueActionHelper, analyticsHelper));
  }
}
