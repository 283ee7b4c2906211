/*
 * Loads a payment session from the fragment's arguments into a view model shared across the
 * activity, then draws one tile per paying card and keeps that list in step with the view model.
 * Each LiveData observer registered in onCreateView passes an outcome to the parent fragment,
 * which must implement OnPaymentCheckoutNavigationListener: loading, session loaded or failed,
 * ready status and the result of processing. The parent drives the screen back through the public
 * methods. These change the total or the cards in the view model and then rebuild the tiles
 * through loadCards. Create the fragment with newInstance so that onCreate finds the session
 * arguments.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentPaymentShopDisneyBinding
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.constants.PaymentNavigationState
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.model.DpayDeclineError
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayListener
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.getDeclinedCardError
import com.evtetec.wdpro.paymentsui.utils.getSuggestedErrorMessage
import com.evtetec.wdpro.paymentsui.utils.isCreditCard
import com.evtetec.wdpro.paymentsui.utils.round
import com.evtetec.wdpro.paymentsui.utils.toDoubleAndShift
import com.evtetec.wdpro.paymentsui.view.CreditCardTileView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import javax.inject.Inject

/**
 * Keys of the arguments bundle: newInstance writes them, and onCreate and onCreateView read them
 * back.
 */
private const val SESSION_TOKEN = "token"
private const val DISPLAY_STYLE = "displayStlye"
private const val DISPLAY_AS_NESTED = "displayAsNested"
private const val AUTH_TOKEN = "authToken"
private const val HMAC_VERSION = "hmacVersion"
private const val HMAC_TOKEN = "hmacToken"
private const val CLIENT_ID = "clientId"

/**
 * Read in onCreateView; when it is false the spinner stays hidden and loading reaches the parent
 * only through onLoading.
 */
private const val USE_LOADER = "useLoader"

/**
 * The compact (SHOP_DISNEY) payment screen: loads the payment session, lists the cards that will
 * pay for the order, and moves between editing the payment (UnReview) and reviewing it (Review).
 * Its parent fragment hears about the session, readiness and processing through
 * [OnPaymentCheckoutNavigationListener].
 */
class PaymentCompactFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the nullable getter turns every view
     * access into a no-op while no view exists.
     */
    private var _binding: FragmentPaymentShopDisneyBinding? = null
    private val binding get() = _binding

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory
    /**
     * Obtained with the activity as scope, so the session, the cards and the loaded flag outlive
     * this fragment and are shared with any other fragment of the same activity that asks for
     * PaymentViewModel.
     */
    private lateinit var viewModel: PaymentViewModel

    /**
     * Set in onAttach from the parent fragment; it stays uninitialised when there is no parent
     * fragment.
     */
    private lateinit var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener

    /**
     * Kept so the session observer redraws in the last requested state; starts as UnReview.
     */
    private var currentState = PaymentNavigationState.UnReview
    /**
     * Turned false by the first processError, and nothing in this class sets it back, so later
     * updatePrice calls are ignored.
     */
    private var canModifyPrice = true

    /**
     * onLoading and trackAction have empty defaults, so an implementer only has to supply the
     * other methods.
     */
    interface OnPaymentCheckoutNavigationListener : DpayListener {
        fun onSessionLoaded(loaded: Boolean, error: Throwable?)
        fun onReadyToProcess(ready: Boolean, cards: List<BasicCardDetails>?)
        fun onCardsProcessed(processed: Boolean, cards: ProcessedCards?, error: Throwable?, canRetry: Boolean)
        fun onCanModifyAmount(canModifyAmount: Boolean)
        fun onLaunchPaymentDetails()
        fun navigateToPaymentOptionsFragment()
        fun navigateToSaveDvicFragment(isEditMode: Boolean, isFromLanding: Boolean)
        fun navigateToWalletFragment()
        fun isViewCompact(isCompact: Boolean)
        fun updatePaymentHeader(title: String)
        fun onLoading(isLoading: Boolean) {}
        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>) {}
    }

    /**
     * The order total changed: the cards' applied amounts are spread again over the new total.
     */
    fun updatePrice(newAmount: Double) {
        if (canModifyPrice) {
            // CardValidator keeps the total rounded to two places, while the view model receives
            // the unrounded amount.
            CardValidator.orderTotal = newAmount.round(2)
            viewModel.updatePrice(newAmount)
        }
    }

    fun updatePrice(amount: Int) = updatePrice(amount.toDoubleAndShift())

    fun setCurrentState(state: PaymentNavigationState) {
        // Only records the state; nothing is redrawn until updateView runs or the session is
        // emitted again.
        currentState = state
    }

    /**
     * Shows the screen in [state]: in Review the cards are shown for a last look, in UnReview they
     * can be changed.
     */
    fun updateView(state: PaymentNavigationState) {
        currentState = state
        // Every redraw tells the parent that the compact layout is showing.
        onPaymentCheckoutNavigationListener.isViewCompact(true)
        binding?.paymentSectionTitle?.text = getString(
            if (state == PaymentNavigationState.Review) R.string.payment_payment_details
            else R.string.payment_methods
        )
        // Rebuilds the tiles so they match the view model after the change of state.
        loadCards(payingCards)
    }

    /** Adds [card], a card just entered or chosen, to the cards that pay for the order. */
    fun updateView(card: DisplayCard) {
        // isCreditCard decides which of the view model's two lists receives the card.
        if (isCreditCard(card)) viewModel.addCreditCard(card) else viewModel.addStoredValueCard(card)
        loadCards(payingCards)
    }

    /** Pays with [card] in place of the credit card chosen before. */
    fun replaceCreditCard(card: DisplayCard) {
        // Clears the earlier credit cards first so the new card is not added beside them.
        viewModel.removeCreditCards()
        viewModel.addCreditCard(card)
        loadCards(payingCards)
    }

    fun updateAuthzToken(token: String) {
        viewModel.updateAuthzToken(token)
    }

    /** Leaves the review: the payment can be changed again. */
    fun unReview() {
        updateView(PaymentNavigationState.UnReview)
    }

    fun reloadSession(token: String, paymentClient: String, authToken: String, hmac: String, hmacVersion: String) {
        viewModel.loadSession(token, paymentClient, authToken, hmac, hmacVersion)
    }

    /** The cards chosen to pay for the order: the stored-value cards, then the credit card. */
    private val payingCards: List<DisplayCard>
        get() = viewModel.getPayWithSvCards() + viewModel.payWithCcCards

    private fun loadCards(cards: List<DisplayCard>) {
        // Without a view there is nothing to draw, so the view model is not touched either.
        val container = binding?.creditCardReviewContainer ?: return
        // The credit card pays what the stored-value cards leave; its tile shows that amount.
        viewModel.isReadyToPay()
        viewModel.coverRemainingBalanceWithCreditCard(false)
        // Each call starts from an empty container; without this, repeated calls would stack
        // duplicate tiles.
        container.removeAllViews()
        cards.forEach { card ->
            val tile = CreditCardTileView(requireContext(), null)
            // Tiles fill the container's width and take the height of their content.
            tile.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // What the tile shows depends on whether the user is logged in.
            tile.updateView(card, viewModel.isUserLoggedIn)
            // All tiles share one listener, so a tap on any card opens the same payment details.
            tile.tileViewListener = tileViewListener
            container.addView(tile)
        }
        // With no card yet, the arrow leads to the payment options; otherwise to the details.
        binding?.creditCardReviewLayout?.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
    }

    private val tileViewListener = object : CreditCardTileView.TileViewListener {
        override fun onCardSummaryClicked(card: DisplayCard) {
            onPaymentCheckoutNavigationListener.onLaunchPaymentDetails()
        }
    }

    /**
     * Constant page name returned for BaseFragment's analytics.
     */
    override fun getAnalyticsPageName(): String = "ignore"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no parent fragment nothing is checked and the listener stays unset.
        parentFragment?.let { parentFragment ->
            if (parentFragment is OnPaymentCheckoutNavigationListener) {
                onPaymentCheckoutNavigationListener = parentFragment
            } else {
                // A parent that does not implement the listener fails at attach time, before any
                // observer can call it.
                throw RuntimeException("$context must implement OnPaymentCheckoutNavigationListener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here, since it is read directly.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PaymentViewModel::class.java)
        arguments?.let {
            // Skips the load when the shared view model already holds a session, for example when
            // this fragment is created again in the same activity.
            if (!viewModel.isSessionLoaded) {
                // Missing arguments become empty strings, except the HMAC version, which falls
                // back to "1".
                viewModel.loadSession(
                    it.getString(SESSION_TOKEN) ?: "",
                    it.getString(CLIENT_ID) ?: "",
                    it.getString(AUTH_TOKEN) ?: "",
                    it.getString(HMAC_TOKEN) ?: "",
                    it.getString(HMAC_VERSION) ?: "1")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPaymentShopDisneyBinding.inflate(inflater, container, false)
        // No arguments or no flag both mean false.
        val useLoader = arguments?.getBoolean(USE_LOADER) ?: false
        binding?.loadingCardSpinner?.visibility = if (useLoader) View.VISIBLE else View.GONE
        // The safe cast yields null when the style is missing or of another type.
        viewModel.setDisplayStyle(arguments?.getSerializable(DISPLAY_STYLE) as? PaymentDisplayType)

        binding?.creditCardReviewSlideRightButton?.setOnClickListener {
            // The target depends on whether any card pays yet: none leads to the payment options,
            // otherwise to the payment details.
            if (payingCards.isEmpty()) {
                onPaymentCheckoutNavigationListener.navigateToPaymentOptionsFragment()
            } else {
                onPaymentCheckoutNavigationListener.onLaunchPaymentDetails()
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // A null value counts as not loading.
            val loading = it == true
            // The spinner follows the value only when a loader was requested, while the parent is
            // told in every case.
            if (useLoader) binding?.loadingCardSpinner?.visibility = if (loading) View.VISIBLE else View.GONE
            onPaymentCheckoutNavigationListener.onLoading(loading)
        })

        viewModel.session.observe(viewLifecycleOwner, Observer {
            // Only a non-null session with the loaded flag set is reported; the screen is then
            // drawn in currentState, which also loads the cards.
            if (it != null && viewModel.isSessionLoaded) {
                onPaymentCheckoutNavigationListener.onSessionLoaded(true, null)
                onPaymentCheckoutNavigationListener.onCanModifyAmount(canModifyPrice)
                updateView(currentState)
            }
        })

        // On a session error the spinner is hidden even when useLoader is false, and the parent
        // gets the error with loaded set to false.
        viewModel.sessionError.observe(viewLifecycleOwner, Observer {
            it?.let { error ->
                binding?.loadingCardSpinner?.visibility = View.GONE
                onPaymentCheckoutNavigationListener.onSessionLoaded(false, error)
            }
        })

        viewModel.displayCreditCards.observe(viewLifecycleOwner, Observer {
            // Card changes that arrive before the session is loaded are ignored; the session
            // observer draws the cards later.
            if (viewModel.isSessionLoaded) loadCards(payingCards)
        })

        viewModel.readyStatus.observe(viewLifecycleOwner, Observer {
            // A null ready status is not forwarded; otherwise the parent gets the flag together
            // with the card details.
            it?.let { ready -> onPaymentCheckoutNavigationListener.onReadyToProcess(ready, viewModel.basicCardDetails()) }
        })

        viewModel.processedCards.observe(viewLifecycleOwner, EventObserver { processedCards: ProcessedCards? ->
            processedCards?.let { cards ->
                val processed = cards.declined.isNullOrEmpty() && cards.failed.isNullOrEmpty()
                // A declined or failed card comes with the message to show: the one the processor suggests, else the
                // decline's.
                val error = if (processed) null else cards.suggestedErrorKey?.let { getSuggestedErrorMessage(DpayDeclineError(), cards, null) }
                    ?: getDeclinedCardError(DpayDeclineError(), context, cards, viewModel.payWithCards, null)
                // Example: declined empty and failed null count as processed, so the error is null
                // and canRetry is false; one declined card gives processed false, a message, and
                // canRetry true.
                onPaymentCheckoutNavigationListener.onCardsProcessed(processed, cards, error, !processed)
            }
        })

        // The first processing error locks the price, tells the parent so, and reports failure
        // with no cards and with retry allowed.
        viewModel.processError.observe(viewLifecycleOwner, Observer {
            it?.let { error ->
                canModifyPrice = false
                onPaymentCheckoutNavigationListener.onCanModifyAmount(false)
                onPaymentCheckoutNavigationListener.onCardsProcessed(false, null, error, true)
            }
        })
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        /**
         * JvmOverloads gives Java callers overloads for the defaulted flags; Kotlin callers that
         * skip those flags must name displayStyle and hmacVersion.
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
        ): PaymentCompactFragment {
            val fragment = PaymentCompactFragment()
            val args = Bundle()
            args.putString(SESSION_TOKEN, sessionToken)
            args.putString(CLIENT_ID, paymentClient)
            args.putString(AUTH_TOKEN, authToken)
            args.putString(HMAC_TOKEN, hmac)
            args.putBoolean(USE_LOADER, useLoader)
            args.putBoolean(DISPLAY_AS_NESTED, displayAsNested)
            args.putSerializable(DISPLAY_STYLE, displayStyle)
            args.putString(HMAC_VERSION, hmacVersion)
            // The framework keeps these arguments when the fragment is recreated, which is why
            // onCreate checks isSessionLoaded before loading from them again.
            fragment.arguments = args
            return fragment
        }
    }
}
