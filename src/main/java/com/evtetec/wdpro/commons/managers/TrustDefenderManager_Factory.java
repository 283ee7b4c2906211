/*
 * Dagger factory that builds the manager from a Context and a second dependency, both pulled from
 * providers.
 */
package com.evtetec.wdpro.commons.managers;

import android.content.Context;

import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrustDefenderManager_Factory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<TrustDefenderMobile> trustDefenderMobileProvider;

    /**
     * The providers are stored but not resolved, so nothing is fetched until get() is called.
     */
    public TrustDefenderManager_Factory(Provider<Context> provider, Provider<TrustDefenderMobile> provider2) {
        this.contextProvider = provider;
        this.trustDefenderMobileProvider = provider2;
    }

    public static TrustDefenderManager_Factory create(Provider<Context> provider, Provider<TrustDefenderMobile> provider2) {
        return new TrustDefenderManager_Factory(provider, provider2);
    }

    public static TrustDefenderManager newInstance(Context context, TrustDefenderMobile trustDefenderMobile) {
        return new TrustDefenderManager(context, trustDefenderMobile);
    }

    @Override
    public TrustDefenderManager get() {
        // Both providers are read on every call, so each new manager gets whatever they hand out
        // at that moment, and no instance is cached here.
        return newInstance(this.contextProvider.get(), this.trustDefenderMobileProvider.get());
    }
}
