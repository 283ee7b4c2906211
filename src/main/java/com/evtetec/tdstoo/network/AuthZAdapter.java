/*
 * Declares a single form-encoded POST to the token endpoint, returning a Retrofit Call the caller
 * executes itself.
 */
package com.evtetec.tdstoo.network;

import com.evtetec.tdstoo.network.models.AuthResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthZAdapter {
    /**
     * The three fields are sent as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("token")
    Call<AuthResponse> buildTokenCall(@Field("client_id") String clientId,
                                      @Field("grant_type") String grantType,
                                      @Field("assertion_type") String assertionType);
}
