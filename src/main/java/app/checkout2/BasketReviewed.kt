/*
 * Pairs a basket with its basket state in one value with structural equality.
 */
package app.checkout2

import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket

data class BasketReviewed(
    val ocapiBasket: OcapiBasket,
    val basketState: BasketState
)
