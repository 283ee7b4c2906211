/*
 * The outcome of loading bag promotions: a response, nothing, or the failure.
 */
package app.checkout

import com.evtetec.tdstoo.network.models.BagPromoResponse

sealed class BagPromoState {
    data class PromoResponse(val response: BagPromoResponse) : BagPromoState()
    object Empty: BagPromoState()
    data class ErrorResponse(val error: Throwable): BagPromoState()
}
