/*
 * IOException that records a failed HTTP request's status code and appends it to the message, so
 * status 404 alone yields "Http request failed, status code: 404". The shorter constructors chain
 * to the full one with a null cause.
 */
package image.core;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    private static final long serialVersionUID = 1;

    private final int statusCode;

    public HttpStatusException(final int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpStatusException(final String message, final int statusCode) {
        this(message, statusCode, null);
    }

    public HttpStatusException(final String message, final int statusCode, final Throwable cause) {
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
