package com.evtetec.wdpro.httpclient.authentication;

/**
 * Options of the authentication manager; the app takes the defaults.
 */
public final class AuthConfig {

    private AuthConfig() {
    }

    public static final class Builder {
        public AuthConfig build() {
            return new AuthConfig();
        }
    }
}
