/*
 * Posts an order search request and emits the response, parsed as an OcapiBasket, through an
 * RxJava Observable on subscription.
 */
package com.evtetec.tdstoo.network

import com.evtetec.tdstoo.network.models.checkout.OrderSearchRequest
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface FacadeApiAdapter {
    @POST("order_search")
    fun orderSearch(
        @Body orderSearchRequest: OrderSearchRequest
    ): Observable<OcapiBasket>
}
