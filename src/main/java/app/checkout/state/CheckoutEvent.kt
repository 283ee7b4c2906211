/*
 * Each case carries one payload: a throwable, a store fault, a message, or a map of error
 * parameters by name.
 */
package app.checkout.state

import com.evtetec.tdstoo.network.models.StoreError

/**
 * The errors of the bag's checkout hand-off (CheckoutViewModel), carried by
 * BasketHandlerState.ErrorState.
 */
sealed class CheckoutEvent {
    data class Failure(val error: Throwable) : CheckoutEvent()
    data class NetworkError(val error: Throwable) : CheckoutEvent()
    /**
     * The fault may be null, so receivers must handle a ServerFault without one.
     */
    data class ServerFault(val fault: StoreError.Fault?) : CheckoutEvent()
    data class ProductErrorMessage(val message: String?) : CheckoutEvent()
    data class Vb6Error(val errorParameters: Map<String, String>) : CheckoutEvent()
    data class Vb11Error(val errorParameters: Map<String, String>) : CheckoutEvent()
}
