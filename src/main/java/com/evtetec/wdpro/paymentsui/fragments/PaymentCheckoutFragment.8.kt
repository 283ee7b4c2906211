package com.evtetec.wdpro.paymentsui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentPaymentBinding
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.model.DpayDeclineError
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.getDeclinedCardError
import com.evtetec.wdpro.paymentsui.utils.getSuggestedErrorMessage
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsPurchase
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsUnsuccessfulPayment
import com.evtetec.wdpro.paymentsui.view.CreditCardSummaryView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class PaymentCheckoutFragment : BaseFragment(), WalletConsentFragment.OnWalletConsentNavigationListener {

    private var _binding: FragmentPaymentBinding? = null
    private lateinit var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener
    /**
     * Set when the remaining amount changes, so the next readyStatus emission notifies the
     * listener even if readiness and cards are unchanged.
     */
    private var wasPriceUpdated = false
    private var canModifyPrice = false
    private var wasCreditDeclined = false
    /**
     * Read in onCreateView, so it must be assigned before the view is created.
     */
    private lateinit var viewModel: PaymentViewModel
    private var keyboardUtil: KeyboardUtil? = null
    private var isNestedFlow = false
    private var stagedCardView : CreditCardSummaryView? = null
    private var deleteWarning: DpayAlertDialog? = null
    /**
     * Starts true and previousCards starts empty, so a first readyStatus of true with no cards
     * sends no onReadyToProcess event.
     */
    private var prevReadyState = true
    private var previousCards: List<BasicCardDetails> = listOf()

    private var displayStyle: PaymentDisplayType = PaymentDisplayType.HYPERION

    private var analyticsContextMap: MutableMap<String, String> = mutableMapOf()

    //region Lifecycle Handlers

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The arguments must hold a PaymentDisplayType under this key; if it is absent, the cast
        // of null to the non-null type throws.
        displayStyle = arguments?.getSerializable("displayStlye") as PaymentDisplayType

        _binding = FragmentPaymentBinding.inflate(inflater, container, false)

        keyboardUtil = KeyboardUtil(requireActivity()) {
            onKeyboardStateChanged(it)
        }

        arguments?.let {
            isNestedFlow = it.getBoolean("displayAsNested")
            // INVISIBLE keeps the spinner's layout space, unlike GONE on session error.
            if(it.getBoolean("useLoader")) binding?.loadingCardSpinner?.visibility = View.VISIBLE else binding?.loadingCardSpinner?.visibility = View.INVISIBLE
        }

        viewModel.processedCards.observe(viewLifecycleOwner, EventObserver { processedCards ->
            processedCards?.let { cards->

                val hasTotalChanged = cards.errors["code"] == 1.0
                // The checkout page is re-enabled on both success and decline paths.
                enableCheckoutPageOnError(true)
                if(cards.declined.isNullOrEmpty() && cards.failed.isNullOrEmpty()){
                    stagedCardView?.disableAddCardButton()
                    onPaymentCheckoutNavigationListener.onCardsProcessed(true, cards,  null, !hasTotalChanged)
                    trackAnalyticsPurchase(analyticsContextMap, viewModel.payWithCards.size, onPaymentCheckoutNavigationListener )
                }
                else{

                    if(cards.declined.isNullOrEmpty() &&  cards.failed.isNullOrEmpty()){
                        if(!hasTotalChanged && cards.errors != null){
                            //User cannot edit the total price
                            canModifyPrice = false
                            onPaymentCheckoutNavigationListener.onCanModifyAmount(canModifyPrice)
                        }
                    } else {
                        lockStoredValueDeclines(cards)
                    }

                    // A suggested message takes priority, and the card-specific decline error is
                    // used only when there is none.
                    var error : Throwable? = getSuggestedErrorMessage(DpayDeclineError(), cards, null)
                    if(error == null) {
                        //Obtain the specific error message for the declined purchase
                        error = getDeclinedCardError(DpayDeclineError(), context, cards, viewModel.payWithCards, null)
                    }
                    val errorMessage = error?.message

                    val errorCode = viewModel.getPaymentErrorCode(hasTotalChanged, wasCreditDeclined)

                    // "500" is reported when the view model has no error code.
                    trackAnalyticsUnsuccessfulPayment(analyticsContextMap, onPaymentCheckoutNavigationListener, errorMessage, viewModel.payWithCards.size, errorCode ?: "500")
                    onPaymentCheckoutNavigationListener.onCardsProcessed(false, cards,  error, !hasTotalChanged)
                }
            }
        })

        viewModel.processError.observe(viewLifecycleOwner, ::onProcessError)

        // Force card validator to expect a 4 digit expiration year
        CardValidator.setYearLength(4)

        viewModel.session.observe(viewLifecycleOwner, ::onSessionChanged)

        // Price changes are counted only after the session has loaded and readyStatus has emitted
        // once, so the first amount during loading does not force an event.
        viewModel.remainingAmountToPay().observe(viewLifecycleOwner) {
            if(viewModel.isSessionLoaded && viewModel.readyStatus.value != null) {
                wasPriceUpdated = true
                adjustRemainingBalanceHeader()
            }
        }

        // Card and stored-value data that arrives before the session loads is ignored.
        viewModel.displayCreditCards.observe(viewLifecycleOwner) {
            if(viewModel.isSessionLoaded)
                loadCreditCardData(it)
        }

        viewModel.walletCards.observe(viewLifecycleOwner) {
            if(viewModel.isSessionLoaded)
                loadWalletCardData(it)
        }

        viewModel.displayStoredValue.observe(viewLifecycleOwner) {
            if(viewModel.isSessionLoaded)
                loadStoredValueData(it)
        }

        viewModel.dvicCard.observe(viewLifecycleOwner) {
            if(it != null) {
                // Instant card data loads only when it is enabled in the financial settings.
                if(viewModel.isSessionLoaded && CardValidator.getFinancialSettingsHelper().dvicEnabled)
                    loadInstantCardData(it)
            }
        }

        viewModel.sessionError.observe(viewLifecycleOwner) {
            if(it != null) {
                LogInstrumentation.e("Payment Loading", "Error setting up the payment sheet", it)
                binding?.loadingCardSpinner?.visibility = View.GONE

                onPaymentCheckoutNavigationListener.onSessionLoaded(false, it)

                //report crash
                val map = mutableMapOf<String, Any?>()
                map["CLIENT_ID"] = arguments?.getString("clientId")
                crashHelper.recordCustomEvent("Failed to Initialize", "getSession failure", map)
            }
        }

        viewModel.readyStatus.observe(viewLifecycleOwner) {
            if(it != null) {
                val isReady = it

                val currentCards = viewModel.basicCardDetails()

                // Prevent sending the same event when payment hasn't been updated
                if (it != prevReadyState || (currentCards != previousCards) || wasPriceUpdated) {
                    // Cleared here so that one price change forces exactly one extra notification.
                    wasPriceUpdated = false

                    // While the wallet is shown, the listener is always told it is not ready and
                    // gets no cards, whatever readyStatus says.
                    if (viewModel.showWallet) {
                        onPaymentCheckoutNavigationListener.onReadyToProcess(false, emptyList())
                    } else{
                        onPaymentCheckoutNavigationListener.onReadyToProcess(isReady, currentCards)
                    }
                }

                //Update the payment ready state
                prevReadyState = it
                previousCards = currentCards

                if(isReady)
                    hideKeyboard()
            }
        }

        binding?.addCreditCardToWalletButton?.setOnClickListener(::onAddCreditCardClicked)

        binding?.addStoredValueCardButton?.setOnClickListener(::onAddStoredValueCardClicked)
        // Without an attached activity, deleteWarning stays null.
        activity?.let {
            deleteWarning = DpayAlertDialog(it)
        }

        return binding?.root
    }

    //endregion

}
