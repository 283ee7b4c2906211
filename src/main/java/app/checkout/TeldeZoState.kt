package app.checkout

import com.evtetec.tdstoo.network.models.BagPromoResponse

/**
 * Result of a bag promo request: a response, nothing, or the failure.
 */
sealed class TeldeZoState {
    data class PromoResponse(val response: BagPromoResponse) : TeldeZoState()
    object Empty: TeldeZoState()
    data class ErrorResponse(val error: Throwable): TeldeZoState()
}
