/*
 * Supplies the ViewModel built by the module's provideFtueActivityViewModel from a
 * PermissionsRepository. get() fetches the repository from its provider at call time and passes
 * it, with the stored module, to the static provideFtueActivityViewModel. That method calls the
 * module and throws NullPointerException through Preconditions.checkNotNull if the module returns
 * null. No result is cached, so each get() calls the module again.
 */
package com.evtetec.wdpro.support.di;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportViewModelModule_ProvideFtueActivityViewModelFactory implements Factory {
  private final SupportViewModelModule module;

  private final Provider<PermissionsRepository> repositoryProvider;

  public SupportViewModelModule_ProvideFtueActivityViewModelFactory(SupportViewModelModule module,
      Provider<PermissionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    return provideFtueActivityViewModel(module, repositoryProvider.get());
  }

  public static SupportViewModelModule_ProvideFtueActivityViewModelFactory create(
      SupportViewModelModule module, Provider<PermissionsRepository> repositoryProvider) {
    return new SupportViewModelModule_ProvideFtueActivityViewModelFactory(module, repositoryProvider);
  }

  public static ViewModel provideFtueActivityViewModel(SupportViewModelModule instance,
      PermissionsRepository repository) {
    return Preconditions.checkNotNull(instance.provideFtueActivityViewModel(repository));
  }
}
