/*
 * Gson fills the private fields from the snake_case token keys; an absent expires_in leaves
 * expiresIn at 0 and absent strings stay null.
 */
package com.evtetec.tdstoo.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * The authorization server's token answer (client credentials grant).
 */
public class AuthResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
