/*
 * Turns payment-screen analytics keys into checkout tracking events and hands each one to the
 * checkout analytics manager. Each tracked event combines key-specific data with the injected user
 * profile and the current basket. The basket is read fresh each time trackEvent runs, so events
 * reflect the basket as it stands at that moment.
 */
package app.checkout.payments

import app.checkout.analytics2.PaymentPageInfo
import app.checkout2.GetCurrentBasket
import app.tracking.checkout.AddCardScanTracking
import app.tracking.checkout.SaveAddedCardEvent
import app.tracking.checkout.SelectPaymentMethodEvent
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import javax.inject.Inject

class PaymentAnalyticsTracker @Inject constructor(
    private val checkoutAnalyticsManager: CheckoutAnalyticsManager,
    private val getBasketCache: GetCurrentBasket,
    private val userProfile: UserProfile) {

    /**
     * Tracks the associated analytics event based on the given [PaymentsAnalyticsEvent] and the
     * provided data
     *
     * @param analyticsEventKey the event that we need to determine what analytics we are tracking
     */
    fun trackEvent(analyticsEventKey: PaymentsAnalyticsEvent, data: Map<String, Any?>) {
        // Keys not listed below fall through to the empty else branch and are dropped without
        // tracking anything.
        when (analyticsEventKey) {

            PaymentsAnalyticsEvent.SelectPaymentMethod -> {
                // A missing "c.payment.method" entry yields an empty name, but an entry that is
                // present with a null or non-String value makes the cast throw.
                val paymentMethodName = data.getOrDefault("c.payment.method", "") as String
                checkoutAnalyticsManager.track(
                    SelectPaymentMethodEvent(
                        paymentMethodName,
                        getBasketCache.getCurrentBasket(),
                        userProfile
                    )
                )
            }

            // Add and edit card share one event type, and the key itself is passed along so the
            // two cases stay distinguishable.
            PaymentsAnalyticsEvent.checkoutpayment_addcard,
            PaymentsAnalyticsEvent.checkoutpayment_editcard -> {
                checkoutAnalyticsManager.track(
                    PaymentPageInfo(
                        analyticsEventKey,
                        getBasketCache.getCurrentBasket(),
                        userProfile
                    )
                )
            }

            PaymentsAnalyticsEvent.AddCard_Scan -> {
                checkoutAnalyticsManager.track(
                    AddCardScanTracking(
                        getBasketCache.getCurrentBasket(), userProfile
                    )
                )
            }

            PaymentsAnalyticsEvent.SaveAddedCard -> {
                checkoutAnalyticsManager.track(
                    SaveAddedCardEvent(
                        getBasketCache.getCurrentBasket(), userProfile
                    )
                )
            }

            else -> {}
        }
    }

}
