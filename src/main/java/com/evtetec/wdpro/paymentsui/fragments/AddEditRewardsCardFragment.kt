/*
 * Collects a rewards card number and security code, hands them to an activity-scoped
 * RewardsCardEntryViewModel for tokenizing and balance lookup, and reports the outcome to its
 * parent fragment through OnNewRewardsCardEvent. onAttach binds the parent as the listener,
 * onCreate fetches the view model, onCreateView attaches validators and LiveData observers that
 * update error labels, analytics and the parent, and onViewCreated adds the focus listeners that
 * start the view model's work. Losing focus on the card number field starts tokenizing. Losing
 * focus on the security code field starts the balance lookup. Their results come back through the
 * observers, and saveCard ends with the parent receiving the finished card.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.R
import com.evtetec.wdpro.databinding.FragmentAddEditSvCardBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.service.DpayAnalyticsService
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.afterTextChanged
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionWithGenericLinkCatGiftCard
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.getDuplicateCardLabel
import com.evtetec.wdpro.paymentsui.utils.isNotPositive
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsInvalidInput
import com.evtetec.wdpro.paymentsui.viewmodel.RewardsCardEntryViewModel
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class AddEditRewardsCardFragment() : AddEditSVCardFragment(null, CardTypeEnum.REWARDS_CARD, null) {
    constructor(
            displaySecCode: Boolean?,
            iconUrl: String,
            analyticsService: Class<DpayAnalyticsService>?
    ) : this() {
        // Kept in the arguments, which the framework hands to the fragment it recreates; the base
        // class's onCreate reads the security code flag and the analytics service back.
        arguments = Bundle().apply {
            putSerializable(DISPLAY_SEC_CODE_KEY, displaySecCode)
            putString(ICON_URL_KEY, iconUrl)
            putSerializable(ANALYTICS_SERVICE_KEY, analyticsService)
        }
    }
    /**
     * Read from the arguments on each access; a missing key gives an empty string, while
     * requireArguments throws if no bundle was ever set.
     */
    private val iconUrl get() = requireArguments().getString(ICON_URL_KEY).orEmpty()

    /**
     * Holds the base class's binding once onCreateView has run; until then it is null and every
     * currentView?.let block is skipped.
     */
    private var currentView : FragmentAddEditSvCardBinding? = null
    private lateinit var viewModel : RewardsCardEntryViewModel
    /**
     * Assigned only in onAttach when a parent fragment exists; every observer and focus listener
     * below calls through it.
     */
    lateinit var onNewRewardsCardEvent: OnNewRewardsCardEvent

    override fun getAnalyticsPageName(): String =
        "ignore"

    interface OnNewRewardsCardEvent {
        fun addStoredValueEvent(card : DisplayCard)
        fun readyToAdd(isReady: Boolean)
        /**
         * This fragment calls it with one argument, so showDeleteWarning always takes its default
         * of true from here.
         */
        fun shouldLockRewardsRadio(shoudLock: Boolean?, showDeleteWarning:Boolean = true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check applies only when the fragment sits inside a parent fragment; a parent that
        // does not implement the interface fails the attach with a RuntimeException.
        parentFragment?.let {
            if (it is OnNewRewardsCardEvent){
                onNewRewardsCardEvent = it
            } else {
                throw RuntimeException("$context must implement OnNewRewardsCardEvent")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity means the same view model instance outlives this fragment's view
        // and instance, which is why the security code can be restored in onViewCreated.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(RewardsCardEntryViewModel::class.java)
        // Stored on the view model so the appliedCardBalance observer can pass it to
        // loadStoredValueData.
        viewModel.iconUrl = iconUrl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogInstrumentation.d("AddEditRCFrag", AddEditRewardsCardFragment::class.java.name)
        // The base call has to come first because it fills binding, which is captured right after.
        super.onCreateView(inflater, container, savedInstanceState)
        currentView = binding

        currentView?.let {
            it.svCardNumberField.validators.add(viewModel.rewardsCardValidator)
            it.svSecurityCodeField.validators.add(viewModel.securityCodeValidator)

            // When save-to-profile is checked, the card's details are marked for saving to the
            // profile and copy the issuer, display number and current terms before the card goes
            // to the parent; when it is unchecked the card is forwarded unchanged.
            viewModel.cardToSave.observe(viewLifecycleOwner, EventObserver { card ->
                if (it.svSaveCardToProfile.isChecked) {
                    card.details.walletEdit = false
                    card.details.saveToProfile = true
                    card.details.issuer = card.issuer
                    card.details.cardDisplayNumber = card.displayNumber
                    card.details.terms = CardValidator.currentTermsObj
                }

                onNewRewardsCardEvent.addStoredValueEvent(card)
            })

            // Null readiness values are dropped instead of being forwarded.
            viewModel.readyToAdd.observe(viewLifecycleOwner) { isReady ->
                isReady?.let { ready ->
                    onNewRewardsCardEvent.readyToAdd(ready)
                }
            }

            viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
                it.loadingSvCardSpinner.visibility = when (isLoading) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }

            // On a tokenizing failure the label is made visible without new text, so it keeps
            // whatever message was last set on it; the analytics code here is "400".
            viewModel.tokenizeError.observe(viewLifecycleOwner) { err ->
                err?.let { error: Throwable ->
                    aService?.let { service ->
                        analyticsContextMap.trackAnalyticsInvalidInput("RC",
                                context?.getString(R.string.payment_card_num_error), "GiftRewardCard", "400",
                                service)
                    }
                    val data = mapOf(Pair(
                            "ERROR", error
                    ))
                    crashHelper.recordCustomEvent("Failed to Tokenize RC", "Tokenize failure", data)
                    it.svCardNumberField.showNotValid(true)
                    it.storedValueInputErrorLabel.visibility = View.VISIBLE
                }
            }

            // The branch is chosen by the error message first and then by balance, each with its
            // own analytics code. For example, a "declined" error on a card with a zero balance
            // logs 602, not 601, because the message is tested first. Without an errorCard the
            // text stays unchanged, but the field is still marked invalid.
            viewModel.cardBalanceError.observe(viewLifecycleOwner) { err ->
                err?.let { error: Throwable ->
                    viewModel.errorCard?.let { errorCard ->
                        if (error.message == "declined") {
                            aService?.let { service ->
                                analyticsContextMap.trackAnalyticsInvalidInput("RC",
                                        context?.getString(R.string.payment_balance_lookup_error), "GiftRewardCard", "602",
                                        service)
                            }

                            it.storedValueInputErrorLabel.text = context?.getString(R.string.payment_balance_lookup_error)
                            it.svCardInputLayout.contentDescription = context?.getString(R.string.payment_balance_lookup_error_content)
                        } else if (error.message == "inactive-account") {
                            aService?.let { service ->
                                analyticsContextMap.trackAnalyticsInvalidInput("RC",
                                        context?.getString(R.string.payment_invalid_card_balance), "GiftRewardCard", "603",
                                        service)
                            }
                            it.storedValueInputErrorLabel.text = context?.getString(R.string.payment_invalid_card_balance)
                            it.svCardInputLayout.contentDescription = context?.getString(R.string.payment_invalid_card_balance_content)
                        } else if (errorCard.value.amount.isNotPositive()) {
                            aService?.let { service ->
                                analyticsContextMap.trackAnalyticsInvalidInput("RC",
                                        context?.getString(R.string.payment_zero_dollar_error), "GiftRewardCard", "601",
                                        service)
                            }
                            it.storedValueInputErrorLabel.text = context?.getString(R.string.payment_zero_dollar_error)
                            it.svCardInputLayout.contentDescription = context?.getString(R.string.payment_zero_dollar_error_content)
                        } else {
                            // Any other failure reports the error code the view model holds from
                            // the backend instead of a fixed one.
                            aService?.let { service ->
                                analyticsContextMap.trackAnalyticsInvalidInput("RC",
                                        context?.getString(R.string.payment_balance_lookup_error), "GiftRewardCard",
                                        viewModel.paymentErrorCodeFromBackend,
                                        service)
                            }

                            it.storedValueInputErrorLabel.text = context?.getString(R.string.payment_balance_lookup_error)
                            it.svCardInputLayout.contentDescription = context?.getString(R.string.payment_balance_lookup_error_content)
                        }
                    }

                    // Recorded for every balance error, whether or not an errorCard was present.
                    val data = mapOf(Pair(
                            "ERROR", error
                    ))
                    crashHelper.recordCustomEvent("Failed to get RC Balance", "Balance Inquiry failure", data)
                    it.svCardNumberField.showNotValid(true)
                    it.storedValueInputErrorLabel.visibility = View.VISIBLE
                }
            }

            viewModel.encryptedCardNumber.observe(viewLifecycleOwner) { cardNumber ->
                it.svCardNumberField.setText(cardNumber)
                // A null token is checked as an empty string; the result is kept on the view model
                // so the card number focus listener can skip tokenizing a duplicate.
                val isDuplicate = payViewModel.isCardInWalletOrOrder(viewModel.token ?: "")
                viewModel.isDuplicate = isDuplicate
                if (isDuplicate) {
                    // Prefers the label built from CardValidator.contentCopyData and falls back to
                    // the generic duplicate string when that data is null.
                    val errorText = CardValidator.contentCopyData?.run { getDuplicateCardLabel(this) }
                            ?: resources.getString(R.string.payment_duplicate_error)
                    //Force show error since the focus won't change
                    it.storedValueInputErrorLabel.text = errorText
                    it.svCardNumberField.showNotValid(true)
                    it.storedValueInputErrorLabel.visibility = View.VISIBLE
                }
            }

            // The duplicate check is repeated here because the wallet or order may have changed
            // since the card number came back.
            viewModel.appliedCardBalance.observe(viewLifecycleOwner) { newCardToSave ->
                val isDuplicate = payViewModel.isCardInWalletOrOrder(viewModel.token ?: "")
                viewModel.isDuplicate = isDuplicate
                if (!isDuplicate) {
                    // listOfNotNull turns a null balance result into an empty list instead of a
                    // list holding null.
                    loadStoredValueData(listOfNotNull(newCardToSave), viewModel.iconUrl)
                } else {
                    val errorText = CardValidator.contentCopyData?.run { getDuplicateCardLabel(this) }
                            ?: resources.getString(R.string.payment_duplicate_error)
                    it.storedValueInputErrorLabel.text = errorText
                    it.svCardNumberField.showNotValid(true)
                    it.storedValueInputErrorLabel.visibility = View.VISIBLE
                }
            }
            // The dialog is only built while an activity is present. Confirming clears the
            // displayed card, and either button logs its own analytics action.
            activity?.let { activity ->
                val deleteWarningDialog = DpayAlertDialog(activity)
                val title = activity.getString(R.string.payment_delete_sv_alert_title)
                deleteWarningDialog.setTitle(title)
                val message = activity.getString(R.string.payment_delete_sv_alert_message)
                deleteWarningDialog.setMessage(message)
                deleteWarningDialog.onClickPositiveBtn {
                    viewModel.clearDisplayCard()
                    aService?.let { service ->
                        analyticsContextMap.analyticsTrackActionWithGenericLinkCatGiftCard(
                                PaymentsAnalyticsEvent.DeleteCard, service)
                    }
                }
                deleteWarningDialog.onClickCancelBtn {
                    aService?.let { service ->
                        analyticsContextMap.analyticsTrackActionWithGenericLinkCatGiftCard(
                                PaymentsAnalyticsEvent.KeepCard, service)
                    }
                }
                deleteWarningDialog.createAlertDialog()
                // Kept in the base class's deleteWarning field, so this fragment never shows the
                // dialog directly.
                deleteWarning = deleteWarningDialog
            }

            // When isDrrcPresentInTheWallet reports true, the checkbox text switches to the
            // replace-existing wording.
            if (payViewModel.isDrrcPresentInTheWallet()) {
                it.svSaveCardToProfile.text = getString(R.string.payment_replace_existing_drrc)
            }
            it.svSaveCardToProfileHint.text = CardValidator.saveToProfileSubLabel
                ?: getString(R.string.payment_save_card_info)
            it.svSaveCardToProfileHint.visibility = View.VISIBLE
            it.svSaveCardToProfileDisclaimer.text = CardValidator.saveToProfileDisclaimer
                    ?: ""
            it.svSaveCardToProfileDisclaimer.visibility = View.VISIBLE
            // When the wallet is not shown, the layout keeps its default visibility. When it is
            // shown, a rewardsWalletLimit of 0 hides the layout; any other limit leaves it
            // visible, passes it through disableAllChildren(true) and hides the limit prompt.
            if (CardValidator.financialSettingsHelper.showWallet) {
                it.saveToProfileLayout.visibility = View.VISIBLE
                if (CardValidator.financialSettingsHelper.rewardsWalletLimit == 0) {
                    it.saveToProfileLayout.visibility = View.GONE
                } else {
                    it.saveToProfileLayout.disableAllChildren(true)
                    it.walletLimitPrompt.visibility = View.GONE
                }
            }
        }

        // Null when the base class produced no binding.
        return currentView?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentView?.let {
            //Subscribe to livedata
            viewModel.shouldLockRadios.observe(viewLifecycleOwner) { shouldLock ->
                onNewRewardsCardEvent.shouldLockRewardsRadio(shouldLock)
            }

            // Restores a code typed before the view was rebuilt, since updateSecurityCode keeps it
            // on the activity-scoped view model.
            viewModel.securityCode?.let { securityCode ->
                it.svSecurityCodeField.setText(securityCode)
            }

            //Set up listeners
            it.svCardNumberField.addOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    viewModel.isDuplicate = false
                    KeyboardUtil.showKeyboard(it.svCardNumberField.editText)
                    it.svCardNumberField.clear()
                    clearFloatingLabel(it.svSecurityCodeField)
                } else {
                    val input = it.svCardNumberField.editText?.text
                    input?.run {
                        if (this.isNotEmpty() && !viewModel.isDuplicate) {
                            viewModel.getTokenizedCard(this.replace(Regex("\\s"), ""), CardTypeEnum.REWARDS_CARD, displaySecCode == true)
                        } else {
                            // Also reached for a known duplicate, which replaces the duplicate
                            // message with the generic card number error.
                            it.storedValueInputErrorLabel.text = resources.getString(R.string.payment_card_num_error)
                            it.storedValueInputErrorLabel.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // On losing focus, a balance lookup runs only if the field has text and is visible;
            // otherwise the security code error label is shown.
            it.svSecurityCodeField.addOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    KeyboardUtil.showKeyboard(it.svSecurityCodeField.editText)
                    it.svSecurityCodeField.clear()
                    clearFloatingLabel(it.svSecurityCodeField)
                } else {
                    val input = it.svSecurityCodeField.editText.text
                    input?.run {
                        if (this.toString().isNotEmpty() && it.svSecurityCodeField.visibility == View.VISIBLE) {
                            viewModel.getCardBalanceWithSecCode(input.toString())
                        } else {
                            it.storedValueSecCodeErrorLabel.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Every edit is pushed to the view model, which is the value restored above when the
            // view is recreated.
            it.svSecurityCodeField.editText.run {
                this.afterTextChanged { text ->
                    viewModel.updateSecurityCode(text)
                }
            }
        }
    }

    /**
     * The saved card does not come back from this call; it arrives through the cardToSave
     * observer, which passes it to the parent.
     */
    fun saveCard() {
        viewModel.saveCard()
    }
}
