/*
 * Declares Retrofit calls for checkout: validating the basket, checking a payment type, submitting
 * the order and opening an app session. Each returns an RxJava Observable that makes its request
 * on subscription. submitOrder emits the resulting basket rather than a separate order type.
 */
package com.evtetec.tdstoo.network

import com.evtetec.tdstoo.network.models.app.APPSession
import com.evtetec.tdstoo.network.models.checkout.OrderCheckout
import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.CheckoutHandOffResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeRequest
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import rx.Observable

interface CheckoutApiAdapter {

    @GET("shop/checkout")
    fun validateBasket(): Observable<CheckoutHandOffResponse>

    @POST("shop/validatepaymenttype")
    fun validatePaymentType(@Body validatePaymentTypeRequest: ValidatePaymentTypeRequest): Observable<ValidatePaymentTypeResponse>

    @POST("shop/submitorder")
    fun submitOrder(@Body orderCheckout: OrderCheckout): Observable<OcapiBasket>

    /**
     * Posts with no body; the session is known only from the response.
     */
    @POST("shop/establishappsession")
    fun establishAPPSession(): Observable<APPSession>
}
