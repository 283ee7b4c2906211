/*
 * Dagger factory for BulkHttpApiClient holding three providers. get() resolves the OAuth client,
 * the HTTP client and the service base URL on every call and passes them to newInstance. create
 * only wraps the providers, so nothing is built until get() runs.
 */
package com.evtetec.wdpro.httpclient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BulkHttpApiClient_Factory implements Factory<BulkHttpApiClient> {
    private final Provider<OAuthApiClient> clientProvider;
    private final Provider<HttpApiClient> httpClientProvider;
    private final Provider<String> serviceBaseUrlProvider;

    @Override
    public BulkHttpApiClient get() {
        return newInstance(clientProvider.get(), httpClientProvider.get(), serviceBaseUrlProvider.get());
    }

    public BulkHttpApiClient_Factory(Provider<OAuthApiClient> provider, Provider<HttpApiClient> provider2, Provider<String> provider3) {
        this.clientProvider = provider;
        this.httpClientProvider = provider2;
        this.serviceBaseUrlProvider = provider3;
    }

    public static BulkHttpApiClient_Factory create(Provider<OAuthApiClient> provider, Provider<HttpApiClient> provider2, Provider<String> provider3) {
        return new BulkHttpApiClient_Factory(provider, provider2, provider3);
    }

    /**
     * Arguments go to the constructor in the order get() supplies them, with the string being the
     * service base URL.
     */
    public static BulkHttpApiClient newInstance(OAuthApiClient oAuthApiClient, HttpApiClient httpApiClient, String str) {
        return new BulkHttpApiClient(oAuthApiClient, httpApiClient, str);
    }
}
