/*
 * Supplies a DeepLinkNavigationProvider for Dagger by giving a Context to
 * SupportFtueModule.provideFtueDeepLinks. get resolves the context provider on each call and
 * delegates to the static provide method.
 */
package com.evtetec.wdpro.support.di;

import android.content.Context;

import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportFtueModule_ProvideFtueDeepLinksFactory implements Factory<DeepLinkNavigationProvider> {
  private final SupportFtueModule module;

  private final Provider<Context> contextProvider;

  public SupportFtueModule_ProvideFtueDeepLinksFactory(SupportFtueModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeepLinkNavigationProvider get() {
    // The context is fetched fresh on every call and passed straight to the module.
    return provideFtueDeepLinks(module, contextProvider.get());
  }

  public static SupportFtueModule_ProvideFtueDeepLinksFactory create(SupportFtueModule module,
      Provider<Context> contextProvider) {
    return new SupportFtueModule_ProvideFtueDeepLinksFactory(module, contextProvider);
  }

  public static DeepLinkNavigationProvider provideFtueDeepLinks(SupportFtueModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFtueDeepLinks(context));
  }
}
