/*
 * Supplies DeepLinkNavigationProvider objects through SupportModule.provideFtueDeepLinks, using a
 * Context drawn from the held provider. The module registers all entries before returning, and a
 * null result is rejected. The static create and provideFtueDeepLinks offer the same construction
 * directly.
 */
package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideFtueDeepLinksFactory implements
        Factory<DeepLinkNavigationProvider> {
    private final SupportModule module;

    private final Provider<Context> contextProvider;

    public SupportModule_ProvideFtueDeepLinksFactory(SupportModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeepLinkNavigationProvider get() {
        // Each get() builds a new provider and reruns its registrations; a null return throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideFtueDeepLinks(contextProvider.get()));
    }

    public static SupportModule_ProvideFtueDeepLinksFactory create(SupportModule module,
            Provider<Context> contextProvider) {
        return new SupportModule_ProvideFtueDeepLinksFactory(module, contextProvider);
    }

    public static DeepLinkNavigationProvider provideFtueDeepLinks(SupportModule instance,
            Context context) {
        return Preconditions.checkNotNull(instance.provideFtueDeepLinks(context));}
}
