/*
 * Supplies PermissionManager objects for Dagger from a Context provider. get resolves the provider
 * each time and passes the result to newInstance, so every call yields a new object.
 */
package com.evtetec.tdstoo.managers;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PermissionManager_Factory implements Factory<PermissionManager>
{
    private final Provider<Context> appContextProvider;

    @Override
    public PermissionManager get()
    {
        return newInstance(appContextProvider.get());
    }

    public PermissionManager_Factory(Provider<Context> appContextProvider)
    {
        this.appContextProvider = appContextProvider;
    }

    /**
     * Static wrapper over the constructor; newInstance below skips the provider and takes a ready
     * Context.
     */
    public static PermissionManager_Factory create(Provider<Context> appContextProvider)
    {
        return new PermissionManager_Factory(appContextProvider);
    }

    public static PermissionManager newInstance(Context appContext)
    {
        return new PermissionManager(appContext);
    }
}
