/*
 * Dagger Factory that gets a DeepLinkNavigationProvider from FtueModule.provideFtueDeepLinks,
 * passing it the Context from contextProvider each time get() is called.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtueModule_ProvideFtueDeepLinksFactory implements Factory {
  private final FtueModule module;

  /**
   * Resolved inside provideInstance, so the Context comes from the provider at request time.
   */
  private final Provider<Context> contextProvider;

  public FtueModule_ProvideFtueDeepLinksFactory(FtueModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeepLinkNavigationProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static FtueModule_ProvideFtueDeepLinksFactory create(FtueModule module,
      Provider<Context> contextProvider) {
    return new FtueModule_ProvideFtueDeepLinksFactory(module, contextProvider);
  }

  public static DeepLinkNavigationProvider provideInstance(FtueModule module,
      Provider<Context> contextProvider) {
    return proxyProvideFtueDeepLinks(module, contextProvider.get());
  }

  public static DeepLinkNavigationProvider proxyProvideFtueDeepLinks(FtueModule instance,
      Context context) {
    // Throws a NullPointerException with this message when the module returns null, so the
    // injection site never receives null.
    return Preconditions.checkNotNull(instance.provideFtueDeepLinks(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
