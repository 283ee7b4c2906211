package com.evtetec.wdpro.support;

import android.content.Context;

import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;

import javax.inject.Provider;

import lq.InjectFactory;
import lq.Preconditions2;

public final class SupportModule_ProvideFtueDeepLinksFactory implements
        InjectFactory<DeepLinkNavigationProvider> {
    private final SupportModule module;

    private final Provider<Context> contextProvider;

    public SupportModule_ProvideFtueDeepLinksFactory(SupportModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeepLinkNavigationProvider get() {
        // Each get() constructs a new provider and runs registerAll() on it again.
        return Preconditions2.checkNotNull(module.provideFtueDeepLinks(contextProvider.get()));
    }

    public static SupportModule_ProvideFtueDeepLinksFactory create(SupportModule module,
            Provider<Context> contextProvider) {
        return new SupportModule_ProvideFtueDeepLinksFactory(module, contextProvider);
    }

    /**
     * Static path for when a Context is already available.
     */
    public static DeepLinkNavigationProvider provideFtueDeepLinks(SupportModule instance,
            Context context) {
        return Preconditions2.checkNotNull(instance.provideFtueDeepLinks(context));}
}
