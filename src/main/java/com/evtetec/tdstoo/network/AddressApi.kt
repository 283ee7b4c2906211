/*
 * Declares Retrofit calls to list, create, update and delete saved addresses; each call returns an
 * RxJava Observable that makes its request on subscription and emits an AddressesResponse.
 */
package com.evtetec.tdstoo.network

import com.evtetec.tdstoo.network.models.address.AddressesResponse
import com.evtetec.tdstoo.network.models.request.AddressRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import rx.Observable

interface AddressApi {
    @GET("addresses")
    fun getAll(): Observable<AddressesResponse>

    @POST("addresses")
    fun create(@Body request: AddressRequest): Observable<AddressesResponse>

    /**
     * The address id is URL-encoded into the path, and the new values go in the JSON body.
     */
    @PUT("addresses/{addressId}")
    fun updateById(@Body request: AddressRequest, @Path("addressId") addressId: String): Observable<AddressesResponse>

    @DELETE("addresses/{addressId}")
    fun deleteById(@Path("addressId") addressId: String): Observable<AddressesResponse>
}
