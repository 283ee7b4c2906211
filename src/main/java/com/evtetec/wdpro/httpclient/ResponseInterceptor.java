package com.evtetec.wdpro.httpclient;

import java.io.IOException;

/**
 * Runs on each response whose status code it claims, and may ask for the request to be sent again.
 */
public interface ResponseInterceptor {
    boolean interceptResponse(int statusCode);

    void intercept(Response<?> response) throws InterceptException;

    boolean shouldRetryRequest();

    default void interceptException(IOException exception) {
    }

    default void responseBodyStart() {
    }

    default void responseBodyEnd() {
    }
}
