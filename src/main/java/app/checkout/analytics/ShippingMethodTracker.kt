/*
 * On each trackShippingMethod call, a SaveNewDeliveryEvent is sent through
 * CheckoutAnalyticsManager. It pairs the basket fetched at that moment with the injected user
 * profile and the given method id, so no basket state is cached here.
 */
package app.checkout.analytics

import app.checkout2.GetCurrentBasket
import app.tracking.checkout.SaveNewDeliveryEvent
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.ui.models.UserProfile
import javax.inject.Inject

class ShippingMethodTracker @Inject constructor(
    private val getBasketCache: GetCurrentBasket,
    private val userProfile: UserProfile,
    private val checkoutAnalyticsManager: CheckoutAnalyticsManager
) {
    /**
     * Tracks shipping delivery method
     */
    fun trackShippingMethod(shippingMethodId: String) {
        checkoutAnalyticsManager.track(
            SaveNewDeliveryEvent(getBasketCache.getCurrentBasket(), userProfile, shippingMethodId))
    }
}
