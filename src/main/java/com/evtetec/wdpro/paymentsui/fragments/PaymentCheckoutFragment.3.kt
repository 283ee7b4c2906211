package com.evtetec.wdpro.paymentsui.fragments

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.cannotAddCCToWallet
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForDvicCard
import com.evtetec.wdpro.paymentsui.utils.isCardInList
import com.evtetec.wdpro.paymentsui.utils.getDvicCongratsLabel
import com.evtetec.wdpro.paymentsui.utils.getDvicExplainLabel
import com.evtetec.wdpro.paymentsui.utils.getWalletLimitLabel
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.view.CreditCardSummaryView
import com.evtetec.wdpro.paymentsui.view.StoredValueSummaryView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PaymentCheckoutFragment : BaseFragment(), WalletConsentFragment.OnWalletConsentNavigationListener {

    private var shouldLoadDvic = true
    private var dvicRadioSelected = false
    private lateinit var images: Map<String, String>
    private lateinit var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener
    private lateinit var viewModel: PaymentViewModel

    /**
     * Builds the DVIC summary, wires the DVIC and credit-card selection controls and sets the
     * initial selection; loadDvic defaults to true.
     */
    private fun loadInstantCardData(
            card: DisplayCard,
            loadDvic: Boolean = true
    ) {
        // Reset on every load, whatever the loadDvic argument is.
        shouldLoadDvic = true
        val arCardSummaryView = CreditCardSummaryView(requireContext(), null)
        arCardSummaryView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        arCardSummaryView.updateViewWithDvic(card)
        arCardSummaryView.setSummaryViewListener(creditSummaryViewListener)
        // Cleared first so repeated loads replace the summary view instead of stacking another
        // one.
        binding?.dvicCardContainer?.removeAllViews()
        binding?.dvicCardContainer?.addView(arCardSummaryView)
        binding?.dvicGraySpace?.visibility = View.VISIBLE
        binding?.creditCardSummaryDescription?.visibility = View.GONE
        binding?.dvicRadioButton?.let {
            it.setText(Html.fromHtml(getString(R.string.payment_save_dvic_hmtl_header), Html.FROM_HTML_MODE_LEGACY))
            it.visibility = View.VISIBLE
        }
        binding?.dvicCardOuterLayout?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Clicking an option that is already selected does nothing, so analytics fire once
                // per real change and the clean flag stays as it was.
                if (binding?.dvicRadioButton?.isSelected != true) {
                    // Any user change clears the clean flag, so later reloads with the consent
                    // container visible no longer preselect DVIC.
                    CardValidator.markNoLongerClean()
                    onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.DvicSelected, emptyMap())
                    dvicRadioSelected = true
                    // Selecting through the outer layout also sets showWallet to false on the view
                    // model.
                    viewModel.showWallet = false
                    toggleDvicSelection(true)
                }
            }
        }
        binding?.creditRadioButton?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                if (!isSelected) {
                    CardValidator.markNoLongerClean()
                    onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.CreditCardSelected, emptyMap())
                    dvicRadioSelected = false
                    toggleDvicSelection(true)
                }
            }
        }
        binding?.creditCardOuterLayout?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                if (binding?.creditRadioButton?.isSelected != true) {
                    CardValidator.markNoLongerClean()
                    onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.CreditCardSelected, emptyMap())
                    dvicRadioSelected = false
                    toggleDvicSelection(true)
                }
            }
        }
        binding?.dvicRadioButton?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                if (!isSelected) {
                    CardValidator.markNoLongerClean()
                    onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.DvicSelected, emptyMap())
                    dvicRadioSelected = true
                    toggleDvicSelection(true)
                }
            }
        }
        if (CardValidator.financialSettingsHelper.showWallet) {
            // Saving is requested only when the checkbox is both enabled and checked.
            binding?.dvicSaveToProfile?.setOnCheckedChangeListener { button, isChecked -> saveDvicToProfile(button.isEnabled && isChecked) }
            // If walletCards holds no value, this block is skipped and the save-to-profile views
            // keep their current state.
            viewModel.walletCards.value?.toMutableList()?.apply {
                val cardExists = isCardInList(this, card.details.cardToken)
                binding?.apply {
                    // The order matters: a card already in the wallet hides the layout, a full
                    // wallet shows only the limit prompt, and otherwise the hint, disclaimer and
                    // CMS copy are shown.
                    saveToProfileLayout.visibility = when {
                        cardExists -> View.GONE
                        cannotAddCCToWallet(viewModel) -> {
                            walletLimitPrompt.apply {
                                text = CardValidator.contentCopyData?.getWalletLimitLabel()
                                visibility = View.VISIBLE
                            }
                            dvicSaveCardToProfileHint.visibility = View.GONE
                            dvicSaveCardToProfileDisclaimer.visibility = View.GONE
                            View.VISIBLE
                        }
                        else -> {
                            walletLimitPrompt.visibility = View.GONE
                            dvicSaveCardToProfileHint.visibility = View.VISIBLE
                            dvicSaveCardToProfileDisclaimer.visibility = View.VISIBLE
                            populateCmsContentSaveToProfile()
                            View.VISIBLE
                        }
                    }
                }
            }
        }
        // Falls back to the "dvis" entry of the "m" image set when the card has no art name or no
        // URL exists for it.
        card.cardArtName?.let { cardArtName ->
            binding?.dvicIconView?.apply {
                getIcon(this, getCreditCardImageUrlForDvicCard(cardArtName)
                        ?: CardValidator.getCardImages("m")["dvis"])
            }
        } ?: binding?.dvicIconView?.apply {
            getIcon(this, CardValidator.getCardImages("m")["dvis"])
        }
        CardValidator.contentCopyData?.let {
            it.getDvicCongratsLabel()?.let { label ->
                binding?.dvicUsageHeader?.apply {
                    // An empty label leaves the header's visibility and text unchanged.
                    if (label.isNotEmpty()) {
                        visibility = View.VISIBLE
                        text = label
                    }
                }
            }
        }
        CardValidator.contentCopyData?.let {
            it.getDvicExplainLabel()?.let { explanation ->
                binding?.dvicExplanationLabel?.apply {
                    if (explanation.isNotEmpty()) {
                        visibility = View.VISIBLE
                        text = explanation
                    }
                }
            }
        }
        // DVIC starts selected only when a wallet lookup failed, the merge flow finished or
        // loadDvic is true, and only if the wallet consent container is not showing or nothing has
        // yet cleared CardValidator's clean flag.
        dvicRadioSelected = (CardValidator.walletLookupError || CardValidator.walletMergeFlowCompleted || loadDvic) && (binding?.walletConsentContainer?.visibility != View.VISIBLE || CardValidator.isClean)
        toggleDvicSelection(true)
    }

    /**
     * loads stored value data
     */
    private fun loadStoredValueData(cards: List<DisplayCard>, shouldRerunPrice: Boolean) {
        // The container is rebuilt from the list on every call.
        binding?.storedValueCardContainer?.removeAllViews()
        val cardCountLimit = viewModel.cardCountLimit
        // An empty list shows the add button; otherwise the placeholder image is hidden and
        // toggleAddingMoreSV decides from the card count limit.
        if (cards.isNotEmpty()) {
            for (card in cards) {
                // Every issuer other than GC is shown as a rewards card.
                if (card.issuer == IssuerNameEnum.GC) {
                    val giftCardView = StoredValueSummaryView(requireContext(), null)
                    giftCardView.setAppliedAmountListener(GcAppliedAmountListener(giftCardView))
                    giftCardView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    // Without a GIFT_CARD image URL, updateView is never called, so the card's
                    // details are not bound to the view.
                    images.get("GIFT_CARD")?.let {
                        giftCardView.updateView(
                                item = card,
                                imageUrl = it
                        )
                    }
                    giftCardView.setSummaryViewListener(storedValueSummaryViewListener)
                    giftCardView.showGiftTokenLabel()
                    if (card.isDeclined) {
                        giftCardView.showDeclineState(IssuerNameEnum.GC)
                    }
                    giftCardView.handleDeleteButton(!card.validated, GcDeleteListener(card, this@PaymentCheckoutFragment))
                    binding?.storedValueCardContainer?.addView(giftCardView)
                } else {
                    val rewardsCardView = StoredValueSummaryView(requireContext(), null)
                    rewardsCardView.setAppliedAmountListener(RewardsAppliedAmountListener(rewardsCardView))
                    rewardsCardView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    images.get("REWARDS_CARD")?.let {
                        rewardsCardView.updateView(
                                item = card,
                                imageUrl = it
                        )
                    }
                    rewardsCardView.setSummaryViewListener(storedValueSummaryViewListener)
                    rewardsCardView.showRewardTokenLabel()
                    if (card.isDeclined) {
                        rewardsCardView.showDeclineState(IssuerNameEnum.SV)
                    }
                    rewardsCardView.handleDeleteButton(!card.validated, RewardsDeleteListener(card, this@PaymentCheckoutFragment))
                    binding?.storedValueCardContainer?.addView(rewardsCardView)
                }
            }
            binding?.svCardImageLayout?.visibility = View.GONE
            toggleAddingMoreSV(
                    cards = cards,
                    cardCount = cardCountLimit
            )
        } else {
            binding?.addStoredValueCardButton?.visibility = View.VISIBLE
        }
        // Re-checks payment readiness only when the caller asks, after the views are rebuilt.
        if (shouldRerunPrice) {
            viewModel.isReadyToPay()
        }
    }

    /**
     * The card to remove is the one captured at construction; the callback argument is ignored.
     */
    private inner class GcDeleteListener(val card: DisplayCard, val fragment: PaymentCheckoutFragment) : OnStoredValueCardDelete<StoredCreditCard> {
        override fun onStoredCardDelete(creditCard: StoredCreditCard?) {
            CardValidator.markNoLongerClean()
            viewModel.removeGiftCardToken(card)
            onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.GcTokenDeleted, emptyMap())
        }
    }

    private inner class RewardsDeleteListener(val card: DisplayCard, val fragment: PaymentCheckoutFragment) : OnStoredValueCardDelete<RewardsCard> {
        override fun onStoredCardDelete(storedCreditCard: RewardsCard?) {
            CardValidator.markNoLongerClean()
            viewModel.removeRewardToken(card)
            onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.RewardsTokenDeleted, emptyMap())
        }
    }

    private inner class GcAppliedAmountListener(private val gcSummaryView: StoredValueSummaryView) : OnUserInputSVAmount {
        /**
         * Focusing the amount field hides the view's options.
         */
        override fun onFocusAmount() {
            gcSummaryView.hideOptions(true)
        }

        /**
         * The amount is ignored; any edit only clears the clean flag.
         */
        override fun onAmountEdited(amount: Double) {
            CardValidator.markNoLongerClean()
        }
    }

    private inner class RewardsAppliedAmountListener(private val rewardsSummaryView: StoredValueSummaryView) : OnUserInputSVAmount {
        override fun onFocusAmount() {
            rewardsSummaryView.hideOptions(true)
        }

        override fun onAmountEdited(amount: Double) {
            CardValidator.markNoLongerClean()
        }

    }
}
