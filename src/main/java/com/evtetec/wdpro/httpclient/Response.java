/*
 * Carries a decoded payload together with the status code and headers it arrived with; the fields
 * are final, but the headers map is kept as given.
 */
package com.evtetec.wdpro.httpclient;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A decoded response: its payload, status code and headers.
 */
public class Response<T> {
    private final T payload;
    private final int statusCode;
    private final Map<String, List<String>> headers;

    public Response(T payload, int statusCode, Map<String, List<String>> headers) {
        this.payload = payload;
        this.statusCode = statusCode;
        // A null map becomes an empty one, so getHeaders never returns null.
        this.headers = headers != null ? headers : Collections.<String, List<String>>emptyMap();
    }

    public T getPayload() {
        return payload;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
