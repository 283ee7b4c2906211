/*
 * A fragment showing one "pay with saved card" button inside a parent fragment. It loads a payment
 * session through an activity-scoped PaymentViewModel and reports each stage to the parent through
 * OnPaymentOneClickListener. newInstance packs credentials and display options into arguments,
 * onCreate starts loadSession from them, and onCreateView observes the view model's session, card,
 * readiness and processing LiveData. A loaded session is checked for eligibility; then card data
 * wires the button so a tap reports the chosen card, and processing results return as success or
 * as an error built from decline data. Price updates take effect only once eligibility has set
 * canModifyPrice, and stop again after a failure.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentPaymentOneClickBinding
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.model.DpayDeclineError
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.getCardNameFromIssuer
import com.evtetec.wdpro.paymentsui.utils.getDeclinedCardError
import com.evtetec.wdpro.paymentsui.utils.getSuggestedErrorMessage
import com.evtetec.wdpro.paymentsui.utils.round
import com.evtetec.wdpro.paymentsui.utils.toDoubleAndShift
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsOneClickLoadSuccess
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsPurchase
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsUnsuccessfulPayment
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject

@Instrumented
class PaymentOneClickFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the nullable getter makes every
     * binding access a safe call, so updates that arrive without a view do nothing.
     */
    private var _binding: FragmentPaymentOneClickBinding? = null
    private val binding get() = _binding

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory
    /**
     * Taken from the activity's ViewModelStore, so the same instance is returned to anything else
     * that asks the activity's provider for PaymentViewModel.
     */
    private lateinit var viewModel: PaymentViewModel

    private var session: Session? = null
    private var images: Map<String, String>? = null

    /**
     * Assigned only in onAttach, and only when a parent fragment implements the listener; every
     * observer and loader below calls it.
     */
    private lateinit var onPaymentOneClickListener: OnPaymentOneClickListener
    private var wasCreditDeclined: Boolean = false
    private var lastStagedCard: DisplayCard? = null
    private var deleteWarning: DpayAlertDialog? = null
    private var displayStyle: PaymentDisplayType = PaymentDisplayType.HYPERION
    private var keyboardUtil: KeyboardUtil? = null

    private var isRetry = false
    private var analyticsContextMap = mutableMapOf<String, String>()
    private var isNestedFlow = false
    /**
     * Set true only by an eligible session in loadClientConfig and set false by a processing
     * error; it gates both updatePrice overloads.
     */
    private var canModifyPrice: Boolean = false

    /**
     * Calls made before an eligible session loads, or after a failure, are dropped without notice.
     */
    public fun updatePrice(newAmount: Double) {
        if (canModifyPrice) {
            internalUpdatePrice(newAmount)
        }
    }

    public fun updatePrice(amount: Int) = updatePrice(amount.toDoubleAndShift())

    private fun internalUpdatePrice(newAmount: Double) {
        val amount = newAmount.round(2)
        // The round(2) result goes to the shared CardValidator.orderTotal, while the view model
        // receives newAmount exactly as passed.
        CardValidator.orderTotal = amount
        viewModel.updatePrice(newAmount)
    }

    /**
     * Eligibility needs all three: the oneClickEligible setting, a CREDIT_CARD wallet count above
     * 0, and a non-empty cardsOnFile. A missing user or count counts as 0, so a count of 2 with no
     * cards on file still hides the button and reports failure.
     */
    private fun loadClientConfig(session: Session) {
        val creditCardCount = session.user?.walletCardCount?.get("CREDIT_CARD") ?: 0
        val oneClickEligable = CardValidator.financialSettingsHelper.oneClickEligible

        if (oneClickEligable && creditCardCount > 0 && (session.user?.cardsOnFile?.size ?: 0) > 0) {
            onPaymentOneClickListener.onSessionLoaded(true)
            // Price changes are opened only after the parent has been told the session loaded.
            canModifyPrice = true
            onPaymentOneClickListener.onCanModifyAmount(canModifyPrice)
            analyticsContextMap.trackAnalyticsOneClickLoadSuccess(onPaymentOneClickListener)
        } else {
            binding?.paymentOneClickBtn?.visibility = View.GONE
            onPaymentOneClickListener.onSessionLoaded(false, Throwable("OneClick Not Available for this session"))
        }
        // The spinner is hidden on both the eligible and the ineligible path.
        binding?.loadingCardSpinner?.visibility = View.GONE
    }

    /**
     * Each card overwrites the button's description, text and click handler, so after the loop the
     * button pays with the last card in the list. A null or empty list leaves the button
     * untouched.
     */
    private fun loadCreditCardData(creditCards: List<DisplayCard>?) {
        creditCards?.let {
            if (it.size > 0) {
                it.forEach { card ->
                    var detailedIcon = card.issuer?.let { issuerName ->
                        CardValidator.contentCopyData?.getCardNameFromIssuer(
                            issuerName, card.isDisneyVisa
                        )
                    }
                    // The description uses the issuer name with "<sup>®</sup>" removed, or the
                    // card product name when no issuer text is found, followed by the display
                    // number with every "*" removed.
                    binding?.paymentOneClickBtn?.contentDescription = getString(
                        R.string.payment_purchase_with_visa,
                        detailedIcon?.replace("<sup>®</sup>", "") ?: card.details.cardProductName,
                        card.displayNumber.replace("*", ""))
                    binding?.paymentOneClickBtn?.text = getString(R.string.payment_purchase)
                    binding?.paymentOneClickBtn?.setOnClickListener {
                        notifyOneClickPaymentEvent(card)
                    }
                }
            }
        }
        // Runs even when there were no cards; the answer comes back through readyStatus, observed
        // in onCreateView.
        viewModel.isReadyToPay()
    }

    private fun notifyOneClickPaymentEvent(card: DisplayCard) {
        onPaymentOneClickListener.onOneClickPaymentEvent(card)
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    fun hideKeyboard() {
        // If the fragment has no view, a null window token is passed.
        val inputMethodManager = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            view?.windowToken, 0
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no parent fragment nothing is assigned; a parent that does not implement the
        // listener makes attach throw.
        parentFragment?.let { parentFragment ->
            if (parentFragment is OnPaymentOneClickListener) {
                onPaymentOneClickListener = parentFragment
            } else {
                throw RuntimeException("$context must implement OnPaymentOneClickListener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here, or the lateinit access throws.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            PaymentViewModel::class.java)
        arguments?.let {
            viewModel.displayExpiredCard = true
            // Runs only when arguments exist. Missing strings become "", and hmacVersion defaults
            // to "1".
            viewModel.loadSession(
                arguments?.getString("token") ?: "",
                arguments?.getString("clientId") ?: "",
                arguments?.getString("authToken") ?: "",
                arguments?.getString("hmacToken") ?: "",
                arguments?.getString("hmacVersion") ?: "1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The key must be present under this exact spelling, the one newInstance writes; otherwise
        // the cast to a non-null type throws.
        displayStyle = this.arguments?.getSerializable("displayStlye") as PaymentDisplayType
        _binding = FragmentPaymentOneClickBinding.inflate(inflater, container, false)
        val view: View? = binding?.root
        arguments?.let {
            isNestedFlow = it.getBoolean("displayAsNested")
            // INVISIBLE keeps the spinner's layout space; both session paths later set it to GONE.
            if (it.getBoolean("useLoader")) {
                binding?.loadingCardSpinner?.visibility = View.VISIBLE
            } else {
                binding?.loadingCardSpinner?.visibility = View.INVISIBLE
            }
        }
        viewModel.processedCards.observe(viewLifecycleOwner, EventObserver { _processedcards: ProcessedCards? ->
            _processedcards?.let { processedCards ->
                binding?.paymentOneClickBtn?.visibility = View.GONE
                // The errors map stores the code as a Double, so a map of {"code": 1.0} makes
                // errorCode true, and the listener then receives canRetry false.
                val errorCode = processedCards.errors["code"] == 1.0
                var error: Throwable? = null
                // Success requires both declined and failed to be null or empty; the listener gets
                // a null error and analytics gets the paying card count.
                if (processedCards.declined.isNullOrEmpty() && processedCards.failed.isNullOrEmpty()) {
                    onPaymentOneClickListener.onCardsProcessed(true, processedCards, error, !errorCode)
                    val cardCount = viewModel.payWithCards.size
                    analyticsContextMap.trackAnalyticsPurchase(cardCount, onPaymentOneClickListener)
                } else {
                    if (processedCards.declined.isNullOrEmpty() && processedCards.failed.isNullOrEmpty() &&
                        !errorCode && processedCards.errors != null) {
                        canModifyPrice = false
                        onPaymentOneClickListener.onCanModifyAmount(false)
                    }
                    // A suggested message is tried first; the declined-card error built from the
                    // paying cards is the fallback.
                    error = DpayDeclineError().getSuggestedErrorMessage(processedCards, null)
                    if (error == null) {
                        error = DpayDeclineError().getDeclinedCardError(context, processedCards, viewModel.payWithCards, null)
                    }
                    // Falls back to "500" when the view model returns no error code.
                    analyticsContextMap.trackAnalyticsUnsuccessfulPayment(onPaymentOneClickListener, error?.message, viewModel.payWithCards.size, viewModel.getPaymentErrorCode(errorCode, wasCreditDeclined)
                        ?: "500")
                    onPaymentOneClickListener.onCardsProcessed(false, processedCards, error, !errorCode)
                }
            }
        })

        // A processing exception marks the view model for retry, freezes the price and reports
        // failure with canRetry true. A fresh MutableLiveData has no value, so the error is built
        // with null ProcessedCards, once for analytics and once for the listener.
        viewModel.processError.observe(viewLifecycleOwner, Observer { processedError: Throwable? ->
            processedError?.run {
                viewModel.setRetry(true)
                canModifyPrice = false
                onPaymentOneClickListener.onCanModifyAmount(false)
                analyticsContextMap.trackAnalyticsUnsuccessfulPayment(onPaymentOneClickListener, Error().getDeclinedCardError(
                    context, MutableLiveData<ProcessedCards>().value, viewModel.payWithCards, this)?.message, viewModel.payWithCards.size, viewModel.paymentErrorCodeFromBackend)
                onPaymentOneClickListener.onCardsProcessed(false, null, Error().getDeclinedCardError(
                    context, MutableLiveData<ProcessedCards>().value, viewModel.payWithCards, this), true)
            }
        })

        // Written to the shared CardValidator each time the view is created, so it applies to
        // every other user of that object.
        CardValidator.yearLength = 4

        viewModel.session.observe(viewLifecycleOwner, Observer {
            // A loaded session with a null value returns without doing anything. An unloaded one
            // only records a crash event; the listener hears of the failure from sessionError.
            if (viewModel.isSessionLoaded) {
                loadClientConfig(it ?: return@Observer)
            } else {
                val errorMap = mutableMapOf<String, Any?>()
                errorMap["CLIENT_ID"] = arguments?.getString("clientId")
                crashHelper.recordCustomEvent("Failed to Initialize",
                    "getSession failure",
                    errorMap)
            }
        })

        viewModel.displayCreditCards.observe(viewLifecycleOwner, Observer {
            // Card lists that arrive before the session is loaded are ignored.
            if (viewModel.isSessionLoaded) {
                loadCreditCardData(it)
            }
        })

        viewModel.sessionError.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Logs the failure, hides the spinner, tells the parent the session failed and
                // records the client id.
                LogInstrumentation.e("Payment Loading",
                    "Error setting up the payment sheet", it)
                binding?.loadingCardSpinner?.visibility = View.GONE
                onPaymentOneClickListener.onSessionLoaded(false, it)
                val errorMap = mutableMapOf<String, Any?>()
                errorMap["CLIENT_ID"] = arguments?.getString("clientId")
                crashHelper.recordCustomEvent("Failed to Initialize",
                    "getSession failure",
                    errorMap)
            }
        })

        viewModel.readyStatus.observe(viewLifecycleOwner, Observer {
            it?.run {
                // The readiness flag is sent together with the view model's current
                // basicCardDetails.
                onPaymentOneClickListener.onReadyToProcess(this, viewModel.basicCardDetails())
            }
        })


        viewModel.displayCreditCards.observe(viewLifecycleOwner, Observer {
            if (viewModel.isSessionLoaded) {
                loadCreditCardData(it)
            }
        })


        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding; later binding accesses become no-ops until the next
        // onCreateView.
        _binding = null
    }

    /**
     * Callbacks arrive in order: session loaded, optional amount-lock changes, readiness, a card
     * tapped, then the processing result. onUserEvent and trackAction have empty default bodies,
     * so implementers may skip them.
     */
    interface OnPaymentOneClickListener {
        fun onSessionLoaded(loaded: Boolean, error: Throwable? = null)

        fun onReadyToProcess(readyToProcess: Boolean, cardDetails: List<BasicCardDetails>?)

        fun onCardsProcessed(
            processed: Boolean, _processedCards: ProcessedCards?, error: Throwable?, canRetry: Boolean
        )

        fun onCanModifyAmount(canModifyAmount: Boolean)

        fun onOneClickPaymentEvent(card: DisplayCard)

        /**
         * Reports a single analytics event.
         * @param event - PaymentsAnalyticsEvent
         */
        fun onUserEvent(event: PaymentsAnalyticsEvent) {}

        /**
         * Tracks custom context data for the given PaymentsAnalyticsEvent
         * @param contextMap - Map of key strings and value strings
         */
        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>) {}
    }


    companion object {
        /**
         * JvmOverloads generates Java overloads for the defaulted flags. The argument keys must
         * match those read in onCreate and onCreateView, including "displayStlye".
         */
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
            hmacVersion: String
        ): PaymentOneClickFragment {
            val fragment = PaymentOneClickFragment()
            val args = Bundle()
            args.putString("token", sessionToken)
            args.putString("clientId", paymentClient)
            args.putString("authToken", authToken)
            args.putString("hmacToken", hmac)
            args.putBoolean("useLoader", useLoader)
            args.putBoolean("displayAsNested", displayAsNested)
            args.putSerializable("displayStlye", displayStyle)
            args.putString("hmacVersion", hmacVersion)
            fragment.arguments = args
            return fragment
        }
    }

}
