/*
 * Pairs a basket with whether a shipping method was assigned to it.
 */
package checkout2

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

data class BasketValidShippingMethod(val basket: OcapiBasket, val hasValidShippingMethod: Boolean) {
}
