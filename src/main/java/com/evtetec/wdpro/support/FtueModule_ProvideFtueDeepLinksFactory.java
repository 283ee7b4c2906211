package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;

import javax.inject.Provider;

import zl.d_2;
import zl.g_2;

/**
 * Supplies DeepLinkNavigationProvider from FtueModule. Each get() calls the module again.
 */
public final class FtueModule_ProvideFtueDeepLinksFactory implements d_2 {
  private final FtueModule module;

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
    // The context is resolved once per call.
    return proxyProvideFtueDeepLinks(module, contextProvider.get());
  }

  public static DeepLinkNavigationProvider proxyProvideFtueDeepLinks(FtueModule instance,
      Context context) {
    // The module result goes through g_2.c with a not-null message.
    return (DeepLinkNavigationProvider) g_2.c(instance.provideFtueDeepLinks(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
