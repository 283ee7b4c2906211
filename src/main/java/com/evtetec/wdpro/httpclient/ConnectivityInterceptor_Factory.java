/*
 * Supplies ConnectivityInterceptor instances to Dagger. create wraps a Context provider, and each
 * get call takes a Context from that provider and hands it to newInstance, which calls the
 * injected constructor.
 */
package com.evtetec.wdpro.httpclient;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConnectivityInterceptor_Factory implements Factory<ConnectivityInterceptor> {
    private final Provider<Context> contextProvider;

    public ConnectivityInterceptor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityInterceptor get() {
        // Builds a new interceptor on every get, since nothing here caches the result.
        return newInstance(this.contextProvider.get());
    }

    public static ConnectivityInterceptor_Factory create(Provider<Context> contextProvider) {
        return new ConnectivityInterceptor_Factory(contextProvider);
    }

    public static ConnectivityInterceptor newInstance(Context context) {
        return new ConnectivityInterceptor(context);
    }
}
