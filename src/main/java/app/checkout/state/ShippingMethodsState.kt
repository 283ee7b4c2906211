/*
 * Tracks the fetching of shipping methods: idle, loading, a failure, or the list of methods that
 * were returned.
 */
package app.checkout.state

import app.checkout.ShippingMethod

sealed class ShippingMethodsState {
    object Idle : ShippingMethodsState()
    /**
     * Unlike the other Loading states shown, hideContent defaults to false here.
     */
    data class Loading(val hideContent: Boolean = false) : ShippingMethodsState()
    data class GlobalError(val errorMessage: Throwable): ShippingMethodsState()
    data class ShippingMethods(
        val shippingMethods: List<ShippingMethod>,
    ): ShippingMethodsState()
}
