package com.evtetec.tdstoo.network

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiShippingMethodsResponse
import com.evtetec.tdstoo.network.models.request.ocapirequests.OcapiShippingMethodRequest
import com.evtetec.tdstoo.network.models.request.ocapirequests.OrderAddressRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * Represents the network calls for shipping information.
 */
interface ShippingApi {
    /**
     * Gets the shipping methods for the shopper from the basket provided.
     * @param basketId The basket identifier.
     * @param shipmentId The shipping identifier.
     */
    @GET("shop/baskets/{basket_id}/shipments/{shipment_id}/shipping_methods")
    fun getShippingMethodsForBasket(@Path("basket_id") basketId: String, @Path("shipment_id") shipmentId: String): Observable<OcapiShippingMethodsResponse>

    /**
     * Assigns a shipping method to the basket.
     * @param request The shipping method request.
     * @param basketId The basket identifier.
     * @param shipmentId The shipping identifier.
     */
    @PUT("shop/baskets/{basket_id}/shipments/{shipment_id}/shipping_method")
    fun assignShippingMethodToBasket(@Body request: OcapiShippingMethodRequest, @Path("basket_id") basketId: String, @Path("shipment_id") shipmentId: String): Observable<OcapiBasket>

    /**
     * Adds a shipping address to a basket.
     * @param request The [OrderAddressRequest] object containing information for the shipping address.
     * @param basketId The basket identifier.
     * @param shipmentId The shipping identifier.
     */
    @PUT("shop/baskets/{basket_id}/shipments/{shipment_id}/shipping_address")
    fun addShippingAddressToBasket(@Body request: OrderAddressRequest?,
                                   @Path("basket_id") basketId: String,
                                   @Path("shipment_id") shipmentId: String,
                                   @Query("use_as_billing") useAsBillingAddressToo: Boolean): Observable<OcapiBasket>
}
