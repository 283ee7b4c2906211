package com.evtetec.wdpro.httpclient;

import java.io.IOException;

/**
 * Thrown by an interceptor to stop a request or reject a response.
 */
public class InterceptException extends IOException {
    private static final long serialVersionUID = 1L;

    public InterceptException() {
    }

    public InterceptException(String message) {
        super(message);
    }
}
