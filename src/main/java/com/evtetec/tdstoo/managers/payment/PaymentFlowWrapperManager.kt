package com.evtetec.tdstoo.managers.payment

import com.evtetec.tdstoo.network.models.app.APPSession
import com.evtetec.tdstoo.network.models.app.ConfigAPPSession
import com.evtetec.tdstoo.network.models.app.PaymentData
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.fragments.PaymentFragment
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails

/**
 * Holds at most one payment fragment, plus the session it was built from and the current order
 * total.
 */
class PaymentFlowWrapperManager {
    /**
     * Only onViewStateChanged has no default body, so an implementer must override just that one.
     * The default onPaymentFlowBack returns false, so the back press is reported as not handled.
     */
    interface PaymentFlowActionsListener {

        /**
         * Used upon view state changes and informs client if the payments flow view is currently compact
         *
         * @param isViewCompact true when the payment flow view is compact
         */
        fun onViewStateChanged(isViewCompact: Boolean)

        /**
         * Called when the client indicates the system back key has been pressed
         *
         * @return true if handled false otherwise.
         */
        fun onPaymentFlowBack(): Boolean = false

        /**
         * Reports the selected cards and whether the flow is ready to process them.
         *
         * @param onReadyToProcess true when it is ready to process the card otherwise false when it is just
         *                          reporting the live card selection
         * @param cards A list of selected cards, may be null
         */
        fun onReadyToProcess(onReadyToProcess: Boolean, cards: List<BasicCardDetails>?) {}

        /**
         * Called once the cards have been processed.
         *
         * @param processed true for successful processing of cards, false if failure has occurred
         * @param cards the cards that have been processed, may be null
         * @param error the error that occurred during processing, may be null
         */
        fun onCardsProcessed(processed: Boolean, cards: ProcessedCards?, error: Throwable?) {}
        /**
         * Delivered when the user has made camera requests
         */
        fun onCameraRequest() {}

        /**
         * Separate from the callbacks above and without a default body, so any implementer must
         * provide onHighTrustObtained.
         */
        interface SessionHandling {

            /**
             * Called when a high trust token has been obtained
             *
             * @param authzToken the provided token
             */
            fun onHighTrustObtained(authzToken: String? = null)

        }
    }

    private var paymentFragment: PaymentFragment? = null
    private var appSession: APPSession? = null

    /**
     * Starts as InvalidPrice instead of null, so getOrderTotal always returns a Price object.
     */
    private var orderTotal: Price = InvalidPrice()

    /**
     * Drops only the fragment. The session and the order total stay until they are replaced.
     */
    fun clear() {
        paymentFragment = null
    }

    /**
     * Replaces any saved fragment and records this session. Any config value that is missing is
     * passed as an empty string, never as null.
     */
    fun createFragment(sessionData: APPSession): PaymentFragment? {
        appSession = sessionData
        // Resets the total, so a total from an earlier session is not carried into the new
        // fragment.
        orderTotal = InvalidPrice()
        val paymentData: PaymentData? = sessionData.paymentData
        val configSession: ConfigAPPSession? = paymentData?.config
        paymentFragment = PaymentFragment.newInstance(
            configSession?.session ?: "",
            configSession?.client ?: "",
            configSession?.oauth ?: "",
            configSession?.hmac ?: "",
            displayStyle = PaymentDisplayType.SHOP_DISNEY
        )
        return paymentFragment
    }

    /**
     * Returns true if payment fragment is available - typically created via payments SDK via the
     * [createFragment] method.
     */
    fun isPaymentFragmentSaved(): Boolean = paymentFragment != null


    /**
     * Returns the saved payment fragment, or null if none is saved
     */
    fun getSavedPaymentFragment(): PaymentFragment? = paymentFragment

    /**
     * Saves the payment fragment at the manager level.
     *
     * @param fragment single instance, once cleared this reference is also cleared.
     */
    fun savePaymentFragment(fragment: PaymentFragment) {
        // Overwrites the fragment without touching appSession or orderTotal, which may still
        // belong to whichever session was used last.
        this.paymentFragment = fragment
    }

    fun getAppSession(): APPSession? = appSession

    fun setAppSession(appSession: APPSession?) {
        this.appSession = appSession
    }

    fun getOrderTotal(): Price = orderTotal

    fun setOrderTotal(orderTotal: Price) {
        this.orderTotal = orderTotal
    }

}
