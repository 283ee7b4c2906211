package com.evtetec.wdpro.paymentsui.fragments

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.e0_2
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DisplayCardComparator
import com.evtetec.wdpro.paymentsui.utils.getDeclinedCardError
import com.evtetec.wdpro.paymentsui.utils.getGlobalByKey
import com.evtetec.wdpro.paymentsui.utils.round
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsStoredValueLimit
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsUnsuccessfulPayment
import com.evtetec.wdpro.paymentsui.view.CreditCardSummaryView
import com.evtetec.wdpro.paymentsui.view.StoredValueSummaryView
import com.evtetec.wdpro.paymentsui.view.WalletCardSummaryView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.canAddMoreGiftCards
import com.evtetec.wdpro.paymentsui.viewmodel.canAddMoreRewardsCards
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PaymentCheckoutFragment : BaseFragment(), WalletConsentFragment.OnWalletConsentNavigationListener {

    private lateinit var viewModel: PaymentViewModel

    private var canModifyPrice: Boolean = false
    private var dvicRadioSelected = false

    private lateinit var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener
    private var analyticsContextMap: Map<String, String> = mutableMapOf()

    private var wasCreditDeclined = false

    private fun loadWalletCardData(cards: List<DisplayCard>?) {
        // Cleared first so calling this again does not append duplicate views.
        binding?.walletCardDisplayContainer?.removeAllViews()
        binding?.selectWalletCardLabel?.text = CardValidator.contentCopyData?.let { getGlobalByKey(it, "selectFromWallet") }
                ?: getString(R.string.payment_select_wallet_card_label)
        if (!cards.isNullOrEmpty()) {
            // stored value cards are shown in their own section; the rest are listed as wallet cards
            val creditCards = arrayListOf<DisplayCard>()
            for (card in cards) {
                when (card.issuer) {
                    // Removed stored value cards are skipped entirely and never fall through to
                    // the wallet card list.
                    IssuerNameEnum.SV -> if (!card.wasRemoved) {
                        updateView(card)
                    }
                    else -> {
                        creditCards.add(card)
                    }
                }
            }

            for (card in creditCards.sortedWith(DisplayCardComparator())) {
                val walletCardSummaryView = WalletCardSummaryView(requireContext(), null)
                walletCardSummaryView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Layout margins are in pixels, so this spacing does not scale with screen
                    // density.
                    bottomMargin = 20
                }
                walletCardSummaryView.updateView(card)
                walletCardSummaryView.setSummaryViewListener(walletSummaryViewListener)
                walletCardSummaryView.handleWalletCardButton(viewModel.isOrderCompleted)

                binding?.walletCardDisplayContainer?.addView(walletCardSummaryView)
            }

            // A partial wallet error always opens the wallet; otherwise it opens only when both
            // displayed card lists are known and empty, and a null list does not count as empty.
            if (!CardValidator.walletPartialError) {
                if ((viewModel.displayCreditCards.value?.isEmpty() == true)
                        && (viewModel.displayStoredValueCards.value?.isEmpty() == true)) {
                    openWallet()
                }
            } else {
                openWallet()
            }
        }
    }

    private fun lockStoredValueDeclines(processedCards: ProcessedCards?) {

        var orderTotal = viewModel.orderTotal

        for (i in 0 until (binding?.storedValueCardContainer?.childCount ?: 0)) {
            val storedValueView: StoredValueSummaryView? = binding?.storedValueCardContainer?.getChildAt(i) as? StoredValueSummaryView

            processedCards?.let { safeProcessedCards ->
                storedValueView?.displayCard?.let { displayCard ->
                    if (safeProcessedCards.approved?.containsKey(displayCard.details.cardToken) == true) {
                        // Each approved stored value card takes its applied amount off the running
                        // total, rounded to 2 places so repeated subtraction stays at cents, e.g.
                        // 50.00 - 12.35 = 37.65.
                        orderTotal = round(orderTotal - displayCard.appliedAmount, 2)
                        storedValueView?.lockCard()
                        displayCard.declined = false
                        viewModel.invalidateStoredValueCard(displayCard)
                        viewModel.addToApprovedList(displayCard)
                        // Once any stored value card is approved the amount can no longer be
                        // changed.
                        canModifyPrice = false
                        onPaymentCheckoutNavigationListener.onCanModifyAmount(canModifyPrice)
                        wasCreditDeclined = false
                    } else if (safeProcessedCards.declined?.containsKey(displayCard.details.cardToken) == true) {
                        displayCard.declined = true
                        storedValueView?.showDeclineState(displayCard.issuer)
                    } else if (safeProcessedCards.failed?.containsKey(displayCard.details.cardToken) == true) {
                        displayCard.declined = true
                        storedValueView?.showDeclineState(displayCard.issuer)
                    }
                }
                // Runs once per child view while processedCards is non-null, even when that child
                // has no display card.
                toggleAddingMoreSV(viewModel.getCardCountLimit(), viewModel.displayStoredValue.value)

            }
        }

        // This loop runs after the stored value loop, so a credit card decline in the same result
        // leaves wasCreditDeclined true even when a stored value card was approved above.
        for (i in 0 until (binding?.creditCardContainer?.childCount ?: 0)) {
            processedCards?.let { safeProcessedCards ->
                val creditCardSummaryView: CreditCardSummaryView? = binding?.creditCardContainer?.getChildAt(i) as? CreditCardSummaryView
                creditCardSummaryView?.displayCard?.let { displayCard ->
                    if (safeProcessedCards.declined?.containsKey(displayCard.details.cardToken) == true) {
                        displayCard.declined = true
                        wasCreditDeclined = true
                    }
                }
            }
        }
        // Runs even when processedCards is null; the price is then updated with the unchanged
        // order total.
        internalUpdatePrice(orderTotal)
    }

    private fun maxLimitAnalytics() {
        // Nothing is tracked until both the session and the stored value data are present.
        viewModel.session.value?.let {
            viewModel.displayStoredValue.value?.let {
                // Both limits are checked separately, so one call can send two analytics events.
                if (!viewModel.canAddMoreGiftCards()) {
                    trackAnalyticsStoredValueLimit(analyticsContextMap, onPaymentCheckoutNavigationListener, "GC")
                }
                if (!viewModel.canAddMoreRewardsCards()) {
                    trackAnalyticsStoredValueLimit(analyticsContextMap, onPaymentCheckoutNavigationListener, "RC")
                }
            }
        }
    }

    private fun onAddCardManually(view: View) {
        onPaymentCheckoutNavigationListener.onUserEvent(PaymentsAnalyticsEvent.AddCardManually)
        CardValidator.markNoLongerClean()
        dvicRadioSelected = false
        viewModel.showWallet = false
        toggleDvicSelection(true)
        openAddCreditCard()
    }

    private fun onAddDisneyCard(view: View) {
        onPaymentCheckoutNavigationListener.onUserEvent(PaymentsAnalyticsEvent.AddDisneyCard)
        CardValidator.markNoLongerClean()
        openWallet(false)
        // When the gift card limit is reached the rewards card form is preselected, so if both
        // limits are reached, rewards is the one opened.
        if (!viewModel.canAddMoreGiftCards()) {
            openPreSelectedStoredValueCard(CardTypeEnum.REWARDS_CARD, true)
        } else if (!viewModel.canAddMoreRewardsCards()) {
            openPreSelectedStoredValueCard(CardTypeEnum.GIFT_CARD, true)
        } else {
            openAddStoredValueCard()
        }
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            removeFocusFromPayments()
        }
    }

    private fun onCheckoutError(e: Throwable?) {
        // A null throwable leaves the page and the retry flag untouched.
        e?.let {
            viewModel.retry = true
            enableCheckoutPageOnError(false)
            canModifyPrice = false
            onPaymentCheckoutNavigationListener.onCanModifyAmount(canModifyPrice)
            trackAnalyticsUnsuccessfulPayment(analyticsContextMap, onPaymentCheckoutNavigationListener,
                    getDeclinedCardError(Error(), context, e0_2<ProcessedCards>().value, viewModel.payWithCards, it)?.message,
                    viewModel.payWithCards.size, viewModel.paymentErrorCodeFromBackend)
            onPaymentCheckoutNavigationListener.onCardsProcessed(
                    false,
                    null,
                    getDeclinedCardError(Error(), context, e0_2<ProcessedCards>().value, viewModel.payWithCards, it),
                    true)
        }
    }

}
