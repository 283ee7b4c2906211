/*
 * Pairs an OCAPI basket with a screen type string as one immutable value.
 */
package gifting

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

data class ProductUpdatedResult(
    val ocapiBasket: OcapiBasket,
    val screenType: String
)
