/*
 * Pairs a public access token with its expiry; UserDataStorage keeps these per client id, and both
 * fields are set once at construction.
 */
package com.evtetec.wdpro.httpclient.authentication;

import java.io.Serializable;

/**
 * A guest (public) access token issued for one client.
 */
public class PublicToken implements Serializable {
    private final String accessToken;
    private final long expiresAt;

    public PublicToken(String accessToken, long expiresAt) {
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
