/*
 * Supplies BadgeCounterRepository objects by calling SupportModule.provideBadgeCounterManager with
 * a ProxyFactory and a BadgeCounterRepositoryImpl, each fetched from its provider. The module
 * wraps the implementation in a proxy, and checkNotNull rejects a null proxy. Static create and
 * provideBadgeCounterManager give the same path for callers holding the pieces directly.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.support.badging.BadgeCounterRepository;
import com.evtetec.wdpro.support.badging.BadgeCounterRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideBadgeCounterManagerFactory implements Factory<BadgeCounterRepository> {
    private final SupportModule module;

    private final Provider<ProxyFactory> proxyFactoryProvider;

    /**
     * Supplies the implementation object that the proxy wraps.
     */
    private final Provider<BadgeCounterRepositoryImpl> badgesManagerImplProvider;

    public SupportModule_ProvideBadgeCounterManagerFactory(SupportModule module,
            Provider<ProxyFactory> proxyFactoryProvider,
            Provider<BadgeCounterRepositoryImpl> badgesManagerImplProvider) {
        this.module = module;
        this.proxyFactoryProvider = proxyFactoryProvider;
        this.badgesManagerImplProvider = badgesManagerImplProvider;
    }

    @Override
    public BadgeCounterRepository get() {
        // Arguments are evaluated left to right, so the ProxyFactory is obtained before the
        // implementation. Every get() creates a new proxy, and a null one throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideBadgeCounterManager(proxyFactoryProvider.get(), badgesManagerImplProvider.get()));
    }

    public static SupportModule_ProvideBadgeCounterManagerFactory create(SupportModule module,
            Provider<ProxyFactory> proxyFactoryProvider,
            Provider<BadgeCounterRepositoryImpl> badgesManagerImplProvider) {
        return new SupportModule_ProvideBadgeCounterManagerFactory(module, proxyFactoryProvider, badgesManagerImplProvider);
    }

    public static BadgeCounterRepository provideBadgeCounterManager(SupportModule instance,
            ProxyFactory proxyFactory, BadgeCounterRepositoryImpl impl) {
        return Preconditions.checkNotNull(instance.provideBadgeCounterManager(proxyFactory, impl));
    }
}
