/*
 * Runs the compact gift card entry screen: the user types a card number, then its EAN security
 * code, then adjusts the amount to apply. When the number field loses focus, a valid number is
 * sent to viewModel.getTokenizedCard. When the EAN field loses focus, a valid code triggers
 * viewModel.getCardBalanceWithSecCode. The LiveData results are observed in onCreateView and drive
 * the field errors, the stored value tile, the balance label and the save button. Saving emits
 * cardToSave, which is forwarded to the parent's addStoredValueEvent. GiftCardsEntryViewModel
 * belongs to this fragment, while PaymentViewModel is scoped to the activity and shared with the
 * parent flow.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.PasswordTransformationMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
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
import com.evtetec.wdpro.paymentsui.utils.getEanErrorMessage
import com.evtetec.wdpro.paymentsui.utils.howManyOfWhatType
import com.evtetec.wdpro.paymentsui.utils.isNotPositive
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsInvalidInput
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionWithPaymentPromptMessage
import com.evtetec.wdpro.paymentsui.view.StoredValueTileView
import com.evtetec.wdpro.paymentsui.viewmodel.GiftCardsEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Fragment allowing the user to enter a stored value
 */

@Instrumented
class AddEditGiftCardCompactFragment() : AddEditSVCardCompactFragment(null), OnBackPressedListener {
    constructor(
        displaySecCode: Boolean?,
        iconUrl: String,
        cardToEdit: DisplayCard? = null
    ) : this() {
        // Kept in the arguments, which the framework hands to the fragment it recreates; the base
        // class's onCreate reads the security code flag back.
        arguments = Bundle().apply {
            putSerializable(DISPLAY_SEC_CODE_KEY, displaySecCode)
            putString(ICON_URL_KEY, iconUrl)
            putSerializable(CARD_TO_EDIT_KEY, cardToEdit)
        }
    }
    /**
     * Read from the arguments on every access, so it is still available after recreation; a
     * missing key gives an empty string instead of null.
     */
    private val iconUrl get() = requireArguments().getString(ICON_URL_KEY).orEmpty()
    /**
     * A null value means add mode. A card here drives the remove button's visibility, the
     * viewModel's edit state and the amount that onBackPressed restores.
     */
    private val cardToEdit get() = requireArguments().getSerializable(CARD_TO_EDIT_KEY) as DisplayCard?

    override fun getAnalyticsPageName() = "ignore"
    /**
     * Handed to the stored value tile through loadStoredValueData; the tile reports amount edits,
     * validation and errors back through these callbacks.
     */
    private val storedValueSummaryViewListener = object : StoredValueTileView.StoredValueTileViewListener {
        // Revalidates the card in the shared PaymentViewModel, then refreshes the save button and
        // the balance label, which read the remaining amount that the shared model holds.
        override fun onAppliedAmountEntered(card: DisplayCard) {
            paymentViewModel.validateStoredValueCard(card)
            viewModel.updateSaveButtonStatus()
            adjustRemainingBalanceLabel()
        }

        // Marks the form as edited and passes the validated amount up so the parent can update its
        // totals.
        override fun onAppliedAmountValidated(card: DisplayCard) {
            viewModel.touched = true
            giftCardEventListener.onAppliedAmountChange(card)
        }

        // Shows the formatted error under the tile and blocks saving until a later amount passes
        // validation.
        override fun onAppliedAmountError(card: DisplayCard, message: String) {
            showErrorLabel(message)
            viewModel.disableSaveButton()
        }
    }
    /**
     * A snapshot of the edited card's applied amount, taken in onCreate; it stays 0.0 in add mode,
     * where onBackPressed never reads it.
     */
    private var originalAmountOnCard: Double = 0.0

    /**
     * Implemented by the parent fragment; onLoading has an empty default, so implementers may
     * ignore loading changes.
     */
    interface GiftCardEventListener : DpayListener {
        fun addStoredValueEvent(card: DisplayCard?)
        fun onAppliedAmountChange(card: DisplayCard)
        fun navigateBack()
        fun onLoading(loading: Boolean) {}
        fun trackAction(
            event: PaymentsAnalyticsEvent,
            contextMap: Map<String, String>
        )
        fun updatePaymentHeader(title: String)
    }

    /**
     * Assigned in onAttach from the parent fragment, and used by every observer and click handler
     * in this class.
     */
    private lateinit var giftCardEventListener: GiftCardEventListener
    private lateinit var viewModel: GiftCardsEntryViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * Set in onCreateView from the base class binding; the label helpers reach views only through
     * it and do nothing while it is null.
     */
    private var currentView: FragmentAddEditSvCompactCardBinding? = null

    /**
     * The parent fragment must implement GiftCardEventListener, otherwise attaching throws; the
     * host activity is never used as the listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val listener = parentFragment
        if (listener != null) {
            if (listener !is GiftCardEventListener) {
                throw RuntimeException("$context must implement giftCardEventListener")
            }
            giftCardEventListener = listener
        }
    }

    /**
     * In edit mode, puts the original applied amount back, tells the parent and revalidates, so
     * backing out discards unsaved edits. In add mode, the card entered so far is invalidated in
     * the shared model. The method always returns false.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.isEditMode) {
            viewModel.appliedCardBalance.value?.let {
                it.appliedAmount = originalAmountOnCard
                giftCardEventListener.onAppliedAmountChange(it)
                paymentViewModel.validateStoredValueCard(it)
            }
        } else {
            viewModel.appliedCardBalance.value?.let {
                paymentViewModel.invalidateStoredValueCard(it)
            }
        }
        return false
    }

    /**
     * super.onCreate runs first because the base class reads displaySecCode there, and
     * setCardToEdit below needs that flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the entry state lives only as long as this screen.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GiftCardsEntryViewModel::class.java)
        // Scoped to the activity, so the wallet, order totals and stored value cards are the ones
        // the rest of the payment flow sees.
        paymentViewModel = ViewModelProvider(
            requireActivity(),
            payViewModelFactory
        ).get(PaymentViewModel::class.java)
        viewModel.iconUrl = iconUrl
        cardToEdit?.let {
            originalAmountOnCard = it.appliedAmount
            viewModel.setCardToEdit(it, displaySecCode)
        }
    }

    /**
     * Relies on super.onCreateView to create binding; if binding is null, nothing is wired and
     * null is returned. Every observer uses viewLifecycleOwner, so it detaches when the view is
     * destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogInstrumentation.d("AddEditGCFrag", AddEditGiftCardCompactFragment::class.java.name)
        super.onCreateView(inflater, container, savedInstanceState)
        currentView = binding?.apply {
            // Removal only makes sense for a card that is already applied, so the button is hidden
            // in add mode.
            removeCardButton.visibility = if (cardToEdit == null) View.GONE else View.VISIBLE
            svCardNumberField.validators.add(viewModel.giftCardValidator)
            svSecurityCodeField.validators.add(viewModel.securityCodeValidator)
            viewModel.isLoading.observe(viewLifecycleOwner, Observer
            {
                giftCardEventListener.onLoading(it)
            })

            // Skips label updates until the payment session is loaded and readyStatus has a value,
            // because the label reads card lists and totals from that session.
            paymentViewModel.remainingAmountToPay().observe(viewLifecycleOwner, Observer {
                if (paymentViewModel.isSessionLoaded &&
                    paymentViewModel.readyStatus.value != null) {
                    adjustRemainingBalanceLabel()
                }
            })

            // The save event is what finally hands the card to the parent; the analytics run first
            // so they read the status label before the parent acts.
            viewModel.cardToSave.observe(viewLifecycleOwner, EventObserver{
                reportSaveBtnAnalytic()
                giftCardEventListener.addStoredValueEvent(it)
            })
            viewModel.saveButtonEnabled.observe(viewLifecycleOwner, Observer {
                svSavePaymentCard.isEnabled = it == true
            })
            viewModel.shouldLockRadios.observe(viewLifecycleOwner, Observer {
                // not using this
            })
            // Every tokenization failure shows the same card number error and records the same
            // analytics code. The parent's error dialog is skipped only when the backend code is
            // "400", which leaves just the inline error.
            viewModel.tokenizeError.observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (viewModel.paymentErrorCodeFromBackend != "400") {
                        giftCardEventListener.onError("", "", it)
                    }
                    trackAnalyticsInvalidInput(
                        analyticsContextMap,
                        "GC",
                        context?.getString(R.string.payment_card_num_error),
                        "GiftRewardCard",
                        "400",
                        analyticsHelper)
                    svCardNumberField.helperText = context?.getString(R.string.payment_card_num_error)
                    val contextMap = mutableMapOf<String, Any>()
                    contextMap["ERROR"] = it
                    crashHelper.recordCustomEvent("Failed to Tokenize GC", "Tokenize failure", contextMap)
                    svCardNumberField.setErrorMessage(context?.getString(R.string.payment_card_num_error))
                    svCardNumberField.showNotValid(true)
                }
            })
            // The branches are checked in order: "declined" maps to 602, "inactive-account" to
            // 603, a non-positive card amount to 601, and "system-failure" or anything else uses
            // the backend code. For example, a declined card with amount 0 is reported as 602. If
            // errorCard is null, no branch runs and the field is marked invalid with a null
            // message.
            viewModel.cardBalanceError.observe(viewLifecycleOwner, Observer {
                it?.let {
                    var errorMessgae: String? = null
                    viewModel.errorCard?.let { cardPair ->
                        if (it.message == "declined") {
                            trackAnalyticsInvalidInput(
                                analyticsContextMap,
                                "GC",
                                context?.getString(R.string.payment_balance_lookup_error),
                                "GiftRewardCard",
                                "602",
                                analyticsHelper
                            )
                            errorMessgae = context?.getString(R.string.payment_balance_lookup_error)
                        } else if (it.message == "inactive-account") {
                            trackAnalyticsInvalidInput(
                                analyticsContextMap,
                                "GC",
                                context?.getString(R.string.payment_invalid_card_balance),
                                "GiftRewardCard",
                                "603",
                                analyticsHelper
                            )
                            errorMessgae = context?.getString(R.string.payment_invalid_card_balance)
                        } else if (cardPair.value.amount != null && isNotPositive(cardPair.value.amount)) {
                            trackAnalyticsInvalidInput(
                                analyticsContextMap,
                                "GC",
                                context?.getString(R.string.payment_zero_dollar_error),
                                "GiftRewardCard",
                                "601",
                                analyticsHelper
                            )
                            errorMessgae = context?.getString(R.string.payment_zero_dollar_error)
                        } else if (it.message == "system-failure") {
                            trackAnalyticsInvalidInput(
                                analyticsContextMap,
                                "GC",
                                context?.getString(R.string.payment_balance_lookup_error),
                                "GiftRewardCard",
                                viewModel.paymentErrorCodeFromBackend,
                                analyticsHelper
                            )
                            errorMessgae = context?.getString(R.string.payment_balance_lookup_error)
                        } else {
                            trackAnalyticsInvalidInput(
                                analyticsContextMap,
                                "GC",
                                context?.getString(R.string.payment_balance_lookup_error),
                                "GiftRewardCard",
                                viewModel.paymentErrorCodeFromBackend,
                                analyticsHelper
                            )
                            errorMessgae = context?.getString(R.string.payment_balance_lookup_error)
                        }
                    }
                    val contextMap = mutableMapOf<String, Any>()
                    contextMap["ERROR"] = it
                    crashHelper.recordCustomEvent("Failed to get GC Balance", "Balance Inquiry failure", contextMap)
                    svCardNumberField.showNotValid(true, errorMessgae)
                }
            })

            viewModel.encryptedCardNumber.observe(viewLifecycleOwner, Observer {
                svCardNumberField.setText(it)
            })

            // First rejects a card already in the wallet or order, unless editing. Then, if no
            // positive amount is applied yet, it defaults to the smaller of the remaining total
            // and the card balance. For example, remaining 30 and balance 50 gives 30, and
            // remaining 80 and balance 50 gives 50. Remaining 0 gives 0 and is tracked as full
            // value. If the remaining value is null, the amount is left unchanged.
            viewModel.appliedCardBalance.observe(viewLifecycleOwner, Observer { newCard ->
                val card = newCard ?: return@Observer
                if (viewModel.isEditMode.not() &&
                    paymentViewModel.isCardInWalletOrOrder(card.details.cardToken)) {
                    // Recorded so the viewModel can account for duplicates; the save button is
                    // also disabled right away.
                    viewModel.isDuplicate = true
                    svCardNumberField.setErrorMessage(context?.getString(R.string.payment_duplicate_error))
                    svCardNumberField.showNotValid(true)
                    viewModel.disableSaveButton()
                    return@Observer
                }
                viewModel.isDuplicate = false
                svCardNumberField.helperText = null
                if (isNotPositive(card.appliedAmount)) {
                    paymentViewModel.remainingAmountToPay().value?.also { remaining ->
                        card.appliedAmount = if (remaining >= card.balance) card.balance else remaining
                        if (isNotPositive(remaining)) {
                            giftCardEventListener.trackAction(PaymentsAnalyticsEvent.giftcardfullvalue, emptyMap<String, String>())
                        } else {
                            giftCardEventListener.trackAction(PaymentsAnalyticsEvent.giftcardpartialvalue, emptyMap<String, String>())
                        }
                    }
                }

                if (viewModel.isEditMode) {
                    giftCardEventListener.updatePaymentHeader("Edit Gift Card Value")
                } else {
                    giftCardEventListener.updatePaymentHeader("Add Gift Card Value")
                }
                // card is non-null at this point, so the tile always receives exactly one entry.
                val tempList = listOfNotNull(card)
                loadStoredValueData(tempList, viewModel.iconUrl, storedValueSummaryViewListener)
                // A locked card shows the parent's error, and the remove button's handler is
                // replaced so it unlocks the card before removing it.
                if (card.isLocked) {
                    giftCardEventListener.onError(getString(R.string.payment_gift_card_locked_title), getString(R.string.payment_gift_card_locked_subtitle), null)
                    removeCardButton.setOnClickListener({
                        paymentViewModel.unlockGiftCard(card)
                        removeCardFromOrder()
                    })
                }
            })
            svSavePaymentCard.setOnClickListener {
                giftCardEventListener.trackAction(PaymentsAnalyticsEvent.SaveAddedCard, emptyMap<String, String>())
                saveStoredValueCard()
            }
            // The EAN is masked like a password, numeric and limited to 8 characters; the typeface
            // is set again because switching to a password transformation can change it.
            svSecurityCodeField.editText.let { editText ->
                with(editText) {
                    typeface = Typeface.DEFAULT
                    transformationMethod = PasswordTransformationMethod()
                    inputType = InputType.TYPE_CLASS_NUMBER
                    filters = arrayOf(InputFilter.LengthFilter(8))
                }
            }
            svSecurityCodeField.label = getString(R.string.payment_ean_label)
            svSecurityCodeField.setContentLabel(getString(R.string.payment_ean_label_content))
            // Content copy supplies the EAN error text when available; otherwise the bundled
            // string resource is used.
            svSecurityCodeField.setErrorMessage(CardValidator.contentCopyData?.getEanErrorMessage()
                ?: getString(R.string.payment_card_ean_error))
        }
        return currentView?.root
    }

    /**
     * Restores the security code typed before the view was rebuilt, then wires the focus handlers
     * that start tokenization and the balance lookup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentView?.apply {
            viewModel.securityCode?.let { svSecurityCodeField.setText(it) }
            removeCardButton.setOnClickListener {
                removeCardFromOrder()
            }
            // Whitespace is stripped before validation, so a number typed in spaced groups still
            // validates.
            svCardNumberField.addOnFocusChangeListener { _, hasFocus ->
                var cardNumber = (svCardNumberField.editText.text.toString()).replace("\\s".toRegex(), "")
                // Gaining focus clears both fields, because a new number makes the earlier EAN and
                // balance meaningless.
                if (hasFocus) {
                    KeyboardUtil.showKeyboard(svCardNumberField.editText)
                    svCardNumberField.clear()
                    svSecurityCodeField.clear()
                    clearFloatingLabel(svCardNumberField)
                } else {
                    val validCardNumber = CardValidator.validateSvCardNumber(cardNumber)
                    if (validCardNumber.not()) {
                        svCardNumberField.setHelperText(context?.getString(R.string.payment_card_num_error))
                        svCardNumberField.showNotValid(true)
                    } else {
                        giftCardEventListener.trackAction(PaymentsAnalyticsEvent.SaveAddedGiftCard, emptyMap<String, String>())
                        cardNumber = (svCardNumberField.editText.text.toString()).replace("\\s".toRegex(), "")
                        // A null displaySecCode is treated as false.
                        viewModel.getTokenizedCard(cardNumber, CardTypeEnum.GIFT_CARD, displaySecCode == true)
                    }
                }
            }
            // Gaining focus clears only the EAN field; losing focus with a valid EAN starts the
            // balance lookup, whose result arrives through appliedCardBalance or cardBalanceError.
            svSecurityCodeField.addOnFocusChangeListener { _, hasFocus ->
                val eanNumber = (svSecurityCodeField.editText.text.toString()).replace("\\s".toRegex(), "")
                if (hasFocus) {
                    KeyboardUtil.showKeyboard(svSecurityCodeField.editText)
                    svSecurityCodeField.clear()
                    clearFloatingLabel(svSecurityCodeField)
                } else {
                    if (!CardValidator.validateGiftCardEan(eanNumber)) {
                        svSecurityCodeField.setHelperText(requireContext().getString(R.string.payment_card_ean_error))
                        svSecurityCodeField.showNotValid(true)
                    } else {
                        viewModel.getCardBalanceWithSecCode(svSecurityCodeField.editText.text.toString())
                    }
                }
            }
            // Keeps viewModel.securityCode current, which is what onViewCreated restores from when
            // the view is rebuilt.
            svSecurityCodeField.editText.afterTextChanged {
                viewModel.updateSecurityCode(it)
            }
            // In edit mode, the analytics event depends on whether the card being saved covers the
            // whole order total (full review) or only part of it (partial review).
            if (viewModel.isEditMode) {
                if (viewModel.cardToSave.value?.peekContent()?.appliedAmount == paymentViewModel.getOrderTotal()) {
                    giftCardEventListener.trackAction(PaymentsAnalyticsEvent.giftcardreviewpayment, emptyMap<String, String>())
                } else {
                    giftCardEventListener.trackAction(PaymentsAnalyticsEvent.giftcardreviewpaymentpartial, emptyMap<String, String>())
                }
            } else {
                giftCardEventListener.trackAction(PaymentsAnalyticsEvent.checkoutpaymentaddgiftcard, emptyMap<String, String>())
            }

        }
        // LiveData delivers appliedCardBalance once the view is started, so its observer later
        // replaces this header with the Add or Edit value title.
        giftCardEventListener.updatePaymentHeader("Add a Gift Card")
    }

    /**
     * A missing token is sent as an empty string; the parent then navigates away, so nothing else
     * on this screen runs afterwards.
     */
    private fun removeCardFromOrder() {
        giftCardEventListener.trackAction(PaymentsAnalyticsEvent.GiftCardDeleted, emptyMap<String, String>())
        paymentViewModel.removeStoredValueCard(viewModel.token ?: "")
        giftCardEventListener.navigateBack()
    }

    /**
     * The first matching branch wins. With no gift cards paying, the label is hidden. With a
     * positive remaining amount, that amount is shown. A fully covered order paid with credit
     * cards that are not required as backup asks the user to remove them and disables saving. Any
     * other case shows the applied total. For example, remaining 0 with one gift card and one
     * credit card, backup not required, gives the remove prompt.
     */
    private fun adjustRemainingBalanceLabel() {
        when {
            paymentViewModel.getPayWithSvCards().howManyOfWhatType(IssuerNameEnum.GC) == 0 -> {
                hideAppliedTotalLabel()
            }
            isNotPositive(paymentViewModel.remainingAmountToPay().value).not() -> {
                showRemainingBalanceLabel(paymentViewModel.remainingAmountToPay().value)
            }
            paymentViewModel.getDisplayCreditCards().value?.isNotEmpty() == true &&
                CardValidator.financialSettingsHelper.giftCardBackUpRequired.not() -> {
                showRemoveCardLabel()
                viewModel.disableSaveButton()
            }
            else -> {
                showAppliedTotalLabel(IssuerNameEnum.GC)
                viewModel.updateSaveButtonStatus()
            }
        }
    }

    /**
     * In edit mode the reviewed event is sent in addition to the full or partial event; each one
     * carries the current status label text.
     */
    private fun reportSaveBtnAnalytic() {
        if (viewModel.isEditMode) {
            analyticsTrackActionWithPaymentPromptMessage(mutableMapOf<String, String>(), PaymentsAnalyticsEvent.GiftCardPaymentReviewed, giftCardEventListener, binding?.appliedBalanceStatusLabel?.text?.toString())
        }
        // A remaining amount that is not positive means the gift cards cover the order, so the add
        // is tracked as full value.
        if (isNotPositive(paymentViewModel.remainingAmountToPay().value)) {
            analyticsTrackActionWithPaymentPromptMessage(mutableMapOf<String, String>(), PaymentsAnalyticsEvent.FullValueGiftCardAdded, giftCardEventListener, binding?.appliedBalanceStatusLabel?.text?.toString())
        } else {
            analyticsTrackActionWithPaymentPromptMessage(mutableMapOf<String, String>(), PaymentsAnalyticsEvent.PartialValueGiftCardAdded, giftCardEventListener, binding?.appliedBalanceStatusLabel?.text?.toString())
        }
    }

    private fun saveStoredValueCard() {
        viewModel.saveCard()
    }

    /**
     * message is a format string that receives the smaller of the remaining amount and the card
     * balance; for example, remaining 40 and balance 25 formats 25. The text from the first
     * newline of message to the end is bolded.
     */
    private fun showErrorLabel(message: String) {
        var formattedErrorLabel: String?
        currentView?.appliedBalanceStatusButton?.visibility = View.GONE
        // Runs before the remaining amount is read, so the formatted value matches the current
        // balance split.
        paymentViewModel.adjustRemainingBalance()
        formattedErrorLabel = String.format(
            message,
            if (paymentViewModel.remainingAmountToPay().value ?: 0.0 > viewModel.appliedCardBalance.value?.balance ?: 0.0) {
                viewModel.appliedCardBalance.value?.balance ?: 0.0
            } else {
                paymentViewModel.remainingAmountToPay().value ?: 0.0
            })

        currentView?.appliedBalanceStatusLabel?.let {
            with(it) {
                // find a way to make this less fragile.
                val bodyIndex = message.indexOf("\n")
                visibility = View.VISIBLE
                val spannableString = SpannableString(formattedErrorLabel)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    bodyIndex, formattedErrorLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setText(spannableString, TextView.BufferType.SPANNABLE)
                setTextColor(resources.getColor(R.color.payment_error))

                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows an underlined action that removes every credit card from the shared model, then
     * rechecks whether saving is allowed, plus an explanatory label in the dark label color.
     */
    private fun showRemoveCardLabel() {
        currentView?.appliedBalanceStatusButton?.let {
            with(it) {
                visibility = View.VISIBLE
                val spannableString = SpannableString(resources.getString(R.string.payment_remove_credit_card_button))
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                setText(spannableString, TextView.BufferType.SPANNABLE)
                setOnClickListener {
                    paymentViewModel.removeCreditCards()
                    viewModel.updateSaveButtonStatus()
                }
            }
        }
        currentView?.appliedBalanceStatusLabel?.let {
            with(it) {
                text = context?.getString(R.string.payment_remove_credit_card_label)
                setTextColor(resources.getColor(R.color.payment_dark_label))
                visibility = View.VISIBLE
            }
        }
    }
}
