/*
 * Drives the screen for entering or editing a rewards redemption card in a compact payment flow.
 * The card number is tokenized when its field loses focus, and the security code starts a balance
 * lookup when its field loses focus. The resulting applied card is shown as a stored-value tile
 * whose amount the user can adjust. A fragment-scoped RewardsCardEntryViewModel holds entry state
 * and publishes results as LiveData, while an activity-scoped PaymentViewModel holds the order's
 * cards and remaining amount. The host, either the parent fragment or the activity, must implement
 * RewardsCardEventListener and receives navigation, loading, error and analytics calls.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.evtetec.wdpro.R
import com.evtetec.wdpro.databinding.FragmentAddEditSvCompactCardBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayListener
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.afterTextChanged
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionWithPaymentPromptMessage
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.howManyOfWhatType
import com.evtetec.wdpro.paymentsui.utils.isCardInList
import com.evtetec.wdpro.paymentsui.utils.isNotPositive
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsInvalidInput
import com.evtetec.wdpro.paymentsui.view.StoredValueTileView
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.RewardsCardEntryViewModel
import com.evtetec.wdpro.support.util.KeyboardUtil

/**
 * The no-argument constructor passes null to the base class, so every value this screen needs must
 * arrive through arguments written by the secondary constructor. OnBackPressedListener lets the
 * host call onBackPressed before leaving, so the applied amount can be restored or the pending
 * card invalidated.
 */
class AddEditRewardsCardCompactFragment() : AddEditSVCardCompactFragment(null), OnBackPressedListener {
    /**
     * cardToEdit left null means a new card rather than an edit (see isEditingRewardsCard), and
     * flow defaults to adding a new card to the order.
     */
    constructor(
        displaySecCode: Boolean?,
        iconUrl: String,
        cardToEdit: DisplayCard? = null,
        flow: Flow = Flow.ADD_NEW_CARD_TO_ORDER
    ) : this() {
        // Kept in the arguments, which the framework hands to the fragment it recreates; the base
        // class's onCreate reads the security code flag back.
        arguments = Bundle().apply {
            // The flag is nullable, so it is stored with putSerializable; a null stays null
            // instead of becoming false, and later checks compare it with == true.
            putSerializable(DISPLAY_SEC_CODE_KEY, displaySecCode)
            putString(ICON_URL_KEY, iconUrl)
            putSerializable(CARD_TO_EDIT_KEY, cardToEdit)
            putSerializable(FLOW_KEY, flow)
        }
    }
    /**
     * These getters read arguments on every access, so requireArguments throws if the fragment has
     * none. A missing icon URL becomes an empty string, while flow must be present for the
     * non-null cast to succeed.
     */
    private val iconUrl get() = requireArguments().getString(ICON_URL_KEY).orEmpty()
    private val cardToEdit get() = requireArguments().getSerializable(CARD_TO_EDIT_KEY) as DisplayCard?
    private val flow get() = requireArguments().getSerializable(FLOW_KEY) as Flow
    /**
     * Assigned in inject, which onActivityCreated calls before anything reads it; any earlier
     * access throws because the property is lateinit.
     */
    private lateinit var rewardsCardEntryViewModel: RewardsCardEntryViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * Resolved in onActivityCreated from the parent fragment or the activity, and used by
     * setUpView and every observer afterwards.
     */
    private lateinit var rewardsCardEventListener: RewardsCardEventListener
    /**
     * Mirrors the base class binding once onCreateView runs, and stays null before then, which is
     * why all view work goes through ?.let or ?. calls.
     */
    private var currentView: FragmentAddEditSvCompactCardBinding? = null
    /**
     * Captured from cardToEdit in inject so that onBackPressed can put back the amount the card
     * had before editing began.
     */
    private var originalAmountOnCard = 0.0

    /**
     * Order matters here: inject creates the view models, the listener is resolved next, and only
     * then do setUpView and populateData register observers and listeners that call into both.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        inject()
        // A parent fragment that does not implement the interface causes a throw; there is no
        // fallback to the activity in that case.
        parentFragment?.let { parentFragment ->
            if (parentFragment !is RewardsCardEventListener) {
                throw RuntimeException("Parent fragment must implement " +
                        "${RewardsCardEventListener::class.java.simpleName}")
            } else {
                rewardsCardEventListener = parentFragment
            }
        } ?: kotlin.run {
            if (requireActivity() !is RewardsCardEventListener) {
                throw RuntimeException("$context must implement " +
                        RewardsCardEventListener::class.java.simpleName)
            } else {
                rewardsCardEventListener = requireActivity() as RewardsCardEventListener
            }
        }
        // Copied into the view model because the applied-card observer reads the URL back from
        // there when it builds the tile.
        rewardsCardEntryViewModel.iconUrl = iconUrl
        setUpView()
        populateData()
    }

    private fun populateData() {
        currentView?.let {
            // Puts a security code already held by the view model back into the field, for example
            // when the view is created again.
            rewardsCardEntryViewModel.securityCode?.let { secCode ->
                    it.svSecurityCodeField.setText(secCode)
            }

            it.svCardNumberField.addOnFocusChangeListener { _, hasFocus ->
                val textToValidate = Regex("\\s").replace(it.svCardNumberField.editText.text, "")

                // Focusing the number field clears both fields, so editing the number also
                // discards any security code entered for the previous number.
                if(hasFocus){
                    KeyboardUtil.showKeyboard(it.svCardNumberField.editText)
                    it.svCardNumberField.clear()
                    it.svSecurityCodeField.clear()
                }
                else {
                    // Validate the card number before making the service call
                    if (!CardValidator.validateSvCardNumber(textToValidate)) {
                        it.svCardNumberField.setHelperText(context?.getString(R.string.payment_card_num_error))
                    } else {
                        analyticsTrackActionWithPaymentPromptMessage(
                            LinkedHashMap<String, String>(),
                            PaymentsAnalyticsEvent.SaveAddedDRCCard,
                            rewardsCardEventListener,
                            binding?.appliedBalanceStatusLabel?.text?.toString()
                        )
                        rewardsCardEntryViewModel.getTokenizedCard(
                            textToValidate,
                            CardTypeEnum.REWARDS_CARD,
                            displaySecCode == true
                        )
                    }
                }
            }

            it.svSecurityCodeField.addOnFocusChangeListener { _, hasFocus ->
                if(hasFocus)
                {
                    KeyboardUtil.showKeyboard(it.svSecurityCodeField.editText)
                    it.svSecurityCodeField.clear()
                }
                else {
                    // Leaving the security code field starts a balance lookup with whatever text
                    // the field holds, including an empty string.
                    rewardsCardEntryViewModel.getCardBalanceWithSecCode(
                        it.svSecurityCodeField.editText.text.toString()
                    )
                }
            }

            // Keeps the view model's copy of the code current on every edit, which is what
            // populateData restores from.
            it.svSecurityCodeField.editText.afterTextChanged { secCode ->
                rewardsCardEntryViewModel.updateSecurityCode(secCode)
            }

            // The page event is chosen by the view model's isEditMode, not by the flow argument.
            if(rewardsCardEntryViewModel.isEditMode) {
                rewardsCardEventListener.trackAction(
                    PaymentsAnalyticsEvent.editredemptioncard,
                    mapOf()
                )
            } else {
                rewardsCardEventListener.trackAction(
                    PaymentsAnalyticsEvent.checkoutpaymentaddredemptioncard,
                    mapOf()
                )
            }
        }
    }

    private fun setUpView() {
        currentView?.let {
            // The view model's validators are attached to the two input fields so that the fields
            // check their text with the same rules the view model uses.
            it.svCardNumberField.validators.add(rewardsCardEntryViewModel.rewardsCardValidator)
            it.svSecurityCodeField.validators.add(rewardsCardEntryViewModel.securityCodeValidator)
            // The flow decides whether the remove button shows, what it says, and which header the
            // host displays; only ADD_NEW_CARD_TO_ORDER can show the save-to-profile controls.
            when (flow) {
                Flow.EDIT_FROM_PAYMENT_DETAILS -> {
                    it.removeCardButton.visibility = View.VISIBLE
                    it.removeCardButton.text =
                        getString(R.string.payment_remove_redemption_card)
                    rewardsCardEventListener.updatePaymentHeader(getString(R.string.payment_edit_rewards_redemption_card))
                }
                Flow.EDIT_FROM_WALLET -> {
                    it.removeCardButton.visibility = View.VISIBLE
                    it.removeCardButton.text =
                        getString(R.string.payment_remove_card_from_wallet_label)
                    rewardsCardEventListener.updatePaymentHeader(getString(R.string.payment_edit_rewards_redemption_card))
                }
                Flow.ADD_NEW_CARD_TO_ORDER -> {
                    with(it.removeCardButton) { visibility = View.GONE }
                    rewardsCardEventListener.updatePaymentHeader(getString(R.string.payment_add_rewards_redemption_card))
                    // The save-to-profile controls appear only for logged-in users, and the
                    // checkbox label switches to the replace text when isDrrcPresentInTheWallet is
                    // true.
                    if (paymentViewModel.isUserLoggedIn()) {
                        if (paymentViewModel.isDrrcPresentInTheWallet()) {
                            it.rewardsCardSaveToProfile.text =
                                getString(R.string.payment_replace_existing_drrc)
                        }
                        with(it.creditSaveCardToProfileHint) {
                            text =
                                CardValidator.getSaveToProfileSubLabel()
                                    ?: getString(R.string.payment_save_card_info)
                            visibility = View.VISIBLE
                        }
                        with(it.creditSaveCardToProfileDisclaimer) {
                            text =
                                CardValidator.getSaveToProfileDisclaimer()
                                    ?: ""
                            visibility = View.VISIBLE
                        }
                        it.rewardsCardSaveToProfile.visibility = View.VISIBLE
                    }
                }
                Flow.ADD_SAVED_CARD_TO_ORDER -> {
                    with(it.removeCardButton) { visibility = View.GONE }
                    rewardsCardEventListener.updatePaymentHeader(getString(R.string.payment_add_rewards_redemption_card))
                }
            }

            it.removeCardButton.setOnClickListener {
                removeCard()
            }

            // The save button follows the LiveData value, and a null value leaves it disabled.
            rewardsCardEntryViewModel.saveButtonEnabled.observe(
                viewLifecycleOwner,
                Observer { isSaveEnabled -> it.svSavePaymentCard.isEnabled = isSaveEnabled == true }
            )

            // Inside this lambda, it is the DisplayCard delivered by the event, not the binding,
            // which is why the checkbox is read through currentView. With the box checked, the
            // card's details are marked for saving to the profile before navigation.
            rewardsCardEntryViewModel.cardToSave.observe(viewLifecycleOwner, EventObserver {
                if (currentView?.rewardsCardSaveToProfile?.isChecked == true) {
                    with(it.details) {
                        walletEdit = false
                        saveToProfile = true
                        // Inside with(it.details), it still refers to the card, so the details
                        // take the card's own issuer and display number.
                        issuer = it.issuer
                        cardDisplayNumber = it.displayNumber
                        terms = CardValidator.getCurrentTermsObj()
                    }
                }
                navigateToNextStep(it)
            })

            // This completes the wallet branch of removeCard, which does not navigate on its own
            // and waits for this event instead.
            paymentViewModel.onRemoveWalletCardProcessed.observe(
                viewLifecycleOwner,
                EventObserver { rewardsCardEventListener.navigateBack() })

            rewardsCardEntryViewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
                rewardsCardEventListener.onLoading(isLoading)
            })

            // The label is recomputed only after the session has loaded and readyStatus holds a
            // value, so early emissions of the remaining amount are skipped.
            paymentViewModel.remainingAmountToPay().observe(viewLifecycleOwner, Observer { balance ->
                if (paymentViewModel.isSessionLoaded() == true) {
                    if (paymentViewModel.readyStatus.value != null) {
                        adjustRemainingBalanceLabel()
                    }
                }
            })

            rewardsCardEntryViewModel.tokenizeError.observe(viewLifecycleOwner, Observer { error ->
                error?.let {
                    // The host's error handler is skipped when the backend code is the string
                    // "400". The analytics call, helper text, crash event and invalid state on the
                    // number field happen on every non-null error.
                    if(!rewardsCardEntryViewModel.getPaymentErrorCodeFromBackend().equals("400")) {
                        rewardsCardEventListener.onError("", "", it)
                    }

                    trackAnalyticsInvalidInput(
                        analyticsContextMap,
                        "RC",
                        context?.getString(R.string.payment_card_num_error),
                        "GiftRewardCard",
                        "400",
                        analyticsHelper
                    )
                    currentView?.svCardNumberField?.setHelperText(context?.getString(R.string.payment_card_num_error))
                    val errorMap = mutableMapOf<String, Any>()
                    errorMap["ERROR"] = it
                    crashHelper.recordCustomEvent("Failed to Tokenize RC", "Tokenize failure", errorMap)
                    currentView?.svCardNumberField?.showNotValid(true)
                }
            })

            // When there is no errorCard, the generic lookup message is used. Otherwise
            // error.message is checked in a fixed order: "declined", then "inactive-account", then
            // a card amount that is not positive, then "system-failure", and anything else falls
            // back to the generic lookup message.
            rewardsCardEntryViewModel.cardBalanceError.observe(
                viewLifecycleOwner,
                Observer { error ->
                    error?.let {
                        var errorMessage: String? = null
                        rewardsCardEntryViewModel.errorCard?.let {
                            // For example, message "declined" shows the balance lookup error and
                            // logs the literal code "602"; each of the first three branches passes
                            // its own fixed code, and the other branches pass the backend's code.
                            if (error.message == "declined") {
                                trackAnalyticsInvalidInput(
                                    analyticsContextMap,
                                    "RC",
                                    context?.getString(R.string.payment_balance_lookup_error),
                                    "GiftRewardCard",
                                    "602",
                                    analyticsHelper
                                );
                                errorMessage = context?.getString(
                                    R.string.payment_balance_lookup_error
                                )
                            } else if (error.message == "inactive-account") {
                                trackAnalyticsInvalidInput(
                                    analyticsContextMap,
                                    "RC",
                                    context?.getString(R.string.payment_invalid_card_balance),
                                    "GiftRewardCard",
                                    "603",
                                    analyticsHelper
                                )
                                errorMessage =
                                    context?.getString(R.string.payment_invalid_card_balance)
                            } else if (it.value.amount != null && isNotPositive(it.value.amount)) {
                                trackAnalyticsInvalidInput(
                                    analyticsContextMap,
                                    "RC",
                                    context?.getString(R.string.payment_zero_dollar_error),
                                    "GiftRewardCard",
                                    "601",
                                    analyticsHelper
                                );
                                errorMessage =
                                    context?.getString(R.string.payment_zero_dollar_error)
                            } else if (error.message == "system-failure") {
                                trackAnalyticsInvalidInput(
                                    analyticsContextMap,
                                    "RC",
                                    context?.getString(R.string.payment_balance_lookup_error),
                                    "GiftRewardCard",
                                    rewardsCardEntryViewModel.getPaymentErrorCodeFromBackend(),
                                    analyticsHelper,
                                );
                                errorMessage = context?.getString(
                                    R.string.payment_balance_lookup_error
                                )
                            } else {
                                trackAnalyticsInvalidInput(
                                    analyticsContextMap,
                                    "RC",
                                    context?.getString(R.string.payment_balance_lookup_error),
                                    "GiftRewardCard",
                                    rewardsCardEntryViewModel.getPaymentErrorCodeFromBackend(),
                                    analyticsHelper
                                );
                                errorMessage = context?.getString(
                                    R.string.payment_balance_lookup_error
                                )
                            }
                        }
                            ?: run {
                                trackAnalyticsInvalidInput(
                                    analyticsContextMap,
                                    "RC",
                                    context?.getString(R.string.payment_balance_lookup_error),
                                    "GiftRewardCard",
                                    rewardsCardEntryViewModel.getPaymentErrorCodeFromBackend(),
                                    analyticsHelper
                                );
                                errorMessage =
                                    context?.getString(R.string.payment_balance_lookup_error)
                            }
                        val errorMap = mutableMapOf<String, Any>()
                        // Here it is the error itself again, since the errorCard scope has closed.
                        errorMap["ERROR"] = it
                        crashHelper.recordCustomEvent("Failed to get RC Balance", "Balance Inquiry failure", errorMap)
                        currentView?.svCardNumberField?.showNotValid(true, errorMessage)
                    }
                })

            // Whatever value the view model publishes after tokenizing replaces the text the user
            // typed in the number field.
            rewardsCardEntryViewModel.encryptedCardNumber.observe(
                viewLifecycleOwner,
                Observer { encryptedCardNumber ->
                    currentView?.svCardNumberField?.setText(encryptedCardNumber)
                })

            // Null values are ignored. In add mode, a card whose token is already in the order or
            // the wallet is flagged as a duplicate, disables saving and stops before any tile is
            // built.
            rewardsCardEntryViewModel.appliedCardBalance.observe(
                viewLifecycleOwner,
                Observer { newAppliedCard ->
                    val appliedCard = newAppliedCard ?: return@Observer
                    if(!rewardsCardEntryViewModel.isEditMode) {
                        if(isCardInWalletOrOrder(appliedCard.details.cardToken)) {
                            it.svCardNumberField.errorMessage = context?.getString(R.string.payment_duplicate_error)
                            rewardsCardEntryViewModel.isDuplicate = true
                            it.svCardNumberField.showNotValid(true)
                            rewardsCardEntryViewModel.disableSaveButton()
                            return@Observer
                        }
                    }
                    rewardsCardEntryViewModel.isDuplicate = false
                    it.svCardNumberField.setHelperText(null)
                    // When no positive amount is applied yet, the default is the smaller of the
                    // remaining amount and the card balance. For example, a balance of 50 with 30
                    // left gives 30, and with 80 left gives 50. If the remaining amount is null,
                    // nothing changes.
                    if(isNotPositive(appliedCard.appliedAmount)) {
                        paymentViewModel.remainingAmountToPay().value?.let { itAmountLeft ->
                            if (itAmountLeft >= appliedCard.balance) {
                                appliedCard.appliedAmount = appliedCard.balance
                            } else {
                                appliedCard.appliedAmount = itAmountLeft
                            }
                        }
                    }
                    val cardList = listOf(appliedCard).filterNotNull()
                    // The tile callbacks form a loop. Each entered amount is validated by
                    // PaymentViewModel, and then the save button and label are refreshed; an error
                    // shows the label and disables saving; a validated amount hides the label and
                    // reports the change to the host.
                    loadStoredValueData(
                        cardList,
                        rewardsCardEntryViewModel.iconUrl,
                        object : StoredValueTileView.StoredValueTileViewListener {
                            override fun onAppliedAmountEntered(card: DisplayCard) {
                                paymentViewModel.validateStoredValueCard(card)
                                rewardsCardEntryViewModel.updateSaveButtonStatus()
                                adjustRemainingBalanceLabel()
                            }

                            override fun onAppliedAmountError(
                                card: DisplayCard,
                                message: String
                            ) {
                                showErrorLabel(card)
                                rewardsCardEntryViewModel.disableSaveButton()
                            }

                            override fun onAppliedAmountValidated(card: DisplayCard) {
                                hideErrorLabel()
                                rewardsCardEventListener.onAppliedAmountChange(card)
                            }
                        },
                        flow == Flow.EDIT_FROM_WALLET,
                    )
                })

            it.svSavePaymentCard.setOnClickListener {
                rewardsCardEventListener.trackAction(PaymentsAnalyticsEvent.SaveAddedCard, emptyMap())
                saveStoredValueCard()
            }
            // The security code is masked, accepts digits only and is capped at three characters.
            it.svSecurityCodeField.editText.apply {
                typeface = Typeface.DEFAULT
                transformationMethod = PasswordTransformationMethod()
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(InputFilter.LengthFilter(3))
            }

            with(CardValidator) {
                // The save-to-profile layout is only hidden when the wallet is shown and
                // rewardsWalletLimit is 0. In every other case it stays visible with its children
                // disabled.
                if(!financialSettingsHelper.showWallet || financialSettingsHelper.rewardsWalletLimit != 0) {
                    it.rewardsCardSaveToProfileLayout.disableAllChildren(true)
                } else {
                    it.rewardsCardSaveToProfileLayout.visibility = View.GONE
                }
            }

        }
    }

    private fun saveStoredValueCard() {
        rewardsCardEntryViewModel.saveCard()
    }

    /**
     * There are three outcomes. An edited card already among the stored value cards is updated and
     * the screen goes back. With no credit card selected and payOnFulfillment set, a backup
     * payment is requested, either from the wallet or from a new entry screen. Otherwise the card
     * is added and the host goes to the compact payment screen.
     */
    private fun navigateToNextStep(rewardsCard: DisplayCard) {
        val isEditing = isEditingRewardsCard()
        // Editing alone is not enough here; an edited card that is not found among the stored
        // value cards falls through to the later branches.
        if (isEditing && paymentViewModel.isCardPresentInStoredValueCards(rewardsCard)) {
            paymentViewModel.addStoredValueCard(rewardsCard)
            rewardsCardEventListener.navigateBack()
        } else if (!paymentViewModel.hasCreditCardSelected() && CardValidator.financialSettingsHelper.payOnFulfillment) {
            if (paymentViewModel.shouldNavigateToTheWalletFromAddRewardsCard()) {
                val title = getString(R.string.payment_add_backup_payment)
                val walletHeader =
                        getString(R.string.payment_select_one_of_your_saved_payment_methods)
                rewardsCardEventListener.navigateToWalletFromAddRewardsCard(
                        rewardsCard,
                        title,
                        walletHeader
                )
            } else {
                val title = getString(R.string.payment_enter_backup_payment)
                rewardsCardEventListener.navigateToAddBackupPayment(rewardsCard, title)
            }
        } else {
            paymentViewModel.addStoredValueCard(rewardsCard)
            rewardsCardEventListener.navigateToPaymentCompactFromAddRewardsCardAndCleanStack()
        }
    }

    /**
     * In the wallet flow, navigation waits for onRemoveWalletCardProcessed. The other flows remove
     * the card from the order by token, using an empty string when the token is null, and go back
     * immediately.
     */
    private fun removeCard() {
        rewardsCardEventListener.trackAction(PaymentsAnalyticsEvent.RemoveRedemptionCard, emptyMap())
        if (flow == Flow.EDIT_FROM_WALLET) {
            paymentViewModel.processRemoveRewardsCardFromWallet()
        } else {
            paymentViewModel.removeStoredValueCard(rewardsCardEntryViewModel.token ?: "")
            rewardsCardEventListener.navigateBack()
        }
    }

    /**
     * Depends only on the arguments, unlike the view model's isEditMode used elsewhere in this
     * class.
     */
    private fun isEditingRewardsCard(): Boolean = cardToEdit != null

    /**
     * With no SV cards among the pay-with cards, the label is hidden, and with a positive
     * remaining amount, that amount is shown. Once nothing remains, saving is blocked in favour of
     * a remove-credit-card prompt when credit cards are present and payOnFulfillment is off;
     * otherwise the applied total is shown and the save state is refreshed.
     */
    private fun adjustRemainingBalanceLabel() {
        if(paymentViewModel.getPayWithSvCards().howManyOfWhatType(IssuerNameEnum.SV) == 0) {
            hideAppliedTotalLabel()
        } else if (!isNotPositive(paymentViewModel.remainingAmountToPay().value)) {
            showRemainingBalanceLabel(paymentViewModel.remainingAmountToPay().value)
        }
        else {
            if (!paymentViewModel.getDisplayCreditCards().value.isNullOrEmpty()
                && !CardValidator.financialSettingsHelper.payOnFulfillment) {
                showRemoveCardLabel()
                rewardsCardEntryViewModel.disableSaveButton()
            } else {
                showAppliedTotalLabel(IssuerNameEnum.SV)
                rewardsCardEntryViewModel.updateSaveButtonStatus()
            }
        }
    }

    /**
     * The button is optional in the binding, hence the safe calls. Tapping it removes the credit
     * cards and then rechecks whether saving is allowed.
     */
    private fun showRemoveCardLabel() {
        currentView?.let { view ->
            view.appliedBalanceStatusButton?.let {
                it.visibility = View.VISIBLE
                val button = SpannableString(it.resources.getString(R.string.payment_remove_credit_card_button))
                // The underline covers the whole button text, from index 0 to its length.
                button.setSpan(UnderlineSpan(), 0, button.length, 0)
                it.setText(button, TextView.BufferType.SPANNABLE)
                it.setOnClickListener {
                    paymentViewModel.removeCreditCards()
                    rewardsCardEntryViewModel.updateSaveButtonStatus()
                }
            }

            view.appliedBalanceStatusLabel?.let {
                it.text = it.context?.getString(R.string.payment_remove_credit_card_label_sv)
                it.setTextColor(it.resources.getColor(R.color.payment_dark_label))
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The checks run in a fixed order: exceeding the order amount wins over exceeding the card
     * balance, and any other failure shows the generic invalid-amount message.
     */
    private fun showErrorLabel(rewardsCard : DisplayCard) {
        currentView?.appliedBalanceStatusLabel?.let {
            it.text = getFormattedErrorMessage(
                when {
                    CardValidator.isOrderAmountExceeded(rewardsCard) ->
                        getString(R.string.payment_rewards_value_applied_overage_error)
                    CardValidator.isBalanceExceeded(rewardsCard) ->
                        getString(R.string.payment_rewards_value_applied_balance_error)
                    else ->
                        getString(R.string.payment_rewards_value_applied_invalid_error)
                }
            )
        }

        currentView?.appliedBalanceStatusLabel?.let {
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.payment_error))
        }

        currentView?.appliedBalanceStatusLabel?.visibility = View.VISIBLE
    }

    private fun hideErrorLabel() {
        currentView?.appliedBalanceStatusLabel?.visibility = View.GONE
    }

    private fun getFormattedErrorMessage(message: String): SpannableString {
        // A missing balance or remaining amount counts as 0.0.
        val balance = rewardsCardEntryViewModel.appliedCardBalance.value?.balance ?: 0.0
        val amountLeft = paymentViewModel.remainingAmountToPay().value ?: 0.0
        // The message is a format string filled with the smaller of the remaining amount and the
        // balance. For example, a balance of 40 with 25 left inserts 25.0.
        val errorMessage = String.format(
            message,
            amountLeft.coerceAtMost(balance)
        )
        val spannable = SpannableString(errorMessage)
        // Only the part of the formatted message from its first line break to the end is bold.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            errorMessage.indexOf("\n", 0, false),
            errorMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    private fun inject() {
        // The entry view model is scoped to this fragment, while PaymentViewModel is scoped to the
        // activity, so it holds the same order state as other screens in that activity.
        rewardsCardEntryViewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(RewardsCardEntryViewModel::class.java)

        paymentViewModel = ViewModelProviders
            .of(requireActivity(), payViewModelFactory)
            .get(PaymentViewModel::class.java)

        // When editing, the original applied amount is kept for onBackPressed, and the view model
        // is seeded with the card and the security code flag.
        cardToEdit?.let {
            originalAmountOnCard = it.appliedAmount
            rewardsCardEntryViewModel.setCardToEdit(it, displaySecCode)
        }
    }

    /**
     * The token is matched against the order's stored value cards first and then the wallet cards.
     * A null list counts as no match.
     */
    private fun isCardInWalletOrOrder(token: String): Boolean =
        paymentViewModel.getDisplayStoredValue().value?.toMutableList()?.let{
            isCardInList(it, token)
        } == true || paymentViewModel.getWalletCards().value?.let{
            isCardInList(it.toMutableList(), token)
        } == true

    override fun getAnalyticsPageName(): String = "ignore"

    /**
     * In edit mode, the applied amount is reset to its original value, reported to the host and
     * revalidated. In add mode, the pending card is invalidated. The method returns false in every
     * case.
     */
    override fun onBackPressed(): Boolean {
        if (rewardsCardEntryViewModel.isEditMode) {
            rewardsCardEntryViewModel.appliedCardBalance.value?.let {
                it.appliedAmount = originalAmountOnCard
                rewardsCardEventListener.onAppliedAmountChange(it)
                paymentViewModel.validateStoredValueCard(it)
            }
        }
        else {
            rewardsCardEntryViewModel.appliedCardBalance.value?.let {
                    paymentViewModel.invalidateStoredValueCard(it)
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class creates the binding; its returned view is ignored, and the root of the
        // binding kept in currentView is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        currentView = binding
        return currentView?.root
    }

    companion object {
        /**
         * Only the flow key is declared here; the other argument keys are referenced without being
         * declared in this class.
         */
        private const val FLOW_KEY = "FLOW_KEY"
    }

    /**
     * The flow picks the remove button text and visibility, the header, whether save-to-profile
     * appears, whether removal goes through the wallet, and a flag passed when the tile is built.
     */
    enum class Flow {
        EDIT_FROM_WALLET,
        EDIT_FROM_PAYMENT_DETAILS,
        ADD_NEW_CARD_TO_ORDER,
        ADD_SAVED_CARD_TO_ORDER
    }

    /**
     * Hosts must implement this interface, as enforced in onActivityCreated. Only onLoading has a
     * default empty body, so hosts may leave it out.
     */
    interface RewardsCardEventListener : DpayListener{
        fun addStoredValueEvent(card: DisplayCard?)

        fun navigateBack()

        fun navigateToAddBackupPayment(
            pendingNewRewardsCard: DisplayCard,
            title: String
        )

        fun onAppliedAmountChange(card: DisplayCard)

        fun navigateToPaymentCompactFromAddRewardsCardAndCleanStack()

        fun navigateToWalletFromAddRewardsCard(
            pendingNewRewardsCard: DisplayCard,
            title: String,
            walletHeader: String
        )

        fun onLoading(loading: Boolean) {}

        fun updatePaymentHeader(paymentHeader: String)

        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String, String>)
    }
}
