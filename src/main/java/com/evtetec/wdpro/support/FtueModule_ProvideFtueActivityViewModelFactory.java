package com.evtetec.wdpro.support;

import androidx.lifecycle.b1_2;

import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;

import javax.inject.Provider;

import zl.d_2;
import zl.g_2;

/**
 * Supplies the b1_2 returned by provideFtueActivityViewModel. Each get() calls the module again.
 */
public final class FtueModule_ProvideFtueActivityViewModelFactory implements d_2 {
  private final FtueModule module;

  private final Provider<PermissionsRepository> repositoryProvider;

  public FtueModule_ProvideFtueActivityViewModelFactory(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public b1_2 get() {
    return provideInstance(module, repositoryProvider);
  }

  public static FtueModule_ProvideFtueActivityViewModelFactory create(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider) {
    return new FtueModule_ProvideFtueActivityViewModelFactory(module, repositoryProvider);
  }

  /**
   * PermissionsRepository is resolved once per call.
   */
  public static b1_2 provideInstance(FtueModule module,
      Provider<PermissionsRepository> repositoryProvider) {
    return proxyProvideFtueActivityViewModel(module, repositoryProvider.get());
  }

  public static b1_2 proxyProvideFtueActivityViewModel(FtueModule instance,
      PermissionsRepository repository) {
    // The module result goes through g_2.c with a not-null message.
    return (b1_2) g_2.c(instance.provideFtueActivityViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
