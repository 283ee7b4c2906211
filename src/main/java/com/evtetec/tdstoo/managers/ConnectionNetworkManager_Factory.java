/*
 * Supplies ConnectionNetworkManager objects for Dagger. It resolves the Context provider on every
 * get and passes the result to the constructor, so each call yields a new manager.
 */
package com.evtetec.tdstoo.managers;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConnectionNetworkManager_Factory implements Factory<ConnectionNetworkManager>
{
    private final Provider<Context> contextProvider;

    @Override
    public ConnectionNetworkManager get()
    {
        return newInstance(contextProvider.get());
    }

    /**
     * Stores the provider only; the Context is not resolved until get runs.
     */
    public ConnectionNetworkManager_Factory(Provider<Context> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    public static ConnectionNetworkManager_Factory create(Provider<Context> contextProvider)
    {
        return new ConnectionNetworkManager_Factory(contextProvider);
    }

    public static ConnectionNetworkManager newInstance(Context context)
    {
        return new ConnectionNetworkManager(context);
    }
}
