package com.evtetec.wdpro.httpclient;

/**
 * Sends several requests of one service at once: authenticated ones through the OAuth client,
 * the others through the plain client, all against the service's base url.
 */
public class BulkHttpApiClient {
    private final OAuthApiClient oAuthApiClient;
    private final HttpApiClient httpApiClient;
    private final String serviceBaseUrl;

    public BulkHttpApiClient(OAuthApiClient oAuthApiClient, HttpApiClient httpApiClient,
                             String serviceBaseUrl) {
        this.oAuthApiClient = oAuthApiClient;
        this.httpApiClient = httpApiClient;
        this.serviceBaseUrl = serviceBaseUrl;
    }

    public <T> HttpApiClient.RequestBuilder<T> get(Class<T> payloadClass, boolean authenticated) {
        return (authenticated ? oAuthApiClient : httpApiClient).get(serviceBaseUrl, payloadClass);
    }
}
