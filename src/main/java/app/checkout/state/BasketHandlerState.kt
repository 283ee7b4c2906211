/*
 * Sealed set of basket handler states: handing a BasketState on, an error typed as CheckoutEvent,
 * a loader flag, or Idle.
 */
package app.checkout.state

import com.evtetec.tdstoo.domain.model.BasketState

sealed class BasketHandlerState {
    data class InvokeBasketHandler(val basketState : BasketState) : BasketHandlerState()
    data class ErrorState(val errorType : CheckoutEvent) : BasketHandlerState()
    data class LoaderState(val showLoader : Boolean) : BasketHandlerState()
    object Idle : BasketHandlerState()
}
