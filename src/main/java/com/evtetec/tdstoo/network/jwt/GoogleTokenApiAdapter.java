package com.evtetec.tdstoo.network.jwt;

import com.evtetec.tdstoo.network.models.jwt.GCPToken;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleTokenApiAdapter {
    /**
     * Asks for a signed token for the given target, authorised by the app's key. It returns a
     * Call, so the caller decides when and how to run it.
     */
    @GET("jwt/token")
    Call<GCPToken> getToken(@Query("key") String key, @Query("target") String target);
}
