package com.evtetec.wdpro.paymentsui.fragments

import android.view.View
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentPaymentBinding
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentDisplayType
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.isNotPositive
import com.evtetec.wdpro.paymentsui.utils.toDoubleAndShift
import com.evtetec.wdpro.paymentsui.view.BlankCreditSummaryViewListener
import com.evtetec.wdpro.paymentsui.view.BlankStoredValueSummaryView
import com.evtetec.wdpro.paymentsui.view.CreditCardSummaryView
import com.evtetec.wdpro.paymentsui.view.StoredValueSummaryView
import com.evtetec.wdpro.paymentsui.view.WalletCardSummaryView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.util.KeyboardUtil
import javax.inject.Inject

class PaymentCheckoutFragment : BaseFragment(), WalletConsentFragment.OnWalletConsentNavigationListener {

    private lateinit var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener
    private var analyticsService: Class<DpayAnalyticsService>? = null
    private var analyticsContextMap: MutableMap<String, String> = mutableMapOf()

    private lateinit var viewModel: PaymentViewModel

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    private lateinit var session: Session
    private var stagedCardView: CreditCardSummaryView? = null
    private var lastStagedCard: DisplayCard? = null
    private var walletConsentFragment: WalletConsentFragment? = null
    private lateinit var keyboardUtil: KeyboardUtil

    private var wasCreditDeclined = false
    private var isRetry = false

    private var dvicRadioSelected = false
    private var shouldLoadDvic = true
    private var prevReadyState = true
    private var previousCards: List<BasicCardDetails> = emptyList()

    private var canModifyPrice = false
    private var wasPriceUpdated = false

    private var displayStyle: PaymentDisplayType = PaymentDisplayType.HYPERION
    private var isNestedFlow = false

    private lateinit var images: Map<String, String>
    private lateinit var deleteWarning: DpayAlertDialog
    private var _binding: FragmentPaymentBinding? = null

    /**
     * Ignored unless price changes are allowed. Callers get no signal that the update was dropped.
     */
    fun updatePrice(price: Double) {
        if (canModifyPrice) {
            internalUpdatePrice(price)
        }
    }

    /**
     * Goes through the same canModifyPrice check as the Double overload.
     */
    fun updatePrice(price: Int) {
        val priceToPay = toDoubleAndShift(price)
        updatePrice(priceToPay)
    }

    private fun adjustRemainingBalanceHeader() {
        // Remaining balance header section
        val cardCountLimit = viewModel.cardCountLimit
        // The header applies only when gift or rewards cards are allowed (limit above zero).
        // Otherwise it is hidden and only credit cards are offered.
        if (cardCountLimit.gift > 0 || cardCountLimit.rewards > 0) {
            val storedValueCardList: List<DisplayCard>? = viewModel.displayStoredValue.value
            if (!storedValueCardList.isNullOrEmpty()) {
                // Reached only when stored-value cards exist. This branch covers the case where
                // those cards already cover the whole price.
                if (isNotPositive(viewModel.remainingAmountToPay().value)) {
                    // A null stored-value list makes `any { } != false` true, so a missing list
                    // counts as holding that issuer. The backup-required branch runs only when the
                    // settings flag and the matching issuer (GC for gift-card backup, SV for
                    // pay-on-fulfillment) line up.
                    if ((CardValidator.financialSettingsHelper.giftCardBackUpRequired &&
                        viewModel.displayStoredValue.value?.any { card -> card.issuer == IssuerNameEnum.GC } != false) ||
                        (CardValidator.financialSettingsHelper.payOnFulfillment &&
                        viewModel.displayStoredValue.value?.any { card -> card.issuer == IssuerNameEnum.SV } != false)) {

                        binding?.remainingBalanceSummaryLayout?.visibility = View.VISIBLE
                        binding?.remainingBalanceSummaryText?.text =
                            when {
                                // With no credit card added yet, the text asks for a backup card.
                                // Once one is present, it says none is required. The credit
                                // section stays open in both cases.
                                viewModel.payWithCcCards.isEmpty() -> {
                                    requireContext().getText(R.string.payment_remaining_balance_backup_required)
                                }
                                else -> {
                                    requireContext().getText(R.string.payment_remaining_balance_none_required)
                                }
                            }
                        binding?.remainingBalanceAmountText?.visibility = View.GONE
                        toggleCreditCardSection(true)
                        toggleDvicSelection()
                    } else {

                        binding?.remainingBalanceSummaryLayout?.visibility = View.VISIBLE
                        binding?.remainingBalanceSummaryText?.text =
                            requireContext().getText(R.string.payment_remaining_balance_none_required)
                        // Nothing is left to pay, so the amount line is hidden and the credit
                        // section is closed.
                        binding?.remainingBalanceAmountText?.visibility = View.GONE
                        toggleCreditCardSection(false)
                    }
                } else {
                    binding?.remainingBalanceSummaryLayout?.visibility = View.VISIBLE
                    binding?.remainingBalanceSummaryText?.text =
                        requireContext().getText(R.string.payment_remaining_balance_required)
                    binding?.remainingBalanceAmountText?.visibility = View.VISIBLE
                    // Two-decimal amount with a leading dollar sign, e.g. 12.5 becomes "$12.50". A
                    // null remaining amount shows as "$0.00".
                    binding?.remainingBalanceAmountText?.text =
                        "$${String.format(
                            "%.2f",
                            viewModel.remainingAmountToPay().value ?: 0.0
                        )}"
                    toggleCreditCardSection(true)
                    toggleDvicSelection()
                }
            } else {
                // No stored value
                binding?.remainingBalanceSummaryLayout?.visibility = View.GONE
                toggleCreditCardSection(true)
                toggleDvicSelection()
            }
            // Runs on both stored-value paths. A null list is passed as empty, so the stored-value
            // views always get redrawn.
            loadStoredValueData(storedValueCardList.orEmpty(), false)
        } else {
            // No gift or rewards cards allowed
            binding?.remainingBalanceSummaryLayout?.visibility = View.GONE
            toggleCreditCardSection(true)
            toggleDvicSelection()
        }
        // Called on every path, so the nav link state follows each header change.
        canUseNavLink()
    }

    private val blankCreditSummaryViewListener =
        object : BlankCreditSummaryViewListener {
            override fun onCardSummaryClicked(blankStoredValueSummaryView: BlankStoredValueSummaryView?) {
                toggleCreditCardSection(false)
            }
        }

    private val creditSummaryViewListener =
        object : CreditCardSummaryView.SummaryViewListener {
            override fun onCvvEntered(card: DisplayCard) {
                viewModel.validateCreditCard(card)
            }

            // After CVV passes, the header is rebuilt so the credit section and DVIC selection
            // match the now-valid card.
            override fun onCvvValidated() {
                hideKeyboard()
                adjustRemainingBalanceHeader()
            }

            override fun onCardSummaryClicked(card: DisplayCard) {
                openWallet()
            }

            override fun onPhoneUpdated(card: DisplayCard) {
                viewModel.validateCreditCard(card)
            }
        }

    private val walletSummaryViewListener = object : WalletCardSummaryView.WalletSummaryViewListener {
        override fun onWalletCardSummaryClicked(card: DisplayCard) {
            // A wallet tap replaces all staged credit cards with just the tapped one, so only one
            // card is ever staged from here.
            viewModel.removeCreditCards()
            viewModel.addCreditCard(card)
            openWallet(false)
        }

        override fun onCardSummaryDeleteClicked(card: DisplayCard) {
            removeCreditCard(card)
        }

        override fun onCardSummaryEditClicked(card: DisplayCard) {
            onPaymentCheckoutNavigationListener.onUserEvent(PaymentsAnalyticsEvent.CheckoutPaymentWalletEdit)
            openEditCreditCard(card)
        }
    }

    private val storedValueSummaryViewListener = object : StoredValueSummaryView.StoredValueViewListener {
        override fun onAppliedAmountEntered(card: DisplayCard) {
            // The card is validated first, then the header is recomputed, so the remaining balance
            // reflects the entered amount.
            viewModel.validateStoredValueCard(card)
            adjustRemainingBalanceHeader()
        }

        // The price is flagged as updated only after the listener has been told about the new
        // applied amount.
        override fun onAppliedAmountValidated(card: DisplayCard) {
            onPaymentCheckoutNavigationListener.onAppliedAmountChange(card)
            wasPriceUpdated = true
        }
    }
}
