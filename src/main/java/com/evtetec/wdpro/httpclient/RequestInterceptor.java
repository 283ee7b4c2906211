package com.evtetec.wdpro.httpclient;

/**
 * Runs on each request before it is sent, e.g. to add headers.
 */
public interface RequestInterceptor {
    void intercept(Request<?> request) throws InterceptException;
}
