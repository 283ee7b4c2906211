/*
 * Hosts a payment fragment inside a checkout screen and sends the user on once the basket is
 * ready. After injection in onViewCreated, it either restores a fragment that the manager saved or
 * waits for session events from BasketSessionViewModel. When a successful session arrives, it
 * builds and commits a new fragment. View-state changes start the flow once, and the flow then
 * navigates to the purchase or contact-info screen, sometimes only after the basket state reports
 * success. Camera, back and high-trust callbacks go to the hosted fragment while one exists.
 */
package com.evtetec.tdstoo.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import args.PaymentFlowWrapperFragmentArgs
import app.checkout.BasketSessionViewModel
import app.checkout4.CheckoutFragment
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.app.APPSession
import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout
import com.evtetec.tdstoo.ui.wedgits.flow.updateLoadingState
import com.evtetec.wdpro.paymentsui.fragments.PaymentFragment
import app.extensions.isSuccessful
import app.extensions.navigateSafely
import app.resources.LayoutResources
import app.resources.StringResources
import app.resources.ViewIds
import app.checkout.state.DataState
import app.checkout.state.SessionState

/**
 * Wraps the PaymentFragment and handles its lifecycle.
 */
class PaymentFlowWrapperFragment : CheckoutFragment(), PaymentFlowWrapperManager.PaymentFlowActionsListener, PaymentFlowWrapperManager.PaymentFlowActionsListener.SessionHandling {

    /**
     * Both fields are set by the inject call in onViewCreated, so neither they nor viewModel may
     * be read before that point.
     */
    lateinit var factory: BasketSessionViewModel.BasketSessionViewModelFactory
    lateinit var paymentFlowWrapperManager: PaymentFlowWrapperManager

    /**
     * Built on first use from the injected factory, so the first access must come after injection.
     */
    private val viewModel: BasketSessionViewModel by lazy {
        ViewModelProvider(this, factory)[BasketSessionViewModel::class.java]
    }
    /**
     * Reads the navigation arguments from the fragment's bundle and throws IllegalStateException
     * if that bundle is absent.
     */
    private val flowArguments: PaymentFlowWrapperFragmentArgs by
    NavArgsLazy(PaymentFlowWrapperFragmentArgs::class, {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    })
    /**
     * Stays null until a session is received or a saved fragment is restored; until then the
     * forwarding callbacks do nothing.
     */
    private var paymentFragment: PaymentFragment? = null
    /**
     * Set when the flow starts, which stops maybeStartFlow from starting it a second time.
     */
    private var flowStarted: Boolean = false
    private var viewCompact = false

    /**
     * Each basket state is handled while the view's lifecycle is active: Loading asks the listener
     * to show progress, Error shows a message, and Success runs the given navigation.
     */
    private fun observeNavigation(navigateNext: () -> Unit) {
        viewModel.basketStateObserver.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DataState.Loading -> notifyFlowComplete()
                is DataState.Error -> handleError(state.errorMessage)
                is DataState.Success -> navigateNext()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only inline flows register the default back callback; this reads the navigation
        // arguments, so they must already be present here.
        if (isInlineFlow()) {
            registerDefaultBackCallback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before initFragment, which uses the manager and the lazily built
        // view model.
        AndroidApplication.applicationComponent.inject(this)
        initFragment()
        hideLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutResources.fragment_payment_flow, container, false)
    }

    override fun onViewStateChanged(isViewCompact: Boolean) {
        handleViewCompact(isViewCompact)
    }

    private fun initFragment() {
        // A saved fragment is put back at once and session events are then not observed; otherwise
        // a new fragment is built when session data arrives.
        if (paymentFlowWrapperManager.isPaymentFragmentSaved()) {
            restoreSavedFragment()
        } else {
            observeFlowEvents()
        }
    }
    private fun hideLoading() {
        checkoutFlowUI.updateLoadingState()
    }

    /**
     * The error is shown through runWhenLoaded rather than straight away.
     */
    private fun handleError(error: Throwable) = runWhenLoaded { showErrorMessage(error) }

    private fun showErrorMessage(error: Throwable?) {
        // A null error leaves the message null.
        val errorMessage = error?.let {
            NetworkErrorFactory.processError(error, context).errorMessage
        }

        val errorData = GlobalErrorLayout.ErrorData()
        errorData.message = errorMessage
        checkoutGlobalErrorUi.setErrorListener(errorData)
    }

    private fun createPaymentFragment(appSession: APPSession) {
        paymentFragment = paymentFlowWrapperManager.createFragment(appSession)
    }

    private fun isInlineFlow() = flowArguments.isInlineFlow

    private fun restoreSavedFragment() {
        paymentFragment = paymentFlowWrapperManager.getSavedPaymentFragment()
        commitPaymentFragment()
    }

    private fun startPaymentFlow() {
        flowStarted = true

        // Logged-in users and inline flows go on to the purchase step; everyone else goes to
        // contact info once the basket reports success.
        if (userProfile.isLoggedIn() || isInlineFlow()) {
            navigateWhenReady()
        } else {
            observeNavigation { showContactInfoFragment() }
        }
    }

    // region observe flow events

    private fun observeFlowEvents() {
        viewModel.sessionStateObserver.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SessionState.Cleared -> notifyFlowComplete()
                is SessionState.SessionData -> onSessionReceived(event.appSession)
                is SessionState.RequiredHighTrust -> onLoginStateChanged(event.isLoggedIn)
                is SessionState.GlobalErrorEvent -> handleError(event.error)
            }
        }
    }

    // Starts the flow only once; an inline flow also waits until the view has been expanded.
    private fun maybeStartFlow() {
        // Example: an inline flow with viewCompact still false does not start, while a non-inline
        // flow starts on the first call.
        val startFlow = if (isInlineFlow()) {
            viewCompact && !flowStarted
        } else {
            !flowStarted
        }

        if (startFlow) {
            startPaymentFlow()
        }
    }

    private fun handleViewCompact(viewCompact: Boolean) {
        // A call with false sets the field to true, and only a later call with true can start an
        // inline flow. Example: onViewStateChanged(false) followed by onViewStateChanged(true)
        // starts it, but a first call with true alone does not, because the field is still false.
        if (viewCompact) {
            maybeStartFlow()
        } else {
            this.viewCompact = true
        }
    }

    private fun onSessionReceived(appSession: APPSession) {
        runWhenLoaded {
            // A failed session shows the generic checkout error instead of a fragment.
            if (appSession.isSuccessful()) {
                createPaymentFragment(appSession)
                commitPaymentFragment()
            } else {
                val errorData = GlobalErrorLayout.ErrorData()
                errorData.message = getString(StringResources.generic_checkout_error_message)
                checkoutGlobalErrorUi.setErrorListener(errorData)
            }
        }
    }

    private fun commitPaymentFragment() {
        // Does nothing when no fragment exists; replace swaps out any fragment already in the
        // container.
        paymentFragment?.let { paymentFragment ->
            with(childFragmentManager.beginTransaction()) {
                replace(
                    ViewIds.payment_fragment_flow_container,
                    paymentFragment
                )
                commit()
            }
        }
    }

    // endregion

    // region Navigation

    private fun navigateWhenReady() {
        // When viewCompact is set, navigation waits for a basket Success; otherwise it happens at
        // once. An inline flow only gets here with viewCompact true, so it always waits.
        if (viewCompact) {
            observeNavigation { showPurchaseFragment() }
        } else {
            showPurchaseFragment()
        }
    }

    private fun showContactInfoFragment() {
        val action = PaymentFragmentDirections.actionToContactInfo()
        dismissWithAction(action)
    }

    private fun showPurchaseFragment() = runWhenLoaded {
        val action = PaymentFragmentDirections.actionToPurchaseFragment()
        dismissWithAction(action)
    }

    private fun dismissWithAction(action: NavDirections) {
        with(childFragmentManager.beginTransaction()) {
            // Removes the hosted fragment before navigating; the !! requires that a fragment was
            // created or restored first.
            remove(paymentFragment!!).commit()
        }
        navigateSafely(action)
    }

    // endregion

    // region PaymentFlowActionsListener

    override fun onCameraRequest() {
        paymentFragment?.launchCardIo()
    }

    override fun onPaymentFlowBack(): Boolean {
        // Returns false when no fragment is hosted, which leaves the caller to handle back itself.
        return paymentFragment?.onBackPressed() ?: false
    }

    // endregion

    // region SessionHandling

    override fun onHighTrustObtained(authzToken: String?) {
        runWhenLoaded {
            // A token is passed to the hosted fragment; a null or empty one triggers a session
            // refresh instead.
            if (!authzToken.isNullOrEmpty()) {
                paymentFragment?.updateAuthz(authzToken)
            } else {
                // get a new one
                viewModel.refreshSession()
            }
        }
    }

    // endregion

    private fun notifyFlowComplete() {
        // Called for both basket Loading and session Cleared; does nothing when no listener is
        // set.
        checkoutWidgetListener?.showCheckoutProgress(true)
    }
}
