/*
 * Runs the purchase review step of checkout: it shows shipping, contact, totals and terms, hosts
 * an embedded payment fragment and submits the order. Basket and review states reach the fragment
 * through LiveData observers set up in onActivityCreated, and applyPurchaseData chooses between
 * the payment container and a no-payment row. A purchase tap builds PurchaseOrderData and observes
 * the view model's purchase stream; ProcessPayment asks the payment fragment to process cards, and
 * a successful result sets payment-required state, which triggers submitCheckout. Failures go
 * through a retry dialog, a card-error counter or an order search, and a confirmed basket
 * navigates to order confirmation.
 */
package com.evtetec.tdstoo.ui.purchase

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkout.analytics2.ReviewPageInfo
import app.checkout4.CheckoutFragment
import app.callbacks2.DoneCallback as Callback
import checkout.ExpressShippingMapper
import checkout.OrderCheckoutMapper
import checkout.PurchaseOrderMapper
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.domain.model.PurchaseOrderData
import com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager
import com.evtetec.tdstoo.network.models.app.APPSession
import com.evtetec.tdstoo.network.models.checkout.OrderCheckout
import com.evtetec.tdstoo.network.models.checkout.OrderSearchRequest
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.ui.models.ExpressCheckoutData
import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout
import com.evtetec.tdstoo.ui.wedgits.checkoutitem.CheckoutItemTotals
import com.evtetec.tdstoo.ui.wedgits.checkoutitem.CheckoutItemTwoCellsView
import com.evtetec.tdstoo.ui.wedgits.purchase.PurchaseContactInfoView
import com.evtetec.tdstoo.ui.wedgits.purchase.PurchaseShippingDetailsView
import com.evtetec.tdstoo.ui.wedgits.purchase.PurchaseTermOfUseView
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.paymentsui.fragments.PaymentFragment
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.ui.binding.FragmentPurchaseBinding
import app.extensions.isSuccessful
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import app.purchase.args.PurchaseFragmentArgs
import app.purchase.args.RetryPurchaseDialog
import app.resources.StringResources
import app.resources.ViewIds
import app.checkout.state.PurchaseOrderState
import app.checkout.state.DataState
import app.checkout.state.ReviewOrderState
import app.checkout.state.SessionState
import app.tracking.checkout.EditPaymentTracking
import app.tracking.checkout.EditShippingTracking
import app.tracking.checkout.PurchaseTracking
import app.ui.interaction.DeviceUtils2
import app.checkout.BasketSessionViewModel
import app.checkout.PurchaseViewModel

/**
 * Acts as the done callback for the terms-of-use view, as the payment flow's listener and session
 * handler, and as the click listener of its own retry dialog, so all of these callbacks land on
 * this instance.
 */
@Instrumented
class PurchaseFragment : CheckoutFragment(), Callback,
    PaymentFlowWrapperManager.PaymentFlowActionsListener,
    PaymentFlowWrapperManager.PaymentFlowActionsListener.SessionHandling,
    DialogInterface.OnClickListener {

    @Inject
    lateinit var paymentFlowWrapperManager: PaymentFlowWrapperManager

    @Inject
    lateinit var checkoutFactory: PurchaseViewModel.PurchaseViewModelFactory

    @Inject
    lateinit var sessionFactory: BasketSessionViewModel.BasketSessionViewModelFactory

    /**
     * Built in createRetryDialog with this fragment as its click listener, so its buttons come
     * back through onClick; it must exist before handlePaymentError runs.
     */
    private lateinit var retryPurchaseDialog: RetryPurchaseDialog
    /**
     * Holds the last payment error that offered a retry; notifySubmitError reports it and does
     * nothing while it is still null.
     */
    private var submitOrderError: Throwable? = null

    private lateinit var shippingDetails: PurchaseShippingDetailsView
    private lateinit var noPayment: CheckoutItemTwoCellsView
    private lateinit var paymentContainer: FragmentContainerView
    private lateinit var contactInformation: PurchaseContactInfoView
    private lateinit var totals: CheckoutItemTotals
    private lateinit var termsOfUse: PurchaseTermOfUseView
    private lateinit var purchaseButton: Button
    /**
     * Embedded card-entry fragment; null until a session creates it or a saved one is restored,
     * and every use of it is null-guarded except in removePaymentFragment.
     */
    private var paymentFragment: PaymentFragment? = null
    /**
     * Set only by applyPurchaseData, so every method that reads it (isPaymentRequired,
     * storeOrderTotal, buildOrderCheckout, handleOrderError) throws if called before the first
     * ReviewOrderData state.
     */
    private lateinit var basket: OcapiBasket
    /**
     * True only between a ProcessPayment response and the next error cleanup, so onCardsProcessed
     * starts a submit only for card processing that this fragment requested.
     */
    private var cardsRequested = false
    /**
     * Once set by showErrorState, onReadyToProcess and showNoPaymentView keep the processing state
     * false, which keeps the purchase button disabled.
     */
    private var errorShown = false
    /**
     * Nullable so the inflated view tree is released in onDestroyView; bindViews skips assignment
     * if it is null.
     */
    private var binding: FragmentPurchaseBinding? = null
    /**
     * True after the payment fragment has been handed to the manager for the full payment flow, so
     * onViewStateChanged does not hand it over a second time.
     */
    private var paymentFragmentSaved = false
    private val checkoutViewModel by lazy {
        ViewModelProvider(this, checkoutFactory).get(PurchaseViewModel::class.java)
    }

    private val sessionViewModel by lazy {
        ViewModelProvider(this, sessionFactory).get(BasketSessionViewModel::class.java)
    }

    /**
     * Number of resubmits the retry dialog may still offer; handleDialogConfirm decrements it, so
     * with 2 the user gets two retries and the third failure reports the error directly.
     */
    private var retryCount = 2

    /**
     * Bound on card-processing failures before the listener is asked to retry; a ProcessPayment
     * response can overwrite it, and 0 means every failure is shown as an error.
     */
    private var retryLimit = 5

    /**
     * Counts card-processing failures since the last retry; handleCardProcessingError compares it
     * with retryLimit and resets it to 0 when it asks for a retry.
     */
    private var askThreshold = AtomicInteger(0)

    private val args: PurchaseFragmentArgs by navArgs()

    /**
     * Log tag for transaction failures caught around payment fragment add and remove.
     */
    private val tag = PurchaseFragment::class.java.simpleName

    /**
     * Injection must come before the observers because checkoutViewModel and sessionViewModel are
     * lazy and read checkoutFactory and sessionFactory on first use. This runs after onViewCreated, so the
     * views touched by the observer callbacks are already bound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidApplication.applicationComponent.inject(this)
        observeBasketStates()
        observePurchaseData()
        observeBasketState()
        observeButtonEnabled()
        observeSubmitTrigger()
        createRetryDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the back handling exists before the view is created.
        registerDefaultBackCallback()
    }

    override fun onCardsProcessed(
            success: Boolean,
            processedCards: ProcessedCards?,
            error: Throwable?
    ) {
        // Success starts submission only if this fragment asked for processing; the
        // payment-required state change is picked up by observeSubmitTrigger, which calls
        // submitCheckout.
        if (success && cardsRequested) {
            checkoutViewModel.setPaymentRequired(true)
        } else if (!success && error != null) {
            handleCardProcessingError(error)
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the positive button can retry; the negative or neutral buttons, or any other value,
        // give up and report the stored error.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            handleDialogConfirm(dialog)
        } else {
            dismissAndShowError(dialog)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val localBinding = FragmentPurchaseBinding.inflate(inflater, container, false)
        // Stored in the field so bindViews, called from onViewCreated, can read the child views.
        binding = localBinding
        return localBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onHighTrustObtained(authzToken: String?) {
        // Waits for loading to finish; an empty or null token refreshes the session, which emits a
        // new state to observeSessionState, while a real token is passed to the payment fragment.
        runWhenLoaded {
            if (authzToken.isNullOrEmpty()) {
                sessionViewModel.refreshSession()
            } else {
                paymentFragment?.updateAuthz(authzToken)
            }
        }
    }

    override fun onReadyToProcess(isReadyToProcess: Boolean, cards: List<BasicCardDetails>?) {
        if (isReadyToProcess) {
            // The card list is stored through setShippingMethods and later read by
            // buildPurchaseOrderData; a null list is stored as empty.
            checkoutViewModel.setShippingMethods(cards.orEmpty())
        }
        // Example: ready true with errorShown true still sets processing to false, so the purchase
        // button stays disabled after a shipping restriction error.
        checkoutViewModel.setProcessingState(if (!errorShown) isReadyToProcess else false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setPurchaseTitle()
        // The back button stays disabled for this screen; the back callback registered in onCreate
        // handles back presses.
        disableBackButton()
        checkoutAnalyticsManager.track(ReviewPageInfo(basketCache.getCurrentBasket(), userProfile = userProfile))
    }

    override fun onViewStateChanged(visible: Boolean) {
        // When the embedded payment view goes out of view and has not been saved yet, it is handed
        // over to the full payment flow.
        if (!visible && !paymentFragmentSaved) {
            handleCompactViewExit()
        }
    }

    /**
     * Called by the terms-of-use view passed this fragment in populateViews; opens the fixed terms
     * page through DeviceUtils2.
     */
    override fun onDone() {
        val context = context
        val url: String = "https://legal.example/"
        DeviceUtils2.openUrl(context, url)
    }

    private fun disableBackButton() {
        checkoutFlowUI.setBackButtonEnable(false)
    }

    private fun bindViews() {
        // With a null binding the lateinit views stay unassigned, and the bind calls that follow
        // would throw when they touch them.
        binding?.let {
            shippingDetails = it.shippingDetails
            noPayment = it.noPayment
            paymentContainer = it.paymentContainer
            contactInformation = it.contactInfo
            totals = it.totals
            termsOfUse = it.termsOfUse
            purchaseButton = it.purchaseCta
        }
        bindPurchaseButton()
        bindShippingClick()
        bindContactInfoClick()
    }

    private fun setPurchaseTitle() {
        checkoutFlowUI.showMessage(getString(StringResources.checkout_flow_purchase))
    }

    private fun showNoPaymentView() {
        // With no payment needed the button is enabled right away unless a shipping error is
        // showing, because no card callback will arrive to enable it.
        checkoutViewModel.setProcessingState(!errorShown)
        noPayment.setText1(StringResources.payment)
        noPayment.setText2(StringResources.no_payment_needed)
        noPayment.setArrowVisibility(false)
        noPayment.setVisibility(View.VISIBLE)
        paymentContainer.setVisibility(View.GONE)
    }

    private fun bindPurchaseButton() {
        purchaseButton.setOnClickListener {
            trackCheckoutView()
            // Clears the loading state before submission; runRequiringLogin decides whether
            // submitOrder runs now or after login.
            checkoutGlobalErrorUi.setLoading(false)
            runRequiringLogin {
                submitOrder()
            }
        }
    }

    private fun bindShippingClick() {
        shippingDetails.setOnClickListener {
            // Stores the current total in the payment manager before leaving, so
            // updateOrderTotalIfChanged can compare against it when review data returns.
            refreshOrderTotal()
            checkoutAnalyticsManager.track(EditShippingTracking(basketCache.getCurrentBasket(), userProfile))
            navigateToShippingDetails()
        }
    }

    private fun bindContactInfoClick() {
        contactInformation.setOnClickListener {
            navigateToContactInfo()
        }
    }

    private fun trackCheckoutView() {
        checkoutAnalyticsManager.track(
                PurchaseTracking(basketCache.getCurrentBasket(), basketCache.getCurrentBasket().shippingInfo, userProfile)
        )
    }

    /**
     * Fills the four review sections from one ReviewOrderData; shipping goes through
     * ExpressShippingMapper with the profile and payment flag, and the phone number comes from the
     * profile, not the basket.
     */
    private fun populateViews(purchaseReviewData: ReviewOrderState.ReviewOrderData) {
        val basketData = purchaseReviewData.basket
        val paymentRequired = purchaseReviewData.paymentRequired
        val expressData = ExpressCheckoutData(
                basketData,
                userProfile,
                paymentRequired
        )
        shippingDetails.setShippingDetails(
            ExpressShippingMapper().toExpressShipping(expressData)
        )
        contactInformation.setContactInfo(
                purchaseReviewData.basket,
                userProfile.profilePhoneNumber
        )
        totals.setSummary(purchaseReviewData.basket)
        termsOfUse.setTermsOfUse(StringResources.checkout_terms_of_use, this)
    }

    private fun observeBasketStates() {
        // Forwards each basket cache change to the view model, which emits the ReviewOrderState
        // handled in updatePurchaseData.
        getBasketCacheState.viewModelStore.observe(viewLifecycleOwner) { onBasketUpdated(it) }
    }

    private fun onBasketUpdated(basketState: BasketState) {
        checkoutViewModel.handleBasketState(basketState)
    }

    private fun observePurchaseData() {
        checkoutViewModel.getBasketState().observe(viewLifecycleOwner) { updatePurchaseData(it) }
    }

    /**
     * Both shipping restriction errors still populate the page from their own basket before
     * showing the error; GlobalErrorEvent may turn into an order search.
     */
    private fun updatePurchaseData(purchaseState: ReviewOrderState) {
        when (purchaseState) {
            is ReviewOrderState.Loading -> setContentHidden()
            is ReviewOrderState.ReviewOrderData -> applyPurchaseData(purchaseState)
            is ReviewOrderState.ErrorInternationalShippingRestriction -> {
                showInternationalError(purchaseState)
            }
            is ReviewOrderState.ErrorProductShippingRestriction -> {
                showProductRestrictionsError(purchaseState)
            }
            is ReviewOrderState.GlobalErrorEvent -> handleOrderError(purchaseState)
        }
    }

    private fun applyPurchaseData(purchaseData: ReviewOrderState.ReviewOrderData) {
        // The basket is cached here first because later submits and total updates read this field,
        // not the state object.
        basket = purchaseData.basket
        val paymentRequired = purchaseData.paymentRequired
        if (paymentRequired) {
            onPurchaseDataReady(purchaseData)
        } else if (!paymentRequired) {
            handleNoPaymentData(purchaseData)
        }
    }

    private fun handleNoPaymentData(purchaseData: ReviewOrderState.ReviewOrderData) {
        // Deferred until loading finishes so the views are shown and filled after any running
        // load.
        runWhenLoaded {
            showNoPaymentView()
            populateViews(purchaseData)
        }
    }

    private fun onPurchaseDataReady(purchaseData: ReviewOrderState.ReviewOrderData) {
        runWhenLoaded {
            // Shows the container, then either reattaches a saved fragment or waits for a session
            // to create one, and pushes a changed total to the fragment.
            showPaymentContainer()
            restorePaymentFragment()
            val total = purchaseData.basket.orderTotal
            updateOrderTotalIfChanged(total)
            populateViews(purchaseData)
        }
    }

    /**
     * Copies line pricings from the cached basket onto the returned one, index by index, only when
     * both have product items and the same item count. Example: cache with 3 items and response
     * with 3 items gets each response item's pricings replaced; a response with 2 items comes back
     * unchanged.
     */
    private fun mergePricings(basket: OcapiBasket): OcapiBasket {
        val cacheBasket = basketCache.getCurrentBasket()
        val isSameBasket =
            (cacheBasket.hasProductItems() && basket.hasProductItems()) && (
                (cacheBasket.productItems?.size) == (basket.productItems?.size)
            )
        if (isSameBasket) {
            cacheBasket.productItems?.forEachIndexed { index, productItem ->
                basket.basketItems.get(index).pricings = productItem.pricings
            }
        }
        return basket
    }

    private fun showPaymentContainer() {
        noPayment.setVisibility(View.GONE)
        paymentContainer.setVisibility(View.VISIBLE)
    }

    private fun observeSessionState() {
        // Read once: each read of sessionStateObserver starts another session request.
        val sessionState = sessionViewModel.sessionStateObserver
        // restorePaymentFragment can run on every ReviewOrderData state, so old observers are
        // removed first to keep one handler per session stream.
        sessionState.removeObservers(viewLifecycleOwner)
        sessionState.observe(viewLifecycleOwner) { handlePaymentState(it) }
    }

    private fun handlePaymentState(state: SessionState) {
        // RequiredHighTrust hands login state to onLoginStateChanged, whose outcome arrives later
        // through onHighTrustObtained.
        when (state) {
            is SessionState.Cleared -> setContentHidden()
            is SessionState.SessionData -> handleSessionCheck(state.appSession)
            is SessionState.RequiredHighTrust -> onLoginStateChanged(state.isLoggedIn)
            is SessionState.GlobalErrorEvent -> showErrorThen(
                    state.error,
                    taskToExecute = { clearUpdatingFlag() }
            )
        }
    }

    private fun restorePaymentFragment() {
        // A fragment kept by the manager from the full payment flow is reused; otherwise a session
        // request is started and the fragment is built in handleSessionCheck.
        val isSavedFragment = paymentFlowWrapperManager.isPaymentFragmentSaved()
        if (isSavedFragment) {
            replacePaymentFragment()
        } else if (!isSavedFragment) {
            observeSessionState()
        }
    }

    private fun replacePaymentFragment() {
        // A still-attached old fragment is removed first so that two payment fragments are never
        // attached at the same time.
        val isSaved = paymentFragment?.isAdded
        if (isSaved == true) {
            val savedPayment = paymentFragment
            savedPayment?.let {
                removePaymentFragmentSafely(savedPayment)
            }
        }
        // Whatever the manager now holds becomes the current fragment; if that is null,
        // attachPaymentFragment does nothing.
        paymentFragment = paymentFlowWrapperManager.getSavedPaymentFragment()
        attachPaymentFragment(paymentFragment)
    }

    private fun handleSessionCheck(session: APPSession) {
        runWhenLoaded {
            val successful = session.isSuccessful()
            // A session without success shows the generic error and clears the card-request flag
            // instead of building a payment fragment.
            if (successful) {
                createPaymentFragment(session)
            } else if (!successful) {
                showGenericErrorState()
            }
        }
    }

    private fun showGenericErrorState() {
        clearUpdatingFlag()
        val errorData = GlobalErrorLayout.ErrorData()
        errorData.message = (getString(StringResources.generic_checkout_error_message))
        checkoutGlobalErrorUi.setErrorListener(errorData)
    }

    private fun createPaymentFragment(session: APPSession) {
        // The manager builds the fragment from the session, and replacePaymentFragment then takes
        // it from getSavedPaymentFragment and attaches it.
        paymentFlowWrapperManager.createFragment(session)
        replacePaymentFragment()
    }

    private fun removePaymentFragmentSafely(paymentFragment: PaymentFragment) {
        try {
            if (paymentFragment.isAdded) {
                // Removed synchronously through the fragment's own manager, allowing state loss,
                // so the removal is done before the replacement is added.
                paymentFragment.parentFragmentManager.beginTransaction()
                        .remove(paymentFragment)
                        .commitNowAllowingStateLoss()
                // Cleared only when a removal really happened, which lets onViewStateChanged hand
                // the fragment over again later.
                paymentFragmentSaved = false
            }
        } catch (ex: IllegalStateException) {
            LogInstrumentation.e(tag, ex.message.toString())
        }
    }

    private fun attachPaymentFragment(paymentFragment: PaymentFragment?) {
        try {
            paymentFragment?.let {
                // replace swaps whatever is in the compact container; commit is asynchronous, so
                // the fragment is attached on a later frame.
                childFragmentManager.beginTransaction()
                        .replace(ViewIds.compact_payment_container, it)
                        .commit()
            }
        } catch (ex: IllegalStateException) {
            LogInstrumentation.e(tag, ex.message.toString())
        }
    }

    private fun observeButtonEnabled() {
        checkoutViewModel.getProcessingState().observe(viewLifecycleOwner) { setPurchaseButtonEnabled(it) }
    }

    private fun setPurchaseButtonEnabled(enable: Boolean) {
        // Driven by the view model's processing state, fed by onReadyToProcess and
        // showNoPaymentView.
        purchaseButton.setEnabled(enable)
    }

    private fun observeSubmitTrigger() {
        checkoutViewModel.getPaymentRequiredState().observe(viewLifecycleOwner) { onSubmitRequested(it) }
    }

    private fun onSubmitRequested(requested: Boolean) {
        // Only a true value submits; false emissions are ignored.
        if (requested) {
            submitCheckout()
        }
    }

    private fun handleCompactViewExit() {
        checkoutAnalyticsManager.track(EditPaymentTracking(basketCache.getCurrentBasket(), userProfile))
        runRequiringLogin {
            // Runs only after login is satisfied, because the saved fragment carries the logged-in
            // session into the payment flow.
            removePaymentFragment()
        }
    }

    private fun navigateToPaymentFlow() {
        // Set before navigation so the view-state change caused by leaving does not trigger a
        // second handover.
        paymentFragmentSaved = true
        val directions = PurchaseFragmentDirections.actionToPaymentFlow()
        directions.setPurchaseReviewFlow(true)
        findNavController().navigate(directions)
    }

    private fun navigateToContactInfo() {
        val directions = PurchaseFragmentDirections.actionToContactInfoFragment()
        // Passes along the marketing opt-in choice this screen received.
        directions.setOptInSelected(readArgsFlag())
        findNavController().navigate(directions)
    }

    private fun navigateToShippingDetails() {
        val directions = PurchaseFragmentDirections.actionToShippingDetails()
        findNavController().navigate(directions)
    }

    private fun removePaymentFragment() {
        // Requires a non-null paymentFragment; the manager keeps it so restorePaymentFragment can
        // reattach it after the payment flow returns.
        paymentFlowWrapperManager.savePaymentFragment(paymentFragment!!)
        childFragmentManager.beginTransaction().remove(paymentFragment!!).commit()
        navigateToPaymentFlow()
    }

    private fun observeBasketState() {
        // The search state LiveData is fetched twice; the removal keeps repeated calls from
        // stacking observers.
        checkoutViewModel.getOrderSearchState().removeObservers(viewLifecycleOwner)
        checkoutViewModel.getOrderSearchState().observe(viewLifecycleOwner, {
            when (it) {
                is DataState.Loading -> setContentHidden()
                is DataState.Error -> {
                    handlePaymentError(it.errorMessage)
                }
                is DataState.Success<*> -> {
                    // The generic data is cast to OcapiBasket, the type produced by the order
                    // search started in handleOrderError.
                    val basket = it.data as OcapiBasket
                    onBasketConfirmation(basket)
                }
            }
        })
    }

    private fun createRetryDialog() {
        // requireContext throws if the fragment is not attached, which is why this runs from
        // onActivityCreated.
        retryPurchaseDialog = RetryPurchaseDialog(this.requireContext(), this)
    }

    private fun onBasketConfirmation(ocapiBasket: OcapiBasket) {
        // Only the exact status text confirmed counts as placed; any other status reports the
        // stored submit error.
        if (ocapiBasket.confirmationStatus == "confirmed") {
            navigateToOrderConfirmation(ocapiBasket)
        } else {
            notifySubmitError()
        }
    }

    private fun notifySubmitError() {
        submitOrderError?.let { purchaseErrorListener.onError(it) }
    }

    private fun navigateToOrderConfirmation(ocapiBasket: OcapiBasket) {
        runWhenLoaded {
            // The confirmation screen receives the basket with cached pricings merged in by
            // mergePricings.
            val directions = PurchaseFragmentDirections.actionToOrderConfirmation(
                mergePricings(
                    ocapiBasket
                )
            )
            findNavController().navigate(directions)
        }
    }

    private fun handleDialogConfirm(dialog: DialogInterface?) {
        // Example: retryCount 2 allows a resubmit and drops to 1, then to 0; a later confirm at 0
        // dismisses and reports the error.
        if (retryCount > 0) {
            retryCount--
            dismissAndRetry(dialog)
        } else {
            dismissAndShowError(dialog)
        }
    }

    private fun dismissAndShowError(dialog: DialogInterface?) {
        dialog?.dismiss()
        notifySubmitError()
    }

    private fun dismissAndRetry(dialog: DialogInterface?) {
        dialog?.dismiss()
        // Resubmits through the same login gate as the purchase button.
        runRequiringLogin { submitOrder() }
    }

    private fun showRetryDialog() {
        retryPurchaseDialog.showIfNeeded()
    }

    private fun isPaymentRequired(): Boolean {
        // Inverts the basket's own flag; reads the lateinit basket field.
        return !basket.isPaymentNotRequired()
    }

    private fun updateOrderTotalIfChanged(total: Price) {
        val currentTotal = paymentFlowWrapperManager.getOrderTotal()
        // Pushes the new total only when the manager holds a real price that differs. Example:
        // stored 25 and new total 30 updates the fragment to 30.0 and stores 30; a stored
        // InvalidPrice means nothing is pushed.
        if (isValidPrice(currentTotal) && isPriceChanged(total, currentTotal)) {
            applyPaymentPrice(total)
        }
    }

    private fun isValidPrice(currentTotal: Price) =
            currentTotal !is InvalidPrice

    private fun buildPurchaseOrderData(): PurchaseOrderData {
        // With payment, the mapper combines the checkout, the basket and the card list stored by
        // onReadyToProcess; without payment, only the checkout is sent.
        val paymentRequired = isPaymentRequired()
        val orderCheckout = buildOrderCheckout()
        val input = PurchaseOrderMapper.OrderData(
                orderCheckout,
                basket,
                checkoutViewModel.getShippingMethods()
        )
        return when (paymentRequired) {
            true -> PurchaseOrderMapper().toPurchaseOrderData(input)
            false -> PurchaseOrderData(orderCheckout = orderCheckout)
        }
    }

    private fun isPriceChanged(price: Price, currentTotal: Price) =
            currentTotal.amount().compareTo(price.amount()) != 0

    private fun submitCheckout() {
        // Sends only the OrderCheckout; used both after card processing and on an Idle purchase
        // response.
        checkoutViewModel.submitCheckout(buildOrderCheckout())
    }

    private fun submitOrder() {
        val purchaseOrderData = buildPurchaseOrderData()
        // Each call observes the LiveData returned for that purchase request, and every state it
        // emits is routed through handlePurchaseResponse.
        checkoutViewModel.purchaseOrder(purchaseOrderData)
                .observe(viewLifecycleOwner, { handlePurchaseResponse(it) })
    }

    private fun applyPaymentPrice(price: Price) {
        // With no payment fragment the price is neither pushed nor stored.
        paymentFragment?.let {
            // The payment fragment takes a Double, so the amount is converted here.
            it.updatePrice(price.amount().toDouble())
            storeOrderTotal(price)
        }
    }

    private fun setContentHidden(isHidden: Boolean = true) {
        // Defaults to hiding the content behind progress; Loading purchase states pass their own
        // flag.
        checkoutWidgetListener?.showCheckoutProgress(isHidden)
    }

    private fun handlePurchaseResponse(response: PurchaseOrderState) {
        when (response) {
            is PurchaseOrderState.Loading -> setContentHidden(response.hideContent)
            is PurchaseOrderState.PriceChanged -> updateOrderTotal(response.basket.orderTotal)
            is PurchaseOrderState.Idle -> submitCheckout()
            is PurchaseOrderState.ProcessPayment -> applyRetryLimit(response.retryLimit)
            is PurchaseOrderState.ValidatePaymentTypeError -> showGenericError()
            is PurchaseOrderState.OrderSubmitted -> handleOrderCompleted(response.basket)
            is PurchaseOrderState.SubmitOrderErrorEvent -> handlePaymentError(response.error)
            is PurchaseOrderState.PurchaseCompleted -> navigateToOrderConfirmation(response.basket)
            is PurchaseOrderState.GlobalErrorEvent -> showErrorThen(
                    response.error,
                    taskToExecute = { clearUpdatingFlag() }
            )
        }
    }

    private fun handleOrderCompleted(basket: OcapiBasket) {
        // completePurchase receives the activity, so this must run while the fragment is attached.
        checkoutViewModel.completePurchase(basket, requireActivity())
        checkoutViewModel.checkoutBasket(basket)
    }

    // Once the failure count reaches the retry limit, the counter resets and the listener retries;
    // otherwise the error is shown.
    private fun handleCardProcessingError(error: Throwable) {
        // retryLimit 0 short-circuits, so the counter is not advanced. Example with a limit of 5:
        // failures counted 0 to 4 show the error, and the sixth failure (count 5) resets the
        // counter and retries.
        val isLimitReached = isRetryExhausted() || askThreshold.getAndIncrement() < retryLimit
        if (isLimitReached) {
            showErrorThen(
                    error,
                    taskToExecute = { clearUpdatingFlag() }
            )
        } else {
            askThreshold.set(0)
            runWhenLoaded {
                // Waits for loading to finish before the listener retries.
                purchaseErrorListener.onRetry()
            }
        }
    }

    private fun updateOrderTotal(total: Price) {
        // Deferred until loading finishes so the fragment receives the final total.
        runWhenLoaded {
            applyPaymentPrice(total)
        }
    }

    private fun refreshOrderTotal() {
        // A basket without payment has no total to keep for the payment flow.
        if (isPaymentRequired()) {
            storeOrderTotal()
        }
    }

    private fun storeOrderTotal(total: Price = basket.orderTotal) {
        paymentFlowWrapperManager.setOrderTotal(total)
    }

    private fun setRetryLimit(limit: Int) {
        retryLimit = limit
    }

    private fun handlePaymentError(error: Throwable) {
        // Example: while retryCount is above 0 the dialog opens and this error is kept; at 0 the
        // dialog is dismissed and the error stored by an earlier failure is reported.
        if (retryCount > 0) {
            showRetryDialog()
            storeSubmitError(error)
        } else {
            // Passes the dialog's current instance, which may be null; dismissAndShowError
            // null-guards it.
            dismissAndShowError(retryPurchaseDialog.dialog)
        }
    }

    private fun storeSubmitError(error: Throwable) {
        submitOrderError = error
    }

    private fun isRetryExhausted() = retryLimit == 0

    private fun showGenericError() {
        runWhenLoaded {
            // Clears the card-request flag so a late card callback does not start a submit.
            clearUpdatingFlag()
            val data = GlobalErrorLayout.ErrorData()
            data.message = (getString(StringResources.generic_checkout_error_message))
            checkoutGlobalErrorUi.setErrorListener(data)
        }
    }

    private fun handleOrderError(orderData: ReviewOrderState.GlobalErrorEvent) {
        val errorMessage = orderData.error.message
        // An error without a message is dropped with no UI change.
        if (errorMessage != null) {
            // Errors whose message contains this text start an order search instead of showing the
            // error; the result arrives in observeBasketState.
            if (errorMessage.contains("500")) {
                // The profile email is preferred, with the basket's customer email as fallback;
                // the search also needs both order numbers from the cached basket.
                val userProfileEmail = userProfile.email ?: basket.customerInfo.email
                val orderNumber = basket.orderNumber
                val sfccNumber = basket.sfccOrderNumber
                checkoutViewModel.searchOrder(
                        OrderSearchRequest(
                                userProfileEmail!!,
                                sfccNumber,
                                orderNumber
                        )
                )
            } else {
                showErrorThen(
                        orderData.error,
                        taskToExecute = { clearUpdatingFlag() }
                )
            }
        }
    }

    private fun showInternationalError(data: ReviewOrderState.ErrorInternationalShippingRestriction) {
        val firstMessage =
                getString(StringResources.shipping_method_international_error_first_message)
        val secondMessage =
                getString(StringResources.shipping_method_international_error_second_message)
        // International restriction errors use their own pair of messages; both restriction kinds
        // share showErrorState.
        showErrorState(firstMessage, secondMessage, data)
    }

    private fun showProductRestrictionsError(data: ReviewOrderState.ErrorProductShippingRestriction) {
        val firstMessage =
                getString(StringResources.shipping_method_product_restrictions_error_first_message)
        val secondMessage =
                getString(StringResources.shipping_method_product_restrictions_error_second_message)
        showErrorState(firstMessage, secondMessage, data)
    }

    private fun showErrorState(
            firstMessage: String,
            secondMessage: String,
            state: ReviewOrderState
    ) {
        // Only the two shipping restriction states carry a basket; for any other state the page is
        // not repopulated and only the error is shown.
        var purchaseData: ReviewOrderState.ReviewOrderData? = null
        when (state) {
            is ReviewOrderState.ErrorProductShippingRestriction -> {
                purchaseData = ReviewOrderState.ReviewOrderData(state.basket, state.paymentRequired)
            }
            is ReviewOrderState.ErrorInternationalShippingRestriction -> {
                purchaseData = ReviewOrderState.ReviewOrderData(state.basket, state.paymentRequired)
            }
            else -> {}
        }

        if (purchaseData != null) {
            applyPurchaseData(purchaseData)
        } else {
            runWhenLoaded { }
        }
        // Set before the error is shown; from here on onReadyToProcess keeps the button disabled.
        errorShown = true
        showError(firstMessageResource = firstMessage, secondMessageResource = secondMessage)
    }

    private fun showError(
            title: String = getString(StringResources.shipping_error_title),
            firstMessageResource: String,
            secondMessageResource: String
    ) {
        // The two messages are joined into one body under the title, which defaults to the
        // shipping error title.
        val errorData = GlobalErrorLayout.ErrorData(
                title,
                GlobalErrorLayout.ErrorData.joinMessages(
                        firstMessageResource,
                        secondMessageResource
                )
        )
        checkoutGlobalErrorUi.setErrorListener(errorData)
    }

    private fun applyRetryLimit(retryLimit: Int?) {
        // A null limit keeps the current retryLimit.
        retryLimit?.let {
            setRetryLimit(it)
        }
        // Must be set before processCards so the success callback in onCardsProcessed goes on to
        // submit.
        cardsRequested = true
        paymentFragment?.processCards()
    }

    private fun clearUpdatingFlag() {
        cardsRequested = false
    }

    private fun buildOrderCheckout(): OrderCheckout {
        // Logged-out users check out as guests; the session comes from the payment manager and may
        // belong to the embedded fragment.
        val guest = !userProfile.isLoggedIn()
        val optInSelected = readArgsFlag()
        val session = paymentFlowWrapperManager.getAppSession()
        val isPaymentRequired = isPaymentRequired()
        return OrderCheckoutMapper().toOrderCheckout(
            orderData = OrderCheckoutMapper.OrderData(
                isPaymentRequired = isPaymentRequired,
                appSession = session,
                basket = basket,
                isGuest = guest,
                marketingOptInSelected = optInSelected
            )
        )
    }

    /**
     * Falls back to false when the navigation argument yields null.
     */
    private fun readArgsFlag(): Boolean = args?.optInSelected ?: false

    /**
     * Two outcomes after a failed purchase: try again, or give up with the error, which may be
     * null.
     */
    interface RetryListener {
        fun onRetry()

        fun onError(error: Throwable?)
    }
}
