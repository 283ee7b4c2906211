/*
 * Obtains a ViewModel from FtueModule given a PermissionsRepository, resolving the repository
 * provider on each request and checking the module's result for null.
 */
package com.evtetec.wdpro.support;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ViewModel returned by provideFtueActivityViewModel. Each get() calls the module again.
 */
public final class FtueModule_ProvideFtueActivityViewModelFactory implements Factory {
  private final FtueModule module;

  /**
   * Read on every get(), so which repository instance arrives depends on how this provider is
   * bound.
   */
  private final Provider<PermissionsRepository> repositoryProvider;

  public FtueModule_ProvideFtueActivityViewModelFactory(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, repositoryProvider);
  }

  public static FtueModule_ProvideFtueActivityViewModelFactory create(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider) {
    return new FtueModule_ProvideFtueActivityViewModelFactory(module, repositoryProvider);
  }

  public static ViewModel provideInstance(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider) {
    // The repository is fetched here, right before the module call, rather than when the factory
    // is created.
    return proxyProvideFtueActivityViewModel(module, repositoryProvider.get());
  }

  public static ViewModel proxyProvideFtueActivityViewModel(FtueModule instance,
      PermissionsRepository repository) {
    // A null ViewModel from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFtueActivityViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
