/*
 * Carries a failed HTTP answer as an IOException, so it travels through the same throws clauses as
 * I/O errors while keeping the status code, decoded error body and headers for the caller.
 */
package com.evtetec.wdpro.httpclient;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A response with a status code outside 2xx/3xx. The service error is the decoded error body.
 */
public class UnSuccessStatusException extends IOException {
    private static final long serialVersionUID = 1L;

    private final int statusCode;
    /**
     * Transient, so the error body and headers are left out when the exception is serialized and
     * come back null after deserialization.
     */
    private final transient Object serviceError;
    private final transient Map<String, List<String>> headers;

    public UnSuccessStatusException(int statusCode, String message, Object serviceError,
                                    Map<String, List<String>> headers) {
        super(message);
        this.statusCode = statusCode;
        this.serviceError = serviceError;
        this.headers = headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Object getServiceError() {
        return serviceError;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
