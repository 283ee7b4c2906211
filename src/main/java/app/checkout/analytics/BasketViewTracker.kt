/*
 * trackBasketView reads the current basket at call time and sends it, with the injected user
 * profile, as a SaveAddressEvent through CheckoutAnalyticsManager; it keeps no state between
 * calls.
 */
package app.checkout.analytics

import app.checkout2.GetCurrentBasket
import app.tracking.checkout.SaveAddressEvent
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.ui.models.UserProfile
import javax.inject.Inject

class BasketViewTracker @Inject constructor(
    private val getBasketCache: GetCurrentBasket,
    private val userProfile: UserProfile,
    private val checkoutAnalyticsManager: CheckoutAnalyticsManager
) {
    fun trackBasketView() {
        checkoutAnalyticsManager.track(SaveAddressEvent(getBasketCache.getCurrentBasket(), userProfile))
    }
}
