/*
 * Declares two Retrofit calls on an existing basket. One reads the payment methods available for
 * it. The other sends an OcapiProfile as the request body to update the basket's customer and
 * emits the updated basket.
 */
package com.evtetec.tdstoo.network

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiProfile
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.PaymentMethodsResponse

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

import rx.Observable

@JvmSuppressWildcards
interface PaymentApi {
    /**
     * The basket id fills the {basket_id} segment of the path, and Retrofit URL-encodes it.
     */
    @GET("shop/baskets/{basket_id}/payment_methods")
    fun getPaymentMethodsForBasket(@Path("basket_id") basketId: String): Observable<PaymentMethodsResponse>

    @PUT("shop/baskets/{basket_id}/customer")
    fun updateCustomerInfo(@Path("basket_id") basketId: String?, @Body ocapiProfile: OcapiProfile): Observable<OcapiBasket>
}
