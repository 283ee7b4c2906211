/*
 * Turns a shipping methods response into ShippingMethods state, marking as selected each method
 * whose id equals the response's default shipping method id.
 */
package checkout

import app.checkout.ShippingMethod
import app.checkout.state.ShippingMethodsState
import com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses.OcapiShippingMethodsResponse
import app.functional.CategoryMapper as ResultMapper

/** Shipping methods mapper */
class ShippingMethodsMapper : ResultMapper<OcapiShippingMethodsResponse, ShippingMethodsState.ShippingMethods> {

    fun toShippingMethods(ocapiShippingMethodsResponse: OcapiShippingMethodsResponse): ShippingMethodsState.ShippingMethods =
        with(ocapiShippingMethodsResponse) {
            val selectedMethodId = defaultShippingMethodId
            // Throws NullPointerException if the response has no method list. For example, ids std
            // and exp with default exp leave std unselected and exp selected.
            val methods = shippingMethods!!.map {
                val isSelected = it.id == selectedMethodId
                // Arguments are positional; priceAfterDiscount fills the last slot.
                ShippingMethod(it.id, isSelected, it.name, it.price, it.estimatedArrivalTime, it.priceAfterDiscount)
            }
            ShippingMethodsState.ShippingMethods(methods)
        }

    override fun apply(input: OcapiShippingMethodsResponse): ShippingMethodsState.ShippingMethods =
        toShippingMethods(input)
}
