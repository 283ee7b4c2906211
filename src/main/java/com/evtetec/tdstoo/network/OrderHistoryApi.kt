/*
 * Declares the order-history endpoints as a Retrofit interface with paths relative to the
 * configured base URL. Each method returns an RxJava 1 Observable that emits the parsed response.
 */
package com.evtetec.tdstoo.network

import com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses.CancelOrderResponse
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.LegacyOrderHistory
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderDetails
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.OrderHistory

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

/**
 * Keeps the generic return types free of wildcards in the Java signatures, so Retrofit sees the
 * exact types it has to convert.
 */
@JvmSuppressWildcards
interface OrderHistoryApi {

    @GET("shop/orderhistory")
    fun getOrders(): Observable<LegacyOrderHistory>

    /**
     * Uses the same path as getOrders but adds query parameters and parses into a different model.
     * For example, (2, 10, v) requests shop/orderhistory?pageNumber=2&pageSize=10&v=v.
     */
    @GET("shop/orderhistory")
    fun getPaginatedOrders(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("v") version: Double
    ): Observable<OrderHistory>

    @GET("shop/orderstatusdetail")
    fun getOrderDetail(
        @Query("orderNumber") orderNumber: String
    ): Observable<OrderDetails>

    /**
     * Cancellation is sent as a GET, with the order number passed as a query parameter.
     */
    @GET("shop/ordercancel")
    fun cancelOrder(
        @Query("orderNumber") orderNumber: String
    ): Observable<CancelOrderResponse>
}
