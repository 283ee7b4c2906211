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
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.utils.getWalletLogo
import com.evtetec.wdpro.paymentsui.utils.getWalletMergeLabel
import com.evtetec.wdpro.paymentsui.utils.hasNotExceededMaxNumberOfGifCards
import com.evtetec.wdpro.paymentsui.utils.hasNotExceededMaxNumberOfRewardsCards
import com.evtetec.wdpro.paymentsui.utils.round
import com.evtetec.wdpro.paymentsui.utils.ImageDownloaderUtil
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsWalletLoadSuccess
import android.text.Html
import com.evtetec.wdpro.paymentsui.utils.cannotAddCCToWallet
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForDvicCard
import com.evtetec.wdpro.paymentsui.utils.isCardInList
import com.evtetec.wdpro.paymentsui.utils.getDvicCongratsLabel
import com.evtetec.wdpro.paymentsui.utils.getDvicExplainLabel
import com.evtetec.wdpro.paymentsui.utils.getWalletLimitLabel
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.paymentsui.utils.DisplayCardComparator
import com.evtetec.wdpro.paymentsui.utils.getDeclinedCardError
import com.evtetec.wdpro.paymentsui.utils.getGlobalByKey
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsStoredValueLimit
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsUnsuccessfulPayment
import com.evtetec.wdpro.paymentsui.viewmodel.canAddMoreGiftCards
import com.evtetec.wdpro.paymentsui.viewmodel.canAddMoreRewardsCards
import android.text.method.LinkMovementMethod
import com.evtetec.wdpro.paymentsui.activities.AddCreditCardActivity
import com.evtetec.wdpro.paymentsui.activities.AddStoredValueActivity
import com.evtetec.wdpro.paymentsui.utils.getCardNameFromIssuer
import com.evtetec.wdpro.paymentsui.utils.getDvicSaveDisclaimer
import com.evtetec.wdpro.paymentsui.utils.getDvicSaveHint
import com.evtetec.wdpro.paymentsui.utils.getDvicSaveLabel
import com.evtetec.wdpro.paymentsui.utils.trackActionPaymentFragment
import java.util.LinkedHashMap
import com.evtetec.wdpro.paymentsui.utils.applyFlagsForProcessing
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.hasNotExceededMaxNumberOfSVCards
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.wdpro.paymentsui.model.DpayDeclineError
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.getSuggestedErrorMessage
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsPurchase
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.evtetec.wdpro.paymentsui.utils.getCreditContentByKey
import com.evtetec.wdpro.paymentsui.utils.DpayListener

/**
 * Also acts as the WalletConsentFragment's navigation listener. The child consent fragment hosted
 * in walletConsentContainer reports rejection or a finished merge back here, and both callbacks
 * hide the container, stop DVIC reloading and pop the child back stack before telling the parent.
 */
class PaymentCheckoutFragment : BaseFragment(), WalletConsentFragment.OnWalletConsentNavigationListener {

    /**
     * Assigned in onAttach only when a parent fragment exists. Every callback path here reads it,
     * so using it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var onPaymentCheckoutNavigationListener: OnPaymentCheckoutNavigationListener
    /**
     * Comes from the "clientInterface" argument in onCreate and may stay null. It is handed to
     * WalletConsentFragment and to the add-stored-value intents.
     */
    private var analyticsService: Class<DpayAnalyticsService>? = null
    /**
     * Passed to every tracking helper call in this class. This class adds no entries of its own.
     */
    private var analyticsContextMap: MutableMap<String, String> = mutableMapOf()

    private lateinit var viewModel: PaymentViewModel

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory

    /**
     * Stored by loadClientConfig. The add and edit flows read the session from viewModel.session
     * instead.
     */
    private var session: Session? = null
    /**
     * Points to the last CreditCardSummaryView built by loadCreditCardData. When a processing
     * result has no declines and no failures, its add-card button is disabled.
     */
    private var stagedCardView: CreditCardSummaryView? = null
    private var lastStagedCard: DisplayCard? = null
    private var walletConsentFragment: WalletConsentFragment? = null
    private lateinit var keyboardUtil: KeyboardUtil

    /**
     * Set by lockStoredValueDeclines when a staged credit card's token is in the declined map, and
     * cleared when a stored-value card is approved. The value feeds viewModel.getPaymentErrorCode.
     */
    private var wasCreditDeclined = false
    private var isRetry = false

    /**
     * True when the DVIC option is chosen over the first staged credit card. toggleDvicSelection
     * reads it to set both radio buttons, the layouts and which of the two cards is validated.
     */
    private var dvicRadioSelected = false
    /**
     * Passed as loadDvic when onResume reloads the DVIC card. It is set false after the consent
     * flow starts, a card comes back from an activity, consent is rejected or a merge completes.
     * loadInstantCardData sets it back to true on every call.
     */
    private var shouldLoadDvic = true
    /**
     * Holds the last ready flag and card details seen by the readyStatus observer, so an unchanged
     * emission is not forwarded again.
     */
    private var prevReadyState = true
    private var previousCards: List<BasicCardDetails> = emptyList()

    /**
     * Gates the public updatePrice overloads. It becomes true when the session loads and false
     * after a stored-value approval, a checkout error or a processing result whose total may not
     * change. Each change is reported through onCanModifyAmount.
     */
    private var canModifyPrice = false
    /**
     * Forces the next readyStatus emission to be forwarded even when the ready flag and cards are
     * unchanged. The readyStatus observer clears it.
     */
    private var wasPriceUpdated = false

    /**
     * Overwritten in onCreateView from the "displayStlye" argument, and passed to each new
     * WalletConsentFragment.
     */
    private var displayStyle: PaymentDisplayType = PaymentDisplayType.HYPERION
    /**
     * Read from "displayAsNested". When true, the add and edit flows ask the parent to show a
     * fragment. When false, they start an activity for a result.
     */
    private var isNestedFlow = false

    /**
     * Assigned only in loadClientConfig, when the gift or rewards limit is at least 1.
     * loadStoredValueData and the add-stored-value launchers read it, so they need that assignment
     * to have happened first.
     */
    private lateinit var images: Map<String, String>
    /**
     * Built in onCreateView when an activity is attached, and reused for both wallet-card deletion
     * and stored-value reset. Each use sets the title, message and positive action again before
     * createAlertDialog, so an earlier action does not carry over.
     */
    private lateinit var deleteWarning: DpayAlertDialog
    /**
     * Set in onCreateView and nulled in onDestroyView. All view access goes through the nullable
     * binding, so updates that arrive after the view is gone do nothing.
     */
    private var _binding: FragmentPaymentBinding? = null

    /**
     * The public entry for a new total. It is ignored while canModifyPrice is false, for example
     * before the session loads or after a stored-value card has been approved.
     */
    fun updatePrice(price: Double) {
        if (canModifyPrice) {
            internalUpdatePrice(price)
        }
    }

    fun updatePrice(price: Int) {
        val priceToPay = price.toDoubleAndShift()
        updatePrice(priceToPay)
    }

    /**
     * Decides the remaining-balance header and whether the credit and DVIC controls stay enabled.
     * The decision depends on the card limits, the stored-value cards and the amount still owed.
     * It always ends by redrawing the stored-value views and refreshing the nav link availability.
     */
    private fun adjustRemainingBalanceHeader() {
        // Remaining balance header section
        val cardCountLimit = viewModel.cardCountLimit
        // With both limits at zero, stored value can't be used, so the header is hidden and the
        // credit section stays enabled.
        if (cardCountLimit.gift > 0 || cardCountLimit.rewards > 0) {
            val storedValueCardList: List<DisplayCard>? = viewModel.displayStoredValue.value
            if (!storedValueCardList.isNullOrEmpty()) {
                // A remaining amount that is not positive means the stored-value cards cover the
                // order.
                if (isNotPositive(viewModel.remainingAmountToPay().value)) {
                    // A backup credit card is still wanted when gift backup is required and a GC
                    // card is present, or when pay-on-fulfillment is set and an SV card is
                    // present. The != false test also treats a null list as a match.
                    if ((CardValidator.financialSettingsHelper.giftCardBackUpRequired &&
                        viewModel.displayStoredValue.value?.any { card -> card.issuer == IssuerNameEnum.GC } != false) ||
                        (CardValidator.financialSettingsHelper.payOnFulfillment &&
                        viewModel.displayStoredValue.value?.any { card -> card.issuer == IssuerNameEnum.SV } != false)) {

                        binding?.remainingBalanceSummaryLayout?.visibility = View.VISIBLE
                        binding?.remainingBalanceSummaryText?.text =
                            when {
                                // The header text depends on payWithCcCards: with no credit card
                                // the backup is shown as required, and otherwise as none required.
                                // In both cases the credit section stays enabled.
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
                        binding?.remainingBalanceAmountText?.visibility = View.GONE
                        // Fully covered with no backup rule in force, so the credit and DVIC
                        // controls are disabled and the consent container is hidden.
                        toggleCreditCardSection(false)
                    }
                } else {
                    binding?.remainingBalanceSummaryLayout?.visibility = View.VISIBLE
                    binding?.remainingBalanceSummaryText?.text =
                        requireContext().getText(R.string.payment_remaining_balance_required)
                    binding?.remainingBalanceAmountText?.visibility = View.VISIBLE
                    // The amount is written with two decimals after a dollar sign, so 12.5 shows
                    // as $12.50, and a null remaining amount shows as $0.00.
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
            // Passes false for shouldRerunPrice, so redrawing here does not call
            // viewModel.isReadyToPay again.
            loadStoredValueData(storedValueCardList.orEmpty(), false)
        } else {
            // No gift or rewards cards allowed
            binding?.remainingBalanceSummaryLayout?.visibility = View.GONE
            toggleCreditCardSection(true)
            toggleDvicSelection()
        }
        canUseNavLink()
    }

    private val blankCreditSummaryViewListener =
        object : BlankCreditSummaryViewListener {
            override fun onCardSummaryClicked(blankStoredValueSummaryView: BlankStoredValueSummaryView?) {
                toggleCreditCardSection(false)
            }
        }

    /**
     * Shared by the staged credit card view and the DVIC view. An entered CVV or phone number
     * revalidates the card in the view model. A validated CVV hides the keyboard and recomputes
     * the balance header, and tapping the summary opens the wallet.
     */
    private val creditSummaryViewListener =
        object : CreditCardSummaryView.SummaryViewListener {
            override fun onCvvEntered(card: DisplayCard) {
                viewModel.validateCreditCard(card)
            }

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

    /**
     * Tapping a wallet card calls removeCreditCards before addCreditCard, so the tapped card is
     * added after the staged ones are cleared, and then the wallet closes. Delete goes through
     * removeCreditCard's confirmation rules, and edit is tracked before the edit flow opens.
     */
    private val walletSummaryViewListener = object : WalletCardSummaryView.WalletSummaryViewListener {
        override fun onWalletCardSummaryClicked(card: DisplayCard) {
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

    /**
     * An entered amount is validated and the header recomputed. Once the view reports the amount
     * as validated, the parent is told and wasPriceUpdated is set, so the next readyStatus
     * emission is forwarded.
     */
    private val storedValueSummaryViewListener = object : StoredValueSummaryView.StoredValueViewListener {
        override fun onAppliedAmountEntered(card: DisplayCard) {
            viewModel.validateStoredValueCard(card)
            adjustRemainingBalanceHeader()
        }

        override fun onAppliedAmountValidated(card: DisplayCard) {
            onPaymentCheckoutNavigationListener.onAppliedAmountChange(card)
            wasPriceUpdated = true
        }
    }


    private val binding get() = _binding

    /**
     * Does nothing until the view model holds a session. With a stored-value list it offers gift
     * first, then rewards, using the view model's limit checks. With no list yet it falls back to
     * CardValidator.cardCountLimits, so gift 0 and rewards 2 yields canUseNavLink(true,
     * REWARDS_CARD).
     */
    private fun canUseNavLink() {
        viewModel.session.value?.run {
            viewModel.displayStoredValue.value?.run {
                if (viewModel.hasNotExceededMaxNumberOfGifCards(
                        this,
                        viewModel.cardCountLimit)
                ) {
                    onPaymentCheckoutNavigationListener.canUseNavLink(true, CardTypeEnum.GIFT_CARD)
                } else if (viewModel.hasNotExceededMaxNumberOfRewardsCards(
                        this,
                        viewModel.cardCountLimit)
                ) {
                    onPaymentCheckoutNavigationListener.canUseNavLink(true, CardTypeEnum.REWARDS_CARD)
                } else {
                    onPaymentCheckoutNavigationListener.canUseNavLink(false, null)
                }
            } ?: run {
                when {
                    CardValidator.cardCountLimits.gift > 0 -> onPaymentCheckoutNavigationListener.canUseNavLink(true, CardTypeEnum.GIFT_CARD)
                    CardValidator.cardCountLimits.rewards > 0 -> onPaymentCheckoutNavigationListener.canUseNavLink(true, CardTypeEnum.REWARDS_CARD)
                    else -> onPaymentCheckoutNavigationListener.canUseNavLink(false, null)
                }
            }
        }
    }

    /**
     * Called with false on a checkout error and with true whenever a processing result arrives, so
     * both sections are toggled together.
     */
    private fun enableCheckoutPageOnError(shouldEnable: Boolean) {
        toggleCreditCardSection(shouldEnable)
        toggleStoredValueSection(shouldEnable)
    }

    /**
     * Skips the canModifyPrice gate, which lets lockStoredValueDeclines lower the total right
     * after it has forbidden price changes. The rounded total goes to CardValidator.orderTotal,
     * the unrounded one to the view model, and then every stored-value view is revalidated against
     * it.
     */
    private fun internalUpdatePrice(price: Double) {
        wasPriceUpdated = true
        CardValidator.orderTotal = round(price, 2)
        viewModel.updatePrice(price)
        validateStoredValueCards()
    }

    /**
     * Shows the consent container and hides the manual add button. The label falls back to a
     * string resource when the content copy lacks "manualMergeConfirmation". It clears
     * shouldLoadDvic so a later resume doesn't reselect DVIC.
     */
    private fun launchWalletConsent() {
        shouldLoadDvic = false
        binding?.walletReloadConfirmLabel?.text =
                CardValidator.contentCopyData?.getWalletMergeLabel("manualMergeConfirmation")
                        ?: getString(R.string.payment_reload_wallet_card_label)
        binding?.walletConsentContainer?.visibility = VISIBLE
        binding?.addCreditCardToWalletButton?.visibility = GONE
        walletConsentFragment = WalletConsentFragment.newInstance(
            displayStyle,
            analyticsService
        )

        // Pops the transaction entirely (all entries back stack)
        for (i in 0 until childFragmentManager.backStackEntryCount) {
            // Each call queues one pop, so the loop queues one pop for every entry on the child
            // back stack before the new consent fragment replaces the container.
            childFragmentManager.popBackStack()
        }
        // Replaces the container under the class's simple name as tag. The transaction is
        // committed without being added to the back stack.
        walletConsentFragment?.let {
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.walletConsentContainer,
                    it,
                    WalletConsentFragment::class.java.simpleName
                )
                .commit()
        }
    }

    /**
     * Called once the session is confirmed loaded. It records wallet-load analytics from the
     * "CREDIT_CARD" entry of the wallet card counts, sets the wallet logo when showWallet is on
     * and sets the inline merge error text. It reveals the stored-value section only when a gift
     * or rewards card is allowed, and always shows the description and hides the spinner.
     */
    private fun loadClientConfig(session: Session?) {
        this.session = session
        val limits = viewModel.cardCountLimit
        session?.user?.walletCardCount?.let {walletCardCountMapEntry ->
            walletCardCountMapEntry["CREDIT_CARD"]?.let {
                trackAnalyticsWalletLoadSuccess(analyticsContextMap, it, onPaymentCheckoutNavigationListener)
            }
        }
        CardValidator.contentCopyData?.getWalletLogo()?.let { walletLogo ->
            if (CardValidator.financialSettingsHelper.showWallet) {
                binding?.walletLogo?.getIcon(walletLogo)
            }
        }
        binding?.walletErrorMessage?.text =
            CardValidator.contentCopyData?.getWalletMergeLabel("errorInlineCheckout")
        // This is the only place images is assigned. With both limits at zero the stored-value
        // section stays hidden and images stays unassigned.
        if (limits.gift >= 1 || limits.rewards >= 1) {
            try {
                images = CardValidator.getCardImages("m")
                binding?.disneyGiftCardIcon?.run {
                    ImageDownloaderUtil(this).execute(images["GIFT_CARD"])
                }
                binding?.disneyRewardsCardIcon?.run {
                    ImageDownloaderUtil(this).execute(images["REWARDS_CARD"])
                }
            } catch (ex: NullPointerException) {
                // A NullPointerException while fetching or downloading the images is recorded, and
                // the stored-value section below is still shown.
                crashHelper.recordHandledException(ex)
            }
            binding?.storedValueLayout?.visibility = VISIBLE
            binding?.storedValueCardContainer?.visibility = VISIBLE
            binding?.addStoredValueCardButton?.visibility = VISIBLE
        }
        binding?.creditCardSummaryDescription?.visibility = VISIBLE
        binding?.loadingCardSpinner?.visibility = GONE
    }

    /**
     * Rebuilds the credit container from scratch and draws only the first card of the list. After
     * drawing, or after an empty list, it always asks the view model to recompute readiness.
     */
    private fun loadCreditCardData(cards: List<DisplayCard>?) {
        binding?.creditCardContainer?.removeAllViews()
        if (!cards.isNullOrEmpty()) {
            cards.firstOrNull()?.run {
                val isPhoneNumberRequired = CardValidator.financialSettingsHelper.phoneNumberRequired
                // A missing profile phone number makes the view ask for one, with the country codes
                val creditCardSummaryView =
                    if (isPhoneNumberRequired && details.profilePhone?.phoneNumber.isNullOrEmpty()) {
                        CreditCardSummaryView(requireContext(), null, viewModel.countryCodes)
                    } else {
                        CreditCardSummaryView(requireContext(), null)
                    }
                // Tapping the CVV area moves focus to the whole summary view.
                val creditOnClickListener: (View) -> Unit = {
                    creditCardSummaryView.requestFocus()
                }
                creditCardSummaryView.setCvvClickListener(creditOnClickListener)
                val width = LinearLayout.LayoutParams.MATCH_PARENT
                val height = LinearLayout.LayoutParams.WRAP_CONTENT
                creditCardSummaryView.layoutParams = LinearLayout.LayoutParams(width, height)

                // Cards on file use the stored CVV setting, other cards the view model's
                val cvvRequired = when (isCardOnFile) {
                    true -> CardValidator.financialSettingsHelper.storedCvvRequired
                    else -> viewModel.isCvvRequired
                }
                creditCardSummaryView.updateView(this, cvvRequired)
                creditCardSummaryView.setSummaryViewListener(creditSummaryViewListener)
                // Once the order is completed, the add-card button on the new view is disabled.
                creditCardSummaryView.disableAddCardButton(viewModel.isOrderCompleted)
                stagedCardView = creditCardSummaryView
                binding?.creditCardContainer?.addView(creditCardSummaryView)
            }
            // With a card staged, the manual add button is hidden.
            binding?.addCreditCardToWalletButton?.visibility = GONE
        } else {
            // With nothing staged, openWallet(false) shows the credit layout and re-decides the
            // add button through showAddCreditButton.
            openWallet(false)
        }
        viewModel.isReadyToPay()
    }




    /**
     * Draws the DVIC card as a choice beside the staged credit card. Both outer layouts and both
     * radio buttons get click handlers, and each marks CardValidator as no longer clean, tracks
     * the choice, sets dvicRadioSelected and calls toggleDvicSelection(true). It then sets up the
     * save-to-profile section, icon and labels, and finally computes the initial selection.
     */
    private fun loadInstantCardData(
            card: DisplayCard,
            loadDvic: Boolean = true
    ) {
        // Reset on every call, so a false loadDvic from onResume applies only to this one call.
        shouldLoadDvic = true
        val arCardSummaryView = CreditCardSummaryView(requireContext(), null)
        arCardSummaryView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        arCardSummaryView.updateViewWithDvic(card)
        arCardSummaryView.setSummaryViewListener(creditSummaryViewListener)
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
                // A tap on the layout does not check the radio, so the radio's current state shows
                // whether the choice changes. Only this path also hides the wallet.
                if (binding?.dvicRadioButton?.isChecked != true) {
                    CardValidator.markNoLongerClean()
                    onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.DvicSelected, emptyMap())
                    dvicRadioSelected = true
                    viewModel.showWallet = false
                    toggleDvicSelection(true)
                }
            }
        }
        binding?.creditRadioButton?.apply {
            visibility = View.VISIBLE
            // A radio button is already checked when its click listener runs, so the tracked
            // selection tells whether this click is a real change.
            setOnClickListener {
                // A radio button is already checked when its click listener runs, so the tracked
                // selection tells whether this click is a real change.
                if (dvicRadioSelected) {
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
                // Same guard as the DVIC layout, for switching back to the credit card.
                if (binding?.creditRadioButton?.isChecked != true) {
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
                // The tracked flag, not isChecked, guards against repeat tracking here for the
                // same reason as the credit radio.
                if (!dvicRadioSelected) {
                    CardValidator.markNoLongerClean()
                    onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.DvicSelected, emptyMap())
                    dvicRadioSelected = true
                    toggleDvicSelection(true)
                }
            }
        }
        if (CardValidator.financialSettingsHelper.showWallet) {
            // The checkbox saves only while enabled, so a checked but disabled box stores false.
            binding?.dvicSaveToProfile?.setOnCheckedChangeListener { button, isChecked -> saveDvicToProfile(button.isEnabled && isChecked) }
            // Works on a copy of the wallet cards. When walletCards has no value, the save section
            // is left as it was.
            viewModel.walletCards.value?.toMutableList()?.apply {
                val cardExists = isCardInList(this, card.details.cardToken)
                binding?.apply {
                    // A DVIC card already in the wallet hides the save option. A full wallet shows
                    // the limit prompt instead of the hint and disclaimer, and otherwise the hint
                    // and disclaimer are shown with their content-copy text.
                    saveToProfileLayout.visibility = when {
                        cardExists -> View.GONE
                        viewModel.cannotAddCCToWallet() -> {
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
        card.cardArtName?.let { cardArtName ->
            binding?.dvicIconView?.apply {
                // Card art resolves to its own image URL. When that lookup is null, or there is no
                // art name, the "dvis" image is used.
                getIcon(this, getCreditCardImageUrlForDvicCard(cardArtName)
                        ?: CardValidator.getCardImages("m")["dvis"])
            }
        } ?: binding?.dvicIconView?.apply {
            getIcon(this, CardValidator.getCardImages("m")["dvis"])
        }
        CardValidator.contentCopyData?.let {
            it.getDvicCongratsLabel()?.let { label ->
                binding?.dvicUsageHeader?.apply {
                    // An empty label leaves the header's visibility untouched.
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
                    // An empty explanation leaves the label's visibility untouched.
                    if (explanation.isNotEmpty()) {
                        visibility = View.VISIBLE
                        text = explanation
                    }
                }
            }
        }
        // DVIC starts selected when a lookup error, a completed merge or loadDvic holds, and the
        // consent container is hidden or CardValidator is still clean. For example, loadDvic false
        // with neither wallet flag set gives false, so the credit radio is checked.
        dvicRadioSelected = (CardValidator.walletLookupError || CardValidator.walletMergeFlowCompleted || loadDvic) && (binding?.walletConsentContainer?.visibility != View.VISIBLE || CardValidator.isClean)
        toggleDvicSelection(true)
    }

    /**
     * loads stored value data
     */
    private fun loadStoredValueData(cards: List<DisplayCard>, shouldRerunPrice: Boolean) {
        // Rebuilds the stored-value container from scratch. A GC issuer gets a gift view, and any
        // other issuer gets a rewards view.
        binding?.storedValueCardContainer?.removeAllViews()
        val cardCountLimit = viewModel.cardCountLimit
        if (cards.isNotEmpty()) {
            for (card in cards) {
                if (card.issuer == IssuerNameEnum.GC) {
                    val giftCardView = StoredValueSummaryView(requireContext(), null)
                    giftCardView.setAppliedAmountListener(GcAppliedAmountListener(giftCardView))
                    giftCardView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    // When the image map has no entry for the card type, updateView is skipped but
                    // the view is still added.
                    images.get("GIFT_CARD")?.let {
                        giftCardView.updateView(card, it)
                    }
                    giftCardView.summaryViewListener = storedValueSummaryViewListener
                    giftCardView.showGiftTokenLabel()
                    if (card.isDeclined) {
                        giftCardView.showDeclineState(IssuerNameEnum.GC)
                    }
                    // Wires the delete button with !card.validated and a listener that removes the
                    // card by token.
                    giftCardView.handleDeleteButton(!card.validated, GcDeleteListener(card, this@PaymentCheckoutFragment))
                    binding?.storedValueCardContainer?.addView(giftCardView)
                } else {
                    val rewardsCardView = StoredValueSummaryView(requireContext(), null)
                    rewardsCardView.setAppliedAmountListener(RewardsAppliedAmountListener(rewardsCardView))
                    rewardsCardView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    images.get("REWARDS_CARD")?.let {
                        rewardsCardView.updateView(card, it)
                    }
                    rewardsCardView.summaryViewListener = storedValueSummaryViewListener
                    rewardsCardView.showRewardTokenLabel()
                    if (card.isDeclined) {
                        rewardsCardView.showDeclineState(IssuerNameEnum.SV)
                    }
                    rewardsCardView.handleDeleteButton(!card.validated, RewardsDeleteListener(card, this@PaymentCheckoutFragment))
                    binding?.storedValueCardContainer?.addView(rewardsCardView)
                }
            }
            // With cards present the promotional image row is hidden, and toggleAddingMoreSV
            // decides whether more can be added.
            binding?.svCardImageLayout?.visibility = View.GONE
            toggleAddingMoreSV(
                    updatedStoredValue = cards,
                    cardCount = cardCountLimit
            )
        } else {
            // An empty list always shows the add button.
            binding?.addStoredValueCardButton?.visibility = View.VISIBLE
        }
        // True when called from the displayStoredValue observer. adjustRemainingBalanceHeader
        // passes false.
        if (shouldRerunPrice) {
            viewModel.isReadyToPay()
        }
    }

    /**
     * Removes the card by its token from the view model, marks CardValidator as no longer clean
     * and tracks the gift-token deletion.
     */
    private inner class GcDeleteListener(val card: DisplayCard, val fragment: PaymentCheckoutFragment) : OnStoredValueCardDelete<StoredCreditCard> {
        override fun onStoredCardDelete(creditCard: StoredCreditCard?) {
            CardValidator.markNoLongerClean()
            viewModel.removeStoredValueCard(card.details.cardToken)
            onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.GcTokenDeleted, emptyMap())
        }
    }

    /**
     * Same as the gift listener, but it tracks the rewards-token deletion.
     */
    private inner class RewardsDeleteListener(val card: DisplayCard, val fragment: PaymentCheckoutFragment) : OnStoredValueCardDelete<RewardsCard> {
        override fun onStoredCardDelete(storedCreditCard: RewardsCard?) {
            CardValidator.markNoLongerClean()
            viewModel.removeStoredValueCard(card.details.cardToken)
            onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.RewardsTokenDeleted, emptyMap())
        }
    }

    /**
     * Focusing the amount field hides the view's options. Any amount edit marks CardValidator as
     * no longer clean.
     */
    private inner class GcAppliedAmountListener(private val gcSummaryView: StoredValueSummaryView) : OnUserInputSVAmount {
        override fun onFocusAmount() {
            gcSummaryView.hideOptions(true)
        }

        override fun onAmountEdited(amount: Double) {
            CardValidator.markNoLongerClean()
        }
    }

    /**
     * Same behaviour as the gift listener, for a rewards card view.
     */
    private inner class RewardsAppliedAmountListener(private val rewardsSummaryView: StoredValueSummaryView) : OnUserInputSVAmount {
        override fun onFocusAmount() {
            rewardsSummaryView.hideOptions(true)
        }

        override fun onAmountEdited(amount: Double) {
            CardValidator.markNoLongerClean()
        }

    }






    /**
     * Rebuilds the wallet list. SV cards that were not removed are sent to the stored-value list
     * through updateView. Every other card is sorted with DisplayCardComparator and drawn as a
     * wallet summary. With a null or empty list only the label is set and the container cleared.
     */
    private fun loadWalletCardData(cards: List<DisplayCard>?) {
        binding?.walletCardDisplayContainer?.removeAllViews()
        binding?.selectWalletCardLabel?.text = CardValidator.contentCopyData?.let { getGlobalByKey(it, "selectFromWallet") }
                ?: getString(R.string.payment_select_wallet_card_label)
        if (!cards.isNullOrEmpty()) {
            // stored value cards are shown in their own section; the rest are listed as wallet cards
            val creditCards = arrayListOf<DisplayCard>()
            for (card in cards) {
                when (card.issuer) {
                    // Removed SV cards are skipped, so they are not re-added to the stored-value
                    // list.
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
                    // LayoutParams margins are in pixels, so the gap is 20 px whatever the screen
                    // density.
                    bottomMargin = 20
                }
                walletCardSummaryView.updateView(card)
                walletCardSummaryView.summaryViewListener = walletSummaryViewListener
                walletCardSummaryView.handleWalletCardButton(viewModel.isOrderCompleted)

                binding?.walletCardDisplayContainer?.addView(walletCardSummaryView)
            }

            // The wallet opens when a partial wallet error exists, or when the credit and
            // stored-value lists are both known to be empty. A null list does not count as empty.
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

    /**
     * Applies a processing result to the drawn cards. For each stored-value view, an approved
     * token subtracts that card's applied amount from a running total, locks the card and forbids
     * further price changes. Declined or failed tokens show the decline state. Credit views with a
     * declined token set wasCreditDeclined, and the remaining total is then applied.
     */
    private fun lockStoredValueDeclines(processedCards: ProcessedCards?) {

        var orderTotal = viewModel.orderTotal

        for (i in 0 until (binding?.storedValueCardContainer?.childCount ?: 0)) {
            val storedValueView: StoredValueSummaryView? = binding?.storedValueCardContainer?.getChildAt(i) as? StoredValueSummaryView

            processedCards?.let { safeProcessedCards ->
                storedValueView?.displayCard?.let { displayCard ->
                    if (safeProcessedCards.approved?.containsKey(displayCard.details.cardToken) == true) {
                        // For example, a total of 100.0 with an approved card applying 30.0 leaves
                        // 70.0, and a second approved card applying 20.0 leaves 50.0.
                        orderTotal = round(orderTotal - displayCard.appliedAmount, 2)
                        storedValueView?.lockCard()
                        displayCard.isDeclined = false
                        viewModel.invalidateStoredValueCard(displayCard)
                        viewModel.addToApprovedList(displayCard)
                        canModifyPrice = false
                        onPaymentCheckoutNavigationListener.onCanModifyAmount(canModifyPrice)
                        wasCreditDeclined = false
                    } else if (safeProcessedCards.declined?.containsKey(displayCard.details.cardToken) == true) {
                        displayCard.isDeclined = true
                        storedValueView?.showDeclineState(displayCard.issuer)
                    } else if (safeProcessedCards.failed?.containsKey(displayCard.details.cardToken) == true) {
                        displayCard.isDeclined = true
                        storedValueView?.showDeclineState(displayCard.issuer)
                    }
                }
                // Runs once for each child view inside the loop, re-deciding the add button with
                // the current limit and list.
                toggleAddingMoreSV(viewModel.getCardCountLimit(), viewModel.displayStoredValue.value)

            }
        }

        for (i in 0 until (binding?.creditCardContainer?.childCount ?: 0)) {
            processedCards?.let { safeProcessedCards ->
                val creditCardSummaryView: CreditCardSummaryView? = binding?.creditCardContainer?.getChildAt(i) as? CreditCardSummaryView
                creditCardSummaryView?.displayCard?.let { displayCard ->
                    if (safeProcessedCards.declined?.containsKey(displayCard.details.cardToken) == true) {
                        displayCard.isDeclined = true
                        wasCreditDeclined = true
                    }
                }
            }
        }
        // Goes through internalUpdatePrice because canModifyPrice may have just been set false
        // above.
        internalUpdatePrice(orderTotal)
    }

    /**
     * Runs only when a session and a stored-value list exist. The gift and rewards limits are
     * checked separately, so both events can be tracked in one call.
     */
    private fun maxLimitAnalytics() {
        viewModel.session.value?.let {
            viewModel.displayStoredValue.value?.let {
                if (!viewModel.canAddMoreGiftCards()) {
                    trackAnalyticsStoredValueLimit(analyticsContextMap, onPaymentCheckoutNavigationListener, "GC")
                }
                if (!viewModel.canAddMoreRewardsCards()) {
                    trackAnalyticsStoredValueLimit(analyticsContextMap, onPaymentCheckoutNavigationListener, "RC")
                }
            }
        }
    }

    /**
     * Switches to manual entry: DVIC is deselected and the wallet hidden through
     * toggleDvicSelection(true) before the add-card flow opens.
     */
    private fun onAddCardManually(view: View) {
        onPaymentCheckoutNavigationListener.onUserEvent(PaymentsAnalyticsEvent.AddCardManually)
        CardValidator.markNoLongerClean()
        dvicRadioSelected = false
        viewModel.showWallet = false
        toggleDvicSelection(true)
        openAddCreditCard()
    }

    /**
     * Closes the wallet first. When gift cards are at their limit the rewards type is preselected
     * and locked, when rewards are at their limit the gift type is, and otherwise the general add
     * screen opens.
     */
    private fun onAddDisneyCard(view: View) {
        onPaymentCheckoutNavigationListener.onUserEvent(PaymentsAnalyticsEvent.AddDisneyCard)
        CardValidator.markNoLongerClean()
        openWallet(false)
        if (!viewModel.canAddMoreGiftCards()) {
            openPreSelectedStoredValueCard(CardTypeEnum.REWARDS_CARD, true)
        } else if (!viewModel.canAddMoreRewardsCards()) {
            openPreSelectedStoredValueCard(CardTypeEnum.GIFT_CARD, true)
        } else {
            openAddStoredValueCard()
        }
    }

    /**
     * KeyboardUtil calls this on focus changes, and only a false value clears focus.
     */
    private fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            removeFocusFromPayments()
        }
    }

    /**
     * A null error is ignored. Otherwise retry is enabled, both sections are disabled and price
     * changes are forbidden. The failure is tracked with the backend error code and reported with
     * canRetry true.
     */
    private fun onCheckoutError(e: Throwable?) {
        e?.let {
            viewModel.setRetry(true)
            enableCheckoutPageOnError(false)
            canModifyPrice = false
            onPaymentCheckoutNavigationListener.onCanModifyAmount(canModifyPrice)
            trackAnalyticsUnsuccessfulPayment(analyticsContextMap, onPaymentCheckoutNavigationListener,
                    getDeclinedCardError(Error(), context, MutableLiveData<ProcessedCards>().value, viewModel.payWithCards, it)?.message,
                    viewModel.payWithCards.size, viewModel.paymentErrorCodeFromBackend)
            onPaymentCheckoutNavigationListener.onCardsProcessed(
                    false,
                    null,
                    getDeclinedCardError(Error(), context, MutableLiveData<ProcessedCards>().value, viewModel.payWithCards, it),
                    true)
        }
    }









    /**
     * Runs for every non-null session emission. When the view model reports the session loaded,
     * the order is: config, issuer icons, allowing price changes, starting consent if a merge is
     * pending, then notifying the parent. Otherwise a crash event records the client id from the
     * arguments.
     */
    private fun handleSessionLoaded(session: Session) {
        if (viewModel.isSessionLoaded) {
            loadClientConfig(session)
            updateCreditCardIcons()
            canModifyPrice = true
            if (CardValidator.shouldShowWalletMerge) {
                launchWalletConsent()
            }
            onPaymentCheckoutNavigationListener.onSessionLoaded(true, null)
            onPaymentCheckoutNavigationListener.onCanModifyAmount(canModifyPrice)
        } else {
            // LinkedHashMap keeps the keys in insertion order. Client id is null when the
            // arguments lack it.
            val errorMap: MutableMap<String, Any?> = LinkedHashMap()
            val clientId = this.arguments?.getString("clientId")
            errorMap["CLIENT_ID"] = clientId
            crashHelper.recordCustomEvent("Failed to Initialize", "getSession failure", errorMap)
        }
    }

    /**
     * Does nothing while the view model has no session. An activity result comes back under
     * REQUEST_ADD_CREDIT_CARD and is handled in onActivityResult.
     */
    private fun openAddCreditCard() {
        if (isNestedFlow) {
            viewModel.session.value?.run {
                onPaymentCheckoutNavigationListener.onLaunchCreditFragmentFromCheckOut(this)
            }
        } else {
            viewModel.session.value?.run {
                startActivityForResult(
                    AddCreditCardActivity.createAddCreditCardIntent(requireContext(), this),
                    REQUEST_ADD_CREDIT_CARD,
                    null
                )
            }
        }
    }

    /**
     * Both paths track the same add event. The nested path tracks after handing off to the parent,
     * and the other path tracks before starting the activity.
     */
    private fun openAddStoredValueCard() {
        if (isNestedFlow) {
            onPaymentCheckoutNavigationListener.onLaunchStoredValueFragment(images)
            analyticsContextMap.trackActionPaymentFragment(
                PaymentsAnalyticsEvent.disneycardadd,
                onPaymentCheckoutNavigationListener
            )
        } else {
            analyticsContextMap.trackActionPaymentFragment(
                PaymentsAnalyticsEvent.disneycardadd,
                onPaymentCheckoutNavigationListener
            )
            startActivityForResult(
                AddStoredValueActivity.createAddStoredValueIntent(
                    requireContext(),
                    images,
                    analyticsService
                ),
                REQUEST_ADD_STORED_VALUE,
                null
            )
        }
    }

    /**
     * Outside the nested flow, the card's save-to-profile flag is set true when the card is on
     * file or already flagged, before the edit intent is built. The result shares the add-card
     * request code.
     */
    private fun openEditCreditCard(card: DisplayCard) {
        if (isNestedFlow) {
            viewModel.session.value?.let {
                onPaymentCheckoutNavigationListener.onLaunchCreditFragmentFromCheckOut(
                    it,
                    card
                )
            }
        } else {
            viewModel.session.value?.let {
                card.details.setSaveToProfile(card.isCardOnFile || card.details.isSaveToProfile)
                startActivityForResult(
                    AddCreditCardActivity.createEditCardIntent(requireContext(), card, true),
                    REQUEST_ADD_CREDIT_CARD,
                    null
                )
            }
        }
    }

    /**
     * Fills the save-to-profile texts from content copy. The terms link text is shown, parsed as
     * HTML with clickable links, only when CardValidator.saveToProfileTnC is set.
     */
    private fun populateCmsContentSaveToProfile() {
        binding?.dvicSaveToProfile?.text = CardValidator.contentCopyData?.getDvicSaveLabel()
        binding?.dvicSaveCardToProfileHint?.text = CardValidator.contentCopyData?.getDvicSaveHint()
        binding?.dvicSaveCardToProfileDisclaimer?.text = CardValidator.contentCopyData?.getDvicSaveDisclaimer()

        CardValidator.saveToProfileTnC?.let { saveToProfileTnC ->
            binding?.dvicSaveCardToProfileTnC?.run {
                setText(Html.fromHtml(saveToProfileTnC, Html.FROM_HTML_MODE_LEGACY))
                movementMethod = LinkMovementMethod.getInstance()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * A card on file is removed with both processRemoveWalletCard and removeWalletCard, after a
     * confirmation dialog when one is configured. Any other card only goes through
     * removeWalletCard.
     */
    private fun removeCreditCard(card: DisplayCard) {
        if (card.isCardOnFile) {
            if (CardValidator.shouldShowDeleteConfirmation) {
                val deleteMessage = CardValidator.deleteConfirmationMessage
                val issuer = card.issuer
                var cardName: String? = null
                if (issuer != null) {
                    cardName = CardValidator.contentCopyData?.getCardNameFromIssuer(issuer)
                }
                var finalMessage: String? = null
                // Each replaceFirst fills the next placeholder. For example, "Remove {{arg}}
                // ending {{arg}}?" with name "Card" and number "****1234" becomes "Remove Card
                // ending 1234?".
                if (deleteMessage != null) {
                    finalMessage = deleteMessage
                        .replaceFirst("{{arg}}", cardName ?: card.details.cardProductName)
                        .replaceFirst("{{arg}}", card.displayNumber.replace("*", ""))
                }
                // A missing configured title or message falls back to the stored-value alert
                // strings.
                var titleMessage = CardValidator.deleteConfirmationTitle
                if (titleMessage == null) {
                    titleMessage = requireActivity().getString(R.string.payment_delete_sv_alert_title)
                }
                deleteWarning.setTitle(titleMessage)
                if (finalMessage == null) {
                    finalMessage = requireActivity().getString(R.string.payment_delete_sv_alert_message)
                }
                deleteWarning.setMessage(finalMessage)
                // Both removals happen only when the user confirms.
                deleteWarning.onClickPositiveBtn {
                    viewModel.processRemoveWalletCard(card.details.cardToken)
                    viewModel.removeWalletCard(card.details.cardToken)
                }

                deleteWarning.createAlertDialog()
                deleteWarning.show()
            } else {
                viewModel.processRemoveWalletCard(card.details.cardToken)
                viewModel.removeWalletCard(card.details.cardToken)
            }
        } else {
            viewModel.removeWalletCard(card.details.cardToken)
        }
    }

    /**
     * Only the focused child of each container loses focus.
     */
    private fun removeFocusFromPayments() {
        (binding?.creditCardContainer?.focusedChild as? CreditCardSummaryView)?.removeFocus()
        (binding?.storedValueCardContainer?.focusedChild as? StoredValueSummaryView)?.removeFocus()
    }








    /**
     * Called from openWallet to decide the manual add button. It returns false after order
     * completion, or when the wallet is hidden and the credit list is non-empty or null. It also
     * returns false while DVIC is selected or the consent container is showing. Otherwise it
     * returns true.
     */
    private fun showAddCreditButton(): Boolean {
        if (viewModel.isOrderCompleted || (!viewModel.showWallet && viewModel.displayCreditCards.value?.isEmpty() != true)) {
            return false
        }
        if (dvicRadioSelected || binding?.walletConsentContainer?.visibility == View.VISIBLE) {
            return false
        }
        return true
    }

    /**
     * Public. It needs an attached activity, and nothing happens before the user confirms. On
     * confirm the card is removed, the image row and add button come back, and the next readiness
     * emission is forwarded.
     */
    fun resetStoredValueCardEntry(token: String) {
        activity?.let { context ->

            deleteWarning.setTitle(context.getString(R.string.payment_delete_sv_alert_title))
            deleteWarning.setMessage(context.getString(R.string.payment_delete_sv_alert_message))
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

    /**
     * Syncs the UI and the payment list with dvicRadioSelected. The match warning appears when
     * DVIC is chosen or its token equals the first staged credit card's. With reloadCards, the
     * unchosen card is invalidated and the chosen one validated, so only one of them is being paid
     * with.
     */
    private fun toggleDvicSelection(reloadCards: Boolean = false) {
        val dvicCardValue = viewModel.dvicCard.value
        val dvicSelected = dvicCardValue?.let { dvic ->
            viewModel.displayCreditCards.value?.firstOrNull()?.let { card ->
                dvic.details.cardToken == card.details.cardToken
            }
        }

        binding?.creditDvicMatchWarning?.apply {
            text = Html.fromHtml(getString(R.string.payment_dvic_wallet_match_warning_text), Html.FROM_HTML_MODE_LEGACY)
            visibility = if (dvicRadioSelected || dvicSelected == true) View.VISIBLE else View.GONE
        }

        // Saving the DVIC card to the profile is not allowed when cards cannot be added to the wallet
        if (viewModel.cannotAddCCToWallet()) {
            binding?.saveToProfileLayout?.disableAllChildren(false)
            binding?.dvicSaveToProfile?.enableCheckBox(false)
        }

        // Choosing DVIC closes the wallet and hides the credit layout. Otherwise the wallet
        // follows viewModel.showWallet.
        if (dvicRadioSelected) {
            openWallet(false)
            binding?.displayCreditCardLayout?.visibility = View.GONE
        } else {
            openWallet(viewModel.showWallet)
        }

        binding?.dvicDisplayLayout?.visibility = if (dvicRadioSelected) View.VISIBLE else View.GONE
        // The two radios are always set to opposite states.
        binding?.creditRadioButton?.isChecked = !dvicRadioSelected
        binding?.dvicRadioButton?.isChecked = dvicRadioSelected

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

    /**
     * Writes the save flag on the DVIC card's details. Checking applies the processing flags, and
     * unchecking clears the card's terms list. The matching analytics event is tracked in both
     * cases.
     */
    private fun saveDvicToProfile(isChecked: Boolean) {
        // Updates the saveToProfile flag
        viewModel.dvicCard.value?.details?.saveToProfile = isChecked
        if (isChecked) {
            viewModel.dvicCard.value?.let { displayCard ->
                applyFlagsForProcessing(displayCard)
            }
            onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.SaveDvicToProfileCheck, emptyMap())
        } else {
            viewModel.dvicCard.value?.details?.terms = emptyList()
            onPaymentCheckoutNavigationListener.trackAction(PaymentsAnalyticsEvent.SaveDvicToProfileUncheck, emptyMap())
        }
    }


    /**
     * Decides the add-stored-value button, then refreshes nav link availability. A null list shows
     * the button. With a single slot taken by a card not yet validated the button hides: svTotal 1
     * with one unvalidated card gives GONE. Otherwise it follows the view model's limit check.
     */
    private fun toggleAddingMoreSV(cardCount: PaymentViewModel.CardCount, updatedStoredValue: List<DisplayCard>?) {
        if (null != updatedStoredValue) {
            val validatedGiftCards = updatedStoredValue.filter { it.validated }
            if (cardCount.svTotal == 1 && validatedGiftCards.size == 0 && updatedStoredValue.isNotEmpty()) {
                binding?.addStoredValueCardButton?.visibility = View.GONE
            } else {
                if (viewModel.hasNotExceededMaxNumberOfSVCards(updatedStoredValue, cardCount)) {
                    binding?.addStoredValueCardButton?.visibility = View.VISIBLE
                } else {
                    binding?.addStoredValueCardButton?.visibility = View.GONE
                }
            }
        } else {
            binding?.addStoredValueCardButton?.visibility = View.VISIBLE
        }
        canUseNavLink()
    }

    /**
     * The consent container is visible only when enabling and a wallet merge is still pending.
     * Disabling always hides it.
     */
    private fun toggleCreditCardSection(shouldEnable: Boolean) {
        binding?.dvicCardOuterLayout?.disableAllChildren(shouldEnable)
        binding?.creditCardOuterLayout?.disableAllChildren(shouldEnable)
        binding?.walletConsentContainer?.visibility =
            if (shouldEnable && CardValidator.shouldShowWalletMerge) View.VISIBLE else View.GONE
    }

    /**
     * Enables or disables every child of the stored-value layout.
     */
    private fun toggleStoredValueSection(shouldEnable: Boolean) {
        binding?.storedValueLayout?.disableAllChildren(shouldEnable)
    }



    /**
     * With restricted issuers, each icon slot gets an accepted issuer's image in list order. Extra
     * slots get the first issuer's image and are made INVISIBLE, which keeps their space in the
     * layout. Without the restriction, a fixed set of icon views is filled by image key.
     */
    private fun updateCreditCardIcons() {
        if (CardValidator.clientSettingsHelper.isIssuerRestricted) {
            val count = binding?.issuerIconLayout?.childCount ?: 0
            val issuers = CardValidator.clientSettingsHelper.acceptedIssuers

            for (i in 0..count) {

                if (i < issuers.size) {
                    (binding?.issuerIconLayout?.getChildAt(i) as? ImageView)?.let {
                        it.getIcon(
                            CardValidator.getCardImages("m")[issuers[i]]
                        )
                    }

                } else {
                    // Slots beyond the accepted issuers reuse the first issuer's icon and stay hidden
                    (binding?.issuerIconLayout?.getChildAt(i) as? ImageView)?.let {
                        it.getIcon(
                            CardValidator.getCardImages("m")[issuers[0]]
                        )
                    }
                    (binding?.issuerIconLayout?.getChildAt(i) as? ImageView)?.let {
                        it.visibility = View.INVISIBLE
                    }
                }
            }

        } else {
            binding?.disVisaCardIconView?.getIcon(CardValidator.getCardImages("m")["dvis"])
            binding?.visaCardIconView?.getIcon(CardValidator.getCardImages("m")["vis"])
            binding?.amxCardIconView?.getIcon(CardValidator.getCardImages("m")["amx"])
            binding?.masCardIconView?.getIcon(CardValidator.getCardImages("m")["mas"])
            binding?.discoverCardIconView?.getIcon(CardValidator.getCardImages("m")["dnn"])
            binding?.dinersCardIconView?.getIcon(CardValidator.getCardImages("m")["din"])
            binding?.jpCtyBnkCardIconView?.getIcon(CardValidator.getCardImages("m")["jcb"])
            binding?.chnaUnPyCardIconView?.getIcon(CardValidator.getCardImages("m")["cup"])
        }
    }

    /**
     * Asks each stored-value summary view to validate itself. It runs after each internal price
     * change.
     */
    private fun validateStoredValueCards() {
        binding?.run {
            storedValueCardContainer?.let { container ->
                for (i in 0 until container.childCount) {
                    (container.getChildAt(i) as? StoredValueSummaryView)?.validate()
                }
            }
        }
    }

    /**
     * Returns the fixed page name "ignore".
     */
    override fun getAnalyticsPageName(): String =
        "ignore"

    /**
     * Runs on lifecycleScope. It hides the soft keyboard only while the input method reports it is
     * accepting text.
     */
    fun hideKeyboard() {
        lifecycleScope.launch {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isAcceptingText) {
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
    }

    /**
     * Stored-value results need data and go through updateView, which routes them by issuer.
     * Request codes 828 and 929 only clear shouldLoadDvic. Credit results, except resultCode 1971,
     * replace the staged cards and add the card to the wallet, then return early. Other request
     * codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val paymentCard: DisplayCard?
        when (requestCode) {
            REQUEST_ADD_STORED_VALUE -> {
                if (data == null) {
                    return
                }
                paymentCard = data.getSerializableExtra("paymentCard") as? DisplayCard
            }

            828 -> {
                shouldLoadDvic = false
                return
            }

            929 -> {
                shouldLoadDvic = false
                return
            }

            REQUEST_ADD_CREDIT_CARD -> {

                if (data != null && resultCode != 1971) {
                    paymentCard = data.getSerializableExtra("paymentCard") as? DisplayCard
                    if (paymentCard != null) {
                        viewModel.removeCreditCards()
                        shouldLoadDvic = false
                        viewModel.addCreditCard(paymentCard)
                        viewModel.addWalletCreditCard(paymentCard)
                    }
                }
                return
            }

            else -> {
                return
            }
        }
        // Only the stored-value branch reaches this point.
        if (paymentCard != null) {
            updateView(paymentCard)
        }
    }

    /**
     * The listener must come from the parent fragment. A parent of the wrong type throws a
     * RuntimeException naming the context. With no parent, the listener stays unassigned.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment != null) {
            try {
                onPaymentCheckoutNavigationListener =
                    parentFragment as OnPaymentCheckoutNavigationListener
            } catch (e: ClassCastException) {
                throw RuntimeException(context.toString() + " must implement onPaymentCheckoutNavigationListener")
            }
        }
    }

    /**
     * The view model is scoped to the activity, so other fragments in that activity get the same
     * instance. Missing session arguments become empty strings, and the HMAC version defaults to
     * "1". The analytics class is taken from "clientInterface" when its cast succeeds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            PaymentViewModel::class.java
        )
        val bundle = arguments
        if (bundle != null) {
            viewModel.displayExpiredCard = true
            viewModel
                .loadSession(
                    bundle.getString("token") ?: "",
                    bundle.getString("clientId") ?: "",
                    bundle.getString("authToken") ?: "",
                    bundle.getString("hmacToken") ?: "",
                    bundle.getString("hmacVersion") ?: "1"
                )
            (bundle.getSerializable("clientInterface") as? Class<DpayAnalyticsService>)?.let { analyticsService = it }
        }
    }





    //region Lifecycle Handlers

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast does not allow null, so the "displayStlye" argument must be present.
        // newInstance always puts it.
        displayStyle = arguments?.getSerializable("displayStlye") as PaymentDisplayType

        _binding = FragmentPaymentBinding.inflate(inflater, container, false)

        keyboardUtil = KeyboardUtil(requireActivity()) {
            onFocusChanged(it)
        }

        arguments?.let {
            isNestedFlow = it.getBoolean("displayAsNested")
            // Without "useLoader" the spinner is INVISIBLE, so it keeps its layout space.
            if(it.getBoolean("useLoader")) binding?.loadingCardSpinner?.visibility = View.VISIBLE else binding?.loadingCardSpinner?.visibility = View.INVISIBLE
        }

        // Handles each processing result once through EventObserver. A result with no declines and
        // no failures is reported as success and tracked as a purchase. Otherwise the declines are
        // applied to the cards, an error message is chosen and the failure is reported. In both
        // cases canRetry is the inverse of hasTotalChanged.
        viewModel.processedCards.observe(viewLifecycleOwner, EventObserver { processedCards ->
            processedCards?.let { cards->

                val hasTotalChanged = cards.errors["code"] == 1.0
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

                    // The suggested error message is tried first. When there is none, the message
                    // is built from the declined cards.
                    var error : Throwable? = getSuggestedErrorMessage(DpayDeclineError(), cards, null)
                    if(error == null) {
                        //Obtain the specific error message for the declined purchase
                        error = getDeclinedCardError(DpayDeclineError(), context, cards, viewModel.payWithCards, null)
                    }
                    val errorMessage = error?.message

                    val errorCode = viewModel.getPaymentErrorCode(hasTotalChanged, wasCreditDeclined)

                    // A null error code from the view model is tracked as "500".
                    trackAnalyticsUnsuccessfulPayment(analyticsContextMap, onPaymentCheckoutNavigationListener, errorMessage, viewModel.payWithCards.size, errorCode ?: "500")
                    onPaymentCheckoutNavigationListener.onCardsProcessed(false, cards,  error, !hasTotalChanged)
                }
            }
        })

        // The error handler is passed as a function reference, so onCheckoutError receives each
        // emitted Throwable.
        viewModel.processError.observe(viewLifecycleOwner, ::onCheckoutError)

        // Force card validator to expect a 4 digit expiration year
        CardValidator.yearLength = 4

        // Null sessions are skipped.
        viewModel.session.observe(viewLifecycleOwner) { it?.let(::handleSessionLoaded) }

        // The header is redrawn only after the session loads and readyStatus has emitted at least
        // once. Each redraw also marks the price as updated.
        viewModel.remainingAmountToPay().observe(viewLifecycleOwner) {
            if(viewModel.isSessionLoaded && viewModel.readyStatus.value != null) {
                wasPriceUpdated = true
                adjustRemainingBalanceHeader()
            }
        }

        // The credit, wallet and stored-value observers ignore emissions that arrive before the
        // session has loaded.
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
                loadStoredValueData(it.orEmpty(), true)
        }

        viewModel.dvicCard.observe(viewLifecycleOwner) {
            if(it != null) {
                // The DVIC card is drawn only when DVIC is enabled in the financial settings.
                if(viewModel.isSessionLoaded && CardValidator.financialSettingsHelper.dvicEnabled)
                    loadInstantCardData(it)
            }
        }

        // On a session error the spinner hides, the parent gets onSessionLoaded(false, error) and
        // a crash event records the client id.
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

        // Forwards readiness only when the flag, the card details or the price changed. While the
        // wallet is showing, it reports not ready with an empty list whatever the flag is. The
        // previous values are always updated, and a ready state hides the keyboard.
        viewModel.readyStatus.observe(viewLifecycleOwner) {
            if(it != null) {
                val isReady = it

                val currentCards = viewModel.basicCardDetails()

                // Prevent sending the same event when payment hasn't been updated
                if (it != prevReadyState || (currentCards != previousCards) || wasPriceUpdated) {
                    wasPriceUpdated = false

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

        // The click handlers are function references, so the clicked view is passed to methods
        // that do not use it.
        binding?.addCreditCardToWalletButton?.setOnClickListener(::onAddCardManually)

        binding?.addStoredValueCardButton?.setOnClickListener(::onAddDisneyCard)
        activity?.let {
            // deleteWarning is assigned only when an activity is attached here.
            deleteWarning = DpayAlertDialog(it)
        }

        return binding?.root
    }

    //endregion













    override fun onResume() {
        // Registers the keyboard listener, resumes the view model, refreshes nav link availability
        // and limit analytics. When no wallet merge has completed and no lookup error exists, it
        // redraws the DVIC card, passing shouldLoadDvic as loadDvic.
        super.onResume()
        keyboardUtil.register()
        viewModel.resumeListener()
        canUseNavLink()
        maxLimitAnalytics()
        viewModel.dvicCard.value?.let {
            val isSessionLoaded = viewModel.isSessionLoaded
            if (isSessionLoaded && CardValidator.financialSettingsHelper.dvicEnabled) {
                if (!CardValidator.walletMergeFlowCompleted && !CardValidator.walletLookupError)
                    loadInstantCardData(it, shouldLoadDvic)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes later view updates do nothing while the fragment instance
        // lives on.
        _binding = null
    }

    /**
     * Hides the consent container and pops the child back stack before forwarding the rejection to
     * the parent.
     */
    override fun onRejectConsent() {
        binding?.walletConsentContainer?.visibility = View.GONE
        shouldLoadDvic = false
        childFragmentManager.popBackStack()
        onPaymentCheckoutNavigationListener.onRejectConsent()
    }

    override fun onLaunchWalletMergeCompleted() {
        binding?.walletConsentContainer?.visibility = View.GONE
        // Clearing this flag keeps toggleCreditCardSection and openWallet from showing the consent
        // container again.
        CardValidator.shouldShowWalletMerge = false
        shouldLoadDvic = false
        childFragmentManager.popBackStack()
        onPaymentCheckoutNavigationListener.onLaunchWalletMergeCompleted()
    }

    /**
     * Opening shows the wallet list and hides the staged credit layout, and closing does the
     * reverse. The consent container hides unless a merge is pending, and showWallet is updated
     * right away. The error, reload, add-button and partial-failure views are set inside a
     * lifecycleScope coroutine, which also tells the parent the sheet is not ready when opening.
     */
    internal fun openWallet(open: Boolean = true) {
        hideKeyboard()
        if (!CardValidator.shouldShowWalletMerge)
            binding?.walletConsentContainer?.visibility = View.GONE

        viewModel.setShowWallet(open)

        lifecycleScope.launch {
            binding?.walletErrorLayout?.visibility = when {
                CardValidator.walletLookupError -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
            binding?.walletReloadIndicator?.visibility = when {
                CardValidator.walletMergeFlowCompleted -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
            binding?.addCreditCardToWalletButton?.visibility = when {
                showAddCreditButton() -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }


            binding?.displayCreditCardLayout?.visibility =
                if (open) View.GONE else View.VISIBLE
            binding?.displayWalletCardsLayout?.visibility =
                if (open) View.VISIBLE else View.GONE
            binding?.walletPartialFailureLayout?.let {
                // The partial failure text comes from the "partialWallet" content key. When there
                // is no such content, the label keeps its previous text but is still shown.
                if (CardValidator.walletPartialError) {
                    CardValidator.contentCopyData?.let { data -> getCreditContentByKey(data, "partialWallet") }
                            ?.let { content -> binding?.walletPartialFailureLabel?.text = content }
                    it.visibility = View.VISIBLE
                } else
                    it.visibility = View.GONE
            }
            if (open)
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

    /**
     * Does nothing when the stored-value list is null or the limit is reached. If building or
     * starting the intent throws, it is retried once with a null analytics service.
     */
    internal fun openPreSelectedStoredValueCard(cardType: CardTypeEnum, lock: Boolean) {
        viewModel.displayStoredValue.value?.let {
            if (viewModel.hasNotExceededMaxNumberOfSVCards(it, viewModel.cardCountLimit)) {
                if (isNestedFlow) {
                    onPaymentCheckoutNavigationListener.onLaunchStoredValueFragment(images)
                    trackActionPaymentFragment(analyticsContextMap, PaymentsAnalyticsEvent.disneycardadd, onPaymentCheckoutNavigationListener)
                } else {
                    trackActionPaymentFragment(analyticsContextMap, PaymentsAnalyticsEvent.disneycardadd, onPaymentCheckoutNavigationListener)
                    try {
                        startActivityForResult(AddStoredValueActivity.createPreSelectedStoredValueIntent(requireContext(), images, analyticsService, cardType, lock), REQUEST_ADD_STORED_VALUE, null)
                    } catch (exception: Exception) {
                        // Retry without the analytics service
                        startActivityForResult(AddStoredValueActivity.createPreSelectedStoredValueIntent(requireContext(), images, null, cardType, lock), REQUEST_ADD_STORED_VALUE, null)
                    }
                }
            }
        }
    }

    /**
     * SV and GC issuers go to the stored-value list, and every other issuer, including null, goes
     * to the credit list.
     */
    fun updateView(displayCard: DisplayCard) {
        when (displayCard.issuer) {
            IssuerNameEnum.SV, IssuerNameEnum.GC -> viewModel.addStoredValueCard(displayCard)
            else -> viewModel.addCreditCard(displayCard)
        }
    }

    /**
     * Forwards the event and context map to the parent listener unchanged.
     */
    override fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>) {
        onPaymentCheckoutNavigationListener.trackAction(event, contextMap)
    }



    companion object {
        /**
         * These request codes tie the add and edit launches to their branches in onActivityResult.
         */
        private const val REQUEST_ADD_CREDIT_CARD = 626
        private const val REQUEST_ADD_STORED_VALUE = 2319

        /**
         * Packs every value under the argument keys read in onCreate and onCreateView, including
         * the "displayStlye" spelling, which must match the reader.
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
            hmacVersion: String,
            analyticsService: Class<DpayAnalyticsService>?
        ): PaymentCheckoutFragment {
            val paymentCheckoutFragment = PaymentCheckoutFragment()
            val args = Bundle()
            args.run {
                putString("token", sessionToken)
                putString("clientId", paymentClient)
                putString("authToken", authToken)
                putString("hmacToken", hmac)
                putBoolean("useLoader", useLoader)
                putBoolean("displayAsNested", displayAsNested)
                putSerializable("displayStlye", displayStyle)
                putString("hmacVersion", hmacVersion)
                putSerializable("clientInterface", analyticsService)
            }
            paymentCheckoutFragment.arguments = args
            return paymentCheckoutFragment
        }
    }

    /**
     * The contract the parent fragment must implement. This fragment reports session loading,
     * processing results, readiness and analytics through it, and asks it to show the add screens
     * in the nested flow.
     */
    interface OnPaymentCheckoutNavigationListener : DpayListener {

        /**
         * To know that the session data has been loaded.
         * @param loaded true if successfully loaded.
         * @param error error occurred while trying to load the session.
         */
        fun onSessionLoaded(loaded: Boolean, error: Throwable?)

        /**
         * To know that the cards have been processed.
         * @param processed true if successfully processed.
         * @param cards valid list of eligible cards if successful.
         * @param error error occurred while trying to process and/or load the eligible cards.
         * @param canRetry true if processing may be retried.
         */
        fun onCardsProcessed(
            processed: Boolean,
            cards: ProcessedCards?,
            error: Throwable?,
            canRetry: Boolean
        )

        /**
         * Launch Stored Value Card fragment.
         * @param images Map of images urls.
         */
        fun onLaunchStoredValueFragment(images: Map<String, String>)

        /**
         * Launch Credit Card fragment from checkout.
         * @param session
         */
        fun onLaunchCreditFragmentFromCheckOut(session: Session, displayCard: DisplayCard? = null)

        /**
         * The applied amount of a card has changed.
         */
        fun onAppliedAmountChange(card: DisplayCard)

        /**
         * Can charging amount of card be modified.
         * @param ready true if the amount can be modified.
         */
        fun onCanModifyAmount(ready: Boolean)

        /**
         * Ready to process any payment.
         * @param ready true if the user can make a payment.
         * @param cards Valid list of charging cards.
         */
        fun onReadyToProcess(ready: Boolean, cards: List<BasicCardDetails>?)

        /**
         * Launch the wallet consent flow.
         */
        fun launchWalletConsentFlow()

        /**
         * Navigate to Wallet fragment.
         */
        fun navigateToWalletFragment()

        /**
         * The Wallet merge has completed.
         */
        fun onLaunchWalletMergeCompleted()

        /**
         * Whether the nav link can be used.
         * @param isAvailable true if it can use nav link.
         */
        fun canUseNavLink(isAvailable: Boolean, cardTypeToPreSelect: CardTypeEnum?)

        /**
         * The user has rejected the consent.
         */
        fun onRejectConsent()

        /**
         * The two tracking hooks have empty default bodies, so implementers may leave them out.
         */
        fun onUserEvent(event: PaymentsAnalyticsEvent) {}

        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>) {}
        /**
         * Forwards to DpayListener's default onError.
         */
        override fun onError(title: String, subtitle: String, e: Throwable?) {
            super.onError(title, subtitle, e)
        }
    }

}
