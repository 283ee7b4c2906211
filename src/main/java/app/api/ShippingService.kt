/*
 * Wraps the shipping API's basket calls: adding a shipping address, listing shipping methods and
 * assigning one. Each call is keyed by basket id.
 */
package app.api

import com.evtetec.tdstoo.network.ShippingApi
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.network.models.request.ocapirequests.OcapiShippingMethodRequest
import com.evtetec.tdstoo.network.models.request.ocapirequests.OrderAddressRequest
import rx.Observable

class ShippingService(private val shippingApi: ShippingApi) {
    /**
     * The address is wrapped in an OrderAddressRequest. Every call in this class passes the fixed
     * value "me" next to the basket id.
     */
    fun addShippingAddress(
        address: Address,
        basketId: String,
        isShipToDestination: Boolean
    ): Observable<*> =
        shippingApi.addShippingAddressToBasket(
            OrderAddressRequest(address),
            basketId,
            "me",
            isShipToDestination
        )
    fun getShippingMethods(basketId: String): Observable<*> =
        shippingApi.getShippingMethodsForBasket(basketId, "me")
    /**
     * The chosen method id is wrapped in an OcapiShippingMethodRequest before it is sent.
     */
    fun assignShippingMethod(basketId: String, shippingMethodId: String): Observable<*> =
        shippingApi.assignShippingMethodToBasket(
            OcapiShippingMethodRequest(shippingMethodId),
            basketId,
            "me"
        )
}
