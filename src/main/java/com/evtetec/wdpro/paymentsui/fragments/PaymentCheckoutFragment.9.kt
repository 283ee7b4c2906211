package com.evtetec.wdpro.paymentsui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentPaymentBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.activities.AddStoredValueActivity
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.getCreditContentByKey
import com.evtetec.wdpro.paymentsui.utils.hasNotExceededMaxNumberOfSVCards
import com.evtetec.wdpro.paymentsui.utils.trackActionPaymentFragment
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import kotlinx.coroutines.launch

@Instrumented
class PaymentCheckoutFragment : BaseFragment(), WalletConsentFragment.OnWalletConsentNavigationListener {

    private var shouldLoadDvic = true

    private var analyticsContextMap: MutableMap<String, String> = mutableMapOf()

    private lateinit var viewModel: PaymentViewModel

    private var analyticsService: Class<DpayAnalyticsService>? = null

    private lateinit var images: Map<String, String>

    private lateinit var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener

    private var _binding: FragmentPaymentBinding? = null

    private lateinit var keyboardUtil: KeyboardUtil

    private var isNestedFlow = false

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    override fun onResume() {
        super.onResume()
        keyboardUtil.register()
        viewModel.resumeListener()
        canUseNavLink()
        maxLimitAnalytics()
        viewModel.dvicCard.value?.let {
            val isSessionLoaded = viewModel.isSessionLoaded
            // Instant card data is loaded only when dvicCard has a value, the session is loaded
            // and the feature is enabled. It is skipped after a completed merge or a lookup error.
            if (isSessionLoaded && CardValidator.financialSettingsHelper.dvicEnabled) {
                if (!CardValidator.walletMergeFlowCompleted && !CardValidator.walletLookupError)
                    loadInstantCardData(it, shouldLoadDvic)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held past its lifecycle.
        _binding = null
    }

    override fun onRejectConsent() {
        getBinding()?.walletConsentContainer?.visibility = View.GONE
        // Set false so later onResume calls pass false to loadInstantCardData once consent has
        // been rejected.
        shouldLoadDvic = false
        childFragmentManager.popBackStack()
        onPaymentCheckoutNavigationListener.onRejectConsent()
    }

    override fun onLaunchWalletMergeCompleted() {
        getBinding()?.walletConsentContainer?.visibility = View.GONE
        CardValidator.shouldShowWalletMerge = false
        // Same as on rejection: later resumes pass false to loadInstantCardData after the merge
        // has completed.
        shouldLoadDvic = false
        childFragmentManager.popBackStack()
        onPaymentCheckoutNavigationListener.onLaunchWalletMergeCompleted()
    }

    internal fun openWallet(open: Boolean) {
        hideKeyboard()
        if (!CardValidator.shouldShowWalletMerge)
            getBinding()?.walletConsentContainer?.visibility = View.GONE

        viewModel.setShowWallet(open)

        // Runs in the fragment's lifecycle scope, so these view updates are cancelled if the
        // fragment is destroyed first. They run after setShowWallet.
        lifecycleScope.launch {
            getBinding()?.walletErrorLayout?.visibility = when {
                CardValidator.walletLookupError -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
            getBinding()?.walletReloadIndicator?.visibility = when {
                CardValidator.walletMergeFlowCompleted -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
            getBinding()?.addCreditCardToWalletButton?.visibility = when {
                showAddCreditButton() -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }


            getBinding()?.displayCreditCardLayout?.visibility =
                if (open) View.GONE else View.VISIBLE
            getBinding()?.displayWalletCardsLayout?.visibility =
                if (open) View.VISIBLE else View.GONE
            getBinding()?.walletPartialFailureLayout?.let {
                if (CardValidator.walletPartialError) {
                    // The label keeps its previous text when there is no copy data or no
                    // "partialWallet" content.
                    CardValidator.contentCopyData?.let { data -> getCreditContentByKey(data, "partialWallet") }
                            ?.let { content -> getBinding()?.walletPartialFailureLabel?.text = content }
                    it.visibility = View.VISIBLE
                } else
                    it.visibility = View.GONE
            }
            if (open)
                // Opening the wallet reports not ready with an empty list. Closing it reports
                // nothing here.
                onPaymentCheckoutNavigationListener.onReadyToProcess(false, emptyList())
        }
    }

    override fun onError(title: String, message: String, throwable: Throwable?) {
        super.onError(title, message, throwable)
    }

    override fun onUserEvent(event: PaymentsAnalyticsEvent) {
        super.onUserEvent(event)
    }

    override fun updatePaymentHeader(headerText: String) {
        super.updatePaymentHeader(headerText)
    }

    internal fun openPreSelectedStoredValueCard(cardType: CardTypeEnum, lock: Boolean) {
        viewModel.displayStoredValue.value?.let {
            // Once the stored value card limit is reached, or there is no stored value list, this
            // does nothing.
            if (viewModel.hasNotExceededMaxNumberOfSVCards(it, viewModel.cardCountLimit)) {
                // In a nested flow the listener handles navigation and no activity is started.
                if (isNestedFlow) {
                    onPaymentCheckoutNavigationListener.onLaunchStoredValueFragment(images)
                    trackActionPaymentFragment(analyticsContextMap, PaymentsAnalyticsEvent.disneycardadd, onPaymentCheckoutNavigationListener)
                } else {
                    trackActionPaymentFragment(analyticsContextMap, PaymentsAnalyticsEvent.disneycardadd, onPaymentCheckoutNavigationListener)
                    // Both attempts use the same request code, 2319, so the result comes back
                    // under one code whichever attempt succeeds. Any exception from the first
                    // attempt, not only one caused by the analytics service, triggers the second.
                    try {
                        startActivityForResult(AddStoredValueActivity.createPreSelectedStoredValueIntent(requireContext(), images, analyticsService, cardType, lock), 2319, null)
                    } catch (exception: Exception) {
                        // Retry without the analytics service
                        startActivityForResult(AddStoredValueActivity.createPreSelectedStoredValueIntent(requireContext(), images, null, cardType, lock), 2319, null)
                    }
                }
            }
        }
    }

    fun updateView(displayCard: DisplayCard) {
        when (displayCard.issuer) {
            // SV and GC issuers go to the stored value list. Every other issuer is treated as a
            // credit card.
            IssuerNameEnum.SV, IssuerNameEnum.GC -> viewModel.addStoredValueCard(displayCard)
            else -> viewModel.addCreditCard(displayCard)
        }
    }

    override fun trackAction(event: PaymentsAnalyticsEvent, contextMap: MutableMap<String, String>) {
        onPaymentCheckoutNavigationListener.trackAction(event, contextMap)
    }
}
