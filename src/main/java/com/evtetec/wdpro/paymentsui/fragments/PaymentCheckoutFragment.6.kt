package com.evtetec.wdpro.paymentsui.fragments

import android.text.Html
import android.view.View
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.applyFlagsForProcessing
import com.evtetec.wdpro.paymentsui.utils.cannotAddCCToWallet
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.hasNotExceededMaxNumberOfSVCards
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PaymentCheckoutFragment : BaseFragment(), WalletConsentFragment.OnWalletConsentNavigationListener {

    private lateinit var viewModel: PaymentViewModel

    private lateinit var deleteWarning: DpayAlertDialog

    private lateinit var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener

    // whether the DVIC radio option is selected
    private var dvicRadioSelected: Boolean = false

    private var wasPriceUpdated = false

    private fun showAddCreditButton(): Boolean {
        // Returns false when the order is complete, or when the wallet is hidden and the card list
        // is null or has at least one card. For example, showWallet false with a null list hides
        // the button.
        if (viewModel.isOrderCompleted || (!viewModel.showWallet && viewModel.displayCreditCards.value?.isEmpty() != true)) {
            return false
        }
        // The button also stays hidden while DVIC is chosen or the wallet consent prompt is on
        // screen.
        if (dvicRadioSelected || binding?.walletConsentContainer?.visibility == View.VISIBLE) {
            return false
        }
        return true
    }

    fun resetStoredValueCardEntry(token: String) {
        // Does nothing when the fragment has no activity.
        activity?.let { context ->

            deleteWarning.setTitle(context.getString(R.string.payment_delete_sv_alert_title))
            deleteWarning.setMessage(context.getString(R.string.payment_delete_sv_alert_message))
            // These steps run only after the user confirms. The handler is set before the dialog
            // is created.
            deleteWarning.onClickPositiveBtn {
                onPaymentCheckoutNavigationListener.onUserEvent(PaymentsAnalyticsEvent.UseDifferentPaymentMethod)
                viewModel.removeStoredValueCard(token)
                binding?.svCardImageLayout?.visibility = View.VISIBLE
                binding?.addStoredValueCardButton?.visibility = View.VISIBLE
                wasPriceUpdated = true
            }
            deleteWarning.createAlertDialog()
            deleteWarning.show()
        }
    }

    private fun toggleDvicSelection(reloadCards: Boolean = false) {
        val dvicCardValue = viewModel.dvicCard.value
        // This is null when there is no DVIC card or no credit cards. Only the first credit card
        // is compared, by card token.
        val dvicSelected = dvicCardValue?.let { dvic ->
            viewModel.displayCreditCards.value?.firstOrNull()?.let { card ->
                dvic.details.cardToken == card.details.cardToken
            }
        }

        binding?.creditDvicMatchWarning?.apply {
            text = Html.fromHtml(getString(R.string.payment_dvic_wallet_match_warning_text), Html.FROM_HTML_MODE_LEGACY)
            // The warning shows when DVIC is chosen by radio or the first credit card already is
            // the DVIC card.
            visibility = if (dvicRadioSelected || dvicSelected == true) View.VISIBLE else View.GONE
        }

        // Saving the DVIC card to the profile is not allowed when cards cannot be added to the wallet
        if (viewModel.cannotAddCCToWallet()) {
            binding?.saveToProfileLayout?.disableAllChildren(false)
            binding?.dvicSaveToProfile?.enableCheckBox(false)
        }

        if (dvicRadioSelected) {
            // Choosing DVIC closes the wallet and hides the credit list whatever showWallet says.
            openWallet(false)
            binding?.displayCreditCardLayout?.visibility = View.GONE
        } else {
            openWallet(viewModel.showWallet)
        }

        binding?.dvicDisplayLayout?.visibility = if (dvicRadioSelected) View.VISIBLE else View.GONE
        binding?.creditRadioButton?.isChecked = !dvicRadioSelected
        binding?.dvicRadioButton?.isChecked = dvicRadioSelected

        // Only one of DVIC and the first credit card stays validated. The other one is invalidated
        // before the chosen one is validated.
        if (reloadCards) {
            if (dvicRadioSelected) {
                // disable credit selection
                val displayCard = viewModel.displayCreditCards.value
                displayCard?.firstOrNull()?.let { card ->
                    viewModel.invalidateCreditCard(card)
                }

                // add dvic back to payment list
                val dvicCard = viewModel.dvicCard.value
                if (null != dvicCard) {
                    viewModel.validateCreditCard(dvicCard)
                }
            } else {
                // disable dvic selection
                val dvicCard = viewModel.dvicCard.value
                if (null != dvicCard) {
                    viewModel.invalidateCreditCard(dvicCard)
                }

                // add credit back to payment list
                val displayCard = viewModel.displayCreditCards.value
                displayCard?.firstOrNull()?.let { card ->
                    viewModel.validateCreditCard(card)
                }
            }
        }
    }

    private fun saveDvicToProfile(isChecked: Boolean) {
        // Updates the saveToProfile flag
        viewModel.dvicCard.value?.details?.saveToProfile = isChecked
        if (isChecked) {
            viewModel.dvicCard.value?.let { displayCard ->
                applyFlagsForProcessing(displayCard)
            }
            onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.SaveDvicToProfileCheck, emptyMap())
        } else {
            // Terms are kept only while saving to the profile is checked.
            viewModel.dvicCard.value?.details?.terms = emptyList()
            onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.SaveDvicToProfileUncheck, emptyMap())
        }
    }


    private fun toggleAddingMoreSV(cardCount: PaymentViewModel.CardCount, updatedStoredValue: List<DisplayCard>?) {
        if (null != updatedStoredValue) {
            val validatedGiftCards = updatedStoredValue.filter { it.validated }
            // With svTotal 1 and a non-empty list holding no validated card, no more cards can be
            // added. For example, one unvalidated card hides the button.
            if (cardCount.svTotal == 1 && validatedGiftCards.size == 0 && updatedStoredValue.isNotEmpty()) {
                binding?.addStoredValueCardButton?.visibility = View.GONE
            } else {
                if (hasNotExceededMaxNumberOfSVCards(viewModel, updatedStoredValue, cardCount)) {
                    binding?.addStoredValueCardButton?.visibility = View.VISIBLE
                } else {
                    binding?.addStoredValueCardButton?.visibility = View.GONE
                }
            }
        } else {
            // A null list means there is nothing to limit, so the button shows.
            binding?.addStoredValueCardButton?.visibility = View.VISIBLE
        }
        canUseNavLink()
    }

    private fun toggleCreditCardSection(shouldEnable: Boolean) {
        binding?.dvicCardOuterLayout?.disableAllChildren(shouldEnable)
        binding?.creditCardOuterLayout?.disableAllChildren(shouldEnable)
        // Wallet consent shows only when enabling and shouldShowWalletMerge is set.
        binding?.walletConsentContainer?.visibility =
            if (shouldEnable && CardValidator.shouldShowWalletMerge) View.VISIBLE else View.GONE
    }

    private fun toggleStoredValueSection(shouldEnable: Boolean) {
        binding?.storedValueLayout?.disableAllChildren(shouldEnable)
    }
}
