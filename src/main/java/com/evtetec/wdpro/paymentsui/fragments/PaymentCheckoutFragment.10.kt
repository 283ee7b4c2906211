package com.evtetec.wdpro.paymentsui.fragments

import android.os.Bundle
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.DpayListener
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PaymentCheckoutFragment : BaseFragment(), WalletConsentFragment.OnWalletConsentNavigationListener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var images: Map<String, String>
    private var analyticsService: Class<DpayAnalyticsService>? = null
    /**
     * Same lateinit rule as images: reading it before assignment throws.
     */
    private lateinit var session: Session
    /**
     * Stays HYPERION until something assigns it. newInstance only puts the caller's style in the
     * arguments.
     */
    private var displayStyle = PaymentDisplayType.HYPERION

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            sessionToken: String,
            paymentClient: String,
            authToken: String,
            hmac: String,
            useLoader: Boolean = false,
            displayAsNested: Boolean = false,
            displayStyle: PaymentDisplayType,
            hmacVersion: String,
            analyticsService: Class<DpayAnalyticsService>?
        ): PaymentCheckoutFragment {
            val paymentCheckoutFragment = PaymentCheckoutFragment()
            val args = Bundle()
            args.run {
                putString("token", sessionToken)
                putString("clientId", paymentClient)
                putString("authToken", authToken)
                putString("hmacToken", hmac)
                putBoolean("useLoader", useLoader)
                putBoolean("displayAsNested", displayAsNested)
                // The key is spelled "displayStlye" here; anything reading this argument back must
                // use the same spelling.
                putSerializable("displayStlye", displayStyle)
                putString("hmacVersion", hmacVersion)
                // A Class is Serializable, and a null analyticsService is stored as null.
                putSerializable("clientInterface", analyticsService)
            }
            // Values live in the arguments Bundle rather than in fields, so the framework can
            // restore them when it recreates the fragment through its no-arg constructor.
            paymentCheckoutFragment.arguments = args
            return paymentCheckoutFragment
        }
    }

    interface OnPaymentCheckoutNavigationListener : DpayListener {

        /**
         * To know that the session data has been loaded.
         * @param loaded true if successfully loaded.
         * @param error error occurred while trying to load the session.
         */
        fun onSessionLoaded(loaded: Boolean, error: Throwable?)

        /**
         * To know that the cards have been processed.
         * @param processed true if successfully processed.
         * @param cards valid list of eligible cards if successful.
         * @param error error occurred while trying to process and/or load the eligible cards.
         * @param canRetry true if processing may be retried.
         */
        fun onCardsProcessed(
            processed: Boolean,
            cards: ProcessedCards?,
            error: Throwable?,
            canRetry: Boolean
        )

        /**
         * Launch Stored Value Card fragment.
         * @param images Map of images urls.
         */
        fun onLaunchStoredValueFragment(images: Map<String, String>)

        /**
         * Launch Credit Card fragment from checkout.
         * @param session
         */
        fun onLaunchCreditFragmentFromCheckOut(session: Session, displayCard: DisplayCard? = null)

        /**
         * The applied amount of a card has changed.
         */
        fun onAppliedAmountChange(card: DisplayCard)

        /**
         * Can charging amount of card be modified.
         * @param ready true if the amount can be modified.
         */
        fun onCanModifyAmount(ready: Boolean)

        /**
         * Ready to process any payment.
         * @param ready true if the user can make a payment.
         * @param cards Valid list of charging cards.
         */
        fun onReadyToProcess(ready: Boolean, cards: List<BasicCardDetails>?)

        /**
         * Launch the wallet consent flow.
         */
        fun launchWalletConsentFlow()

        /**
         * Navigate to Wallet fragment.
         */
        fun navigateToWalletFragment()

        /**
         * The Wallet merge has completed.
         */
        fun onLaunchWalletMergeCompleted()

        /**
         * Whether the nav link can be used.
         * @param isAvailable true if it can use nav link.
         */
        fun canUseNavLink(isAvailable: Boolean, cardTypeToPreSelect: CardTypeEnum?)

        /**
         * The user has rejected the consent.
         */
        fun onRejectConsent()

        /**
         * Empty default body, so implementers override this only if they need analytics events.
         */
        fun onUserEvent(event: PaymentsAnalyticsEvent) {}

        /**
         * No-op by default, like onUserEvent.
         */
        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>) {}
        /**
         * This only delegates to the DpayListener implementation and adds no behaviour.
         */
        override fun onError(title: String, subtitle: String, e: Throwable?) {
            super.onError(title, subtitle, e)
        }
    }

}
