/*
 * Dagger factory that builds TakeOverManager instances. It holds the two providers given at
 * construction. On each get it asks them for the actions and the bus and passes both to
 * newInstance.
 */
package com.evtetec.wdpro.commons;

import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TakeOverManager_Factory implements Factory<TakeOverManager> {
    private final Provider<TakeOverManager.TakeOverActions> actionsProvider;
    private final Provider<Bus> busProvider;

    public TakeOverManager_Factory(Provider<TakeOverManager.TakeOverActions> provider, Provider<Bus> provider2) {
        this.actionsProvider = provider;
        this.busProvider = provider2;
    }

    public static TakeOverManager_Factory create(Provider<TakeOverManager.TakeOverActions> provider, Provider<Bus> provider2) {
        return new TakeOverManager_Factory(provider, provider2);
    }

    public static TakeOverManager newInstance(TakeOverManager.TakeOverActions takeOverActions, Bus bus) {
        return new TakeOverManager(takeOverActions, bus);
    }

    @Override
    public TakeOverManager get() {
        // Both providers are asked again on every call and a new manager is built each time, so
        // nothing is cached here.
        return newInstance(this.actionsProvider.get(), this.busProvider.get());
    }
}
