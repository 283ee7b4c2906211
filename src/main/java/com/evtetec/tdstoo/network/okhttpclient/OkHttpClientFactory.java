package com.evtetec.tdstoo.network.okhttpclient;

import com.evtetec.tdstoo.network.OkHttpClientParameters;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Hands out OkHttp client builders with the app's common settings. Each initBuilder/newBuilder call
 * gives a factory around a fresh builder, so interceptors added for one client never reach another.
 */
public class OkHttpClientFactory {
    private static final long TIMEOUT_SECONDS = 30;

    public final OkHttpClient.Builder builder;

    public OkHttpClientFactory() {
        this(new OkHttpClient.Builder());
    }

    private OkHttpClientFactory(OkHttpClient.Builder builder) {
        this.builder = builder
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    public OkHttpClientFactory newBuilder() {
        return new OkHttpClientFactory();
    }

    public OkHttpClientFactory initBuilder() {
        return newBuilder();
    }

    /**
     * A fresh builder that keeps the session's cookies in the app's cookie jar.
     */
    public OkHttpClientFactory initBuilder(OkHttpClientParameters params) {
        OkHttpClientFactory factory = newBuilder();
        factory.builder.cookieJar(params.getShopDisneyCookieJar());
        return factory;
    }

    /**
     * A plain client with the common settings and no interceptors.
     */
    public OkHttpClient getOkHttpClient() {
        return newBuilder().builder.build();
    }
}
