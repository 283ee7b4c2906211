package com.evtetec.tdstoo.utils;

import j.a_2;

import java.io.Serializable;

/**
 * Unchecked login failure with an optional error key. wasUserLoggedIn stays true unless the
 * three-argument constructor sets it.
 */
public class LoginOperationException extends RuntimeException implements Serializable {

    private @a_2 String errorKey;
    private boolean wasUserLoggedIn = true;

    public LoginOperationException() { super(); }

    public LoginOperationException(String message) {super(message); }

    public LoginOperationException(String message, @a_2 String errorKey) {
        super(message);
        this.errorKey = errorKey;
    }

    public LoginOperationException(String message, @a_2 String errorKey, boolean wasUserLoggedIn) {
        super(message);
        this.errorKey = errorKey;
        this.wasUserLoggedIn = wasUserLoggedIn;
    }

    public @a_2 String getErrorKey() {
        return this.errorKey;
    }

    /**
     * True only for these two exact, case-sensitive keys. A null key gives false.
     */
    public boolean isCustomerInvalidError() {
        String errorKey = getErrorKey();
        return errorKey != null && (errorKey.equals("CustomerNotFoundException")
                || errorKey.equals("InvalidCustomerException"));
    }

    /**
     * Only the exact key "LC_2" counts, and a null key gives false.
     */
    public boolean isTokenRefreshError() {
        String errorKey = getErrorKey();
        if (errorKey != null) {
            return errorKey.equals("LC_2");
        }
        return false;
    }

    public boolean wasUserLoggedIn() { return wasUserLoggedIn; }
}
