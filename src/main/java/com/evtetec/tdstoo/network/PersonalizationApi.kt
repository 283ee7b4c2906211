/*
 * Declares one GET endpoint that sends cid as a query parameter and emits the response body as a
 * String.
 */
package com.evtetec.tdstoo.network

import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

interface PersonalizationApi {

    @GET("on/demandware.store/Sites-shopDisney-Site/default/Product-Personalization")
    fun getDemandwarePersonalizationInfo(@Query("cid") cid: String): Observable<String>
}
