/*
 * Unchecked exception for failed login operations that carries an optional error key and a
 * logged-in flag. Callers classify the failure by testing the key against fixed values, not by
 * parsing the message.
 */
package com.evtetec.tdstoo.utils;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class LoginOperationException extends RuntimeException implements Serializable {

    private @Nullable String errorKey;
    /**
     * Stays true unless the three-argument constructor passes false.
     */
    private boolean wasUserLoggedIn = true;

    public LoginOperationException() { super(); }

    public LoginOperationException(String message) {super(message); }

    public LoginOperationException(String message, @Nullable String errorKey) {
        super(message);
        this.errorKey = errorKey;
    }

    public LoginOperationException(String message, @Nullable String errorKey, boolean wasUserLoggedIn) {
        super(message);
        this.errorKey = errorKey;
        this.wasUserLoggedIn = wasUserLoggedIn;
    }

    public @Nullable String getErrorKey() {
        return this.errorKey;
    }

    public boolean isCustomerInvalidError() {
        String errorKey = getErrorKey();
        // A null key is rejected first, so both checks return false for an exception built without
        // a key.
        return errorKey != null && (errorKey.equals("CustomerNotFoundException")
                || errorKey.equals("InvalidCustomerException"));
    }

    public boolean isTokenRefreshError() {
        String errorKey = getErrorKey();
        if (errorKey != null) {
            return errorKey.equals("LC_2");
        }
        return false;
    }

    public boolean wasUserLoggedIn() { return wasUserLoggedIn; }
}
