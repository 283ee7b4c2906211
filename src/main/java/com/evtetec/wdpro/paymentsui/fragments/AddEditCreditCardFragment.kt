/*
 * Shows and runs a credit card entry form: card number, expiry, security code, cardholder name,
 * billing address and phone. It fills the form from CreditCardEntryViewModel, pushes each edit
 * back into it, and reports results to an OnPaymentAddEditCreditNavigationListener resolved in
 * onAttach. The lifecycle sets the order: onAttach finds the listener, onCreate gets
 * activity-scoped view models unless loadData already did, and onCreateView inflates the binding
 * and, outside form-only mode, calls createView and showEditMode. onViewCreated then calls
 * viewCreated, in form-only mode only once a session arrives. createView installs filters,
 * validators and LiveData observers; viewCreated writes stored values into the fields and attaches
 * text, focus and key listeners. A card scan result reloads the view model and calls viewCreated
 * with loadingFomCamera set, which skips adding listeners a second time.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.R
import com.evtetec.wdpro.support.input.validation.AbstractValidator
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentAddEditCreditCardBinding
import com.evtetec.wdpro.payments.models.Session
import com.evtetec.wdpro.payments.models.SubContent.Country
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DpayAlertDialog
import com.evtetec.wdpro.paymentsui.utils.PhoneValidator
import com.evtetec.wdpro.paymentsui.utils.UsCanadaPhoneValidator
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionFloatLabelTextField
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.microblink.blinkcard.entities.recognizers.RecognizerBundle
import com.microblink.blinkcard.entities.recognizers.blinkcard.BlinkCardRecognizer
import com.newrelic.agent.android.instrumentation.Instrumented
import scan.ScanSettings
import java.util.Locale
import javax.inject.Inject
import android.graphics.Typeface
import android.text.method.PasswordTransformationMethod
import com.evtetec.wdpro.paymentsui.utils.applyFlagsForProcessing
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.getWalletLogo
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionInternationalPhoneNumberPicker
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionPickerTextField
import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.payments.models.SubContent.State
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.utils.getDuplicateCardLabel
import com.evtetec.wdpro.paymentsui.utils.isCardInWalletOrOrder
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionAbstractFloatLabelTextField
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionContentAwareTextField
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.LinkedHashMap
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.payments.models.Guest
import com.evtetec.wdpro.payments.models.ProcessedCards
import com.evtetec.wdpro.paymentsui.model.DpayDeclineError
import com.evtetec.wdpro.paymentsui.utils.getDeclinedCardError
import com.evtetec.wdpro.paymentsui.utils.getSuggestedErrorMessage
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsPurchase
import com.evtetec.wdpro.paymentsui.utils.trackAnalyticsUnsuccessfulPayment
import app.scan.ActivityLauncher
import java.util.ArrayList
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import com.evtetec.wdpro.paymentsui.utils.getCardNameFromIssuer
import android.telephony.PhoneNumberUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.evtetec.wdpro.paymentsui.utils.afterTextChanged
import com.evtetec.wdpro.paymentsui.utils.cannotAddCCToWallet
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.getWalletMergeLabel
import android.widget.CompoundButton
import android.widget.TextView
import com.evtetec.wdpro.support.international_phone_numbers.UICountry
import com.evtetec.wdpro.support.util.KeyboardUtil
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import com.evtetec.wdpro.payments.models.CardDetails
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.model.BasicCardDetails
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.PaymentsAlerts
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionInCategory
import com.evtetec.wdpro.paymentsui.utils.analyticsTrackActionWithLinkCatModify
import com.evtetec.wdpro.paymentsui.utils.getCreditContentByKey
import com.microblink.blinkcard.entities.recognizers.Recognizer

/**
 * The constructor arguments seed session and formOnly. With displayFormOnly true the save button
 * is hidden, a valid form saves itself through onFormValidChanged, and the view is built only
 * after the payment view model's session LiveData emits.
 */
@Instrumented
class AddEditCreditCardFragment(
        sessionGiven: Session? = null,
        displayFormOnly: Boolean = false) : BaseFragment() {

    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroyView, so every
     * use goes through the nullable getter and does nothing once the view is gone.
     */
    private var _binding: FragmentAddEditCreditCardBinding? = null

    /**
     * The phone formatter attached to creditPhoneNumberField. createView assigns it first, and
     * every later replacement removes the old watcher before adding the new one, so only one
     * formatter edits the text at a time.
     */
    private lateinit var activePhoneFormatter: PhoneNumberFormattingTextWatcher

    /**
     * Visibility to restore on scanCardImage, either VISIBLE or GONE as set by
     * checkMicroBlinkCompat. It is reapplied when the issuer clears, when tokenizing fails or when
     * the card number field gains focus.
     */
    private var cameraVisibility: Int = 0

    /**
     * True when the last key-down on the expiry field was DEL. exprTextWatcher reads it to choose
     * between adding a slash and removing one.
     */
    private var dateKeyDel: Boolean = false

    /**
     * Created by showEditMode only when the view model is in edit mode. Everywhere else it stays
     * null and its uses are skipped through safe calls.
     */
    private var deleteConfirmationAlertDialog: DpayAlertDialog? = null

    /**
     * Three states: null until a compatibility check produces a result, then true or false. It
     * stays null when payViewModel is null, which lets onScanClick run the check again on the next
     * tap.
     */
    private var enableMicroBlink: Boolean? = null

    /**
     * Set only by loadData. When true, createView observes cardToSave, so loadData must run before
     * the view is created for this to take effect.
     */
    private var inLineView: Boolean = false

    /**
     * Recognizer whose result onActivityResult reads after loadFromIntent fills the bundle that
     * wraps it. Both are built in launchMicroBlinkActivity, or rebuilt in onActivityResult if this
     * instance never started a scan.
     */
    private lateinit var mRecognizer: BlinkCardRecognizer

    /**
     * Bundle wrapping mRecognizer. It is passed to ScanSettings when launching and filled from the
     * returned Intent afterwards.
     */
    private lateinit var mRecognizerBundle: RecognizerBundle

    /**
     * Resolved in onAttach from the parent fragment or the activity. Every outward event (save,
     * removal, readiness, session state, analytics) goes through it.
     */
    lateinit var onPaymentAddEditCreditNavigationListener: OnPaymentAddEditCreditNavigationListener

    /**
     * Activity-scoped payment view model, set in loadData or onCreate. It is nullable, so wallet,
     * session and card-processing calls are all guarded.
     */
    private var payViewModel: PaymentViewModel? = null

    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory

    /**
     * Set after exprTextWatcher removes a trailing slash, so the watcher call triggered by its own
     * setText makes no further edits. The expiry key listener resets it on the next key-down.
     */
    private var removingSlash: Boolean = false

    /**
     * Scan settings built for each launch in launchMicroBlinkActivity (help and sound off, custom
     * style).
     */
    private lateinit var settings: ScanSettings

    /**
     * May be set early by loadData. onCreate creates it only when it is still uninitialized, so a
     * view model passed in through loadData is kept.
     */
    lateinit var viewModel: CreditCardEntryViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Starts from the constructor argument. In form-only mode the session observer in onCreateView
     * overwrites it with each loaded session.
     */
    private var session: Session? = sessionGiven

    /**
     * Switches between the standalone form with its own save button and the embedded form, which
     * is driven by session LiveData and saves when valid.
     */
    private var formOnly: Boolean = displayFormOnly

    /**
     * Ordered map handed to every analytics helper as context. Nothing in this class adds entries
     * to it.
     */
    private var analyticsContextMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * Filter and validator instances shared by every setup path. The two phone validators get
     * their error messages in createView and are reused when the phone country changes.
     */
    private val nameFilter = NameInputFilter()
    private val cityFilter = CityFilter()
    private val usCanPhoneValidator = UsCanadaPhoneValidator()
    private val phoneValidator = PhoneValidator()

    /**
     * Puts a space after the third character of a Canadian postal code. Typing "K1A0" gives length
     * 4 with no space, so a space is inserted at index 3 to give "K1A 0". The insert fires this
     * watcher again, but the text now contains a space, so it stops. changeAddressCountry attaches
     * it only for Canada and removes it on every country change.
     */
    private val canadaPostalCodeFormatter = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            if (text.length > 3) {
                if (!(text.contains(" "))) {
                    // Edits the field's current text through binding, so nothing happens once the
                    // view is destroyed.
                    binding?.creditPostalCodeField?.editText?.text?.insert(3, " ")
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Unused method
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Unused method
        }
    }

    private val zipCodeFilter = ZipCodeFilter()
    private val phoneNumberFilter = PhoneNumberFilter()

    /**
     * Fallback save path used by the inline cardToSave observer when there is no payment view
     * model: hands the card straight to the listener.
     */
    private fun addCreditCard(card: DisplayCard) {
        onPaymentAddEditCreditNavigationListener.onSaveCreditCard(card)
    }

    /**
     * Reconfigures the billing address section for a newly chosen country. It clears the address
     * fields without showing errors, resets the postal code rules for that country, then reloads
     * the state or province control. CardValidator is told the country first, so later validation
     * uses that country.
     */
    private fun changeAddressCountry(country: Country) {
        binding?.run {
            CardValidator.setCountry(country)
            clearFloatingLabel(creditAddressLineOneField)
            clearFloatingLabel(creditAddressLineTwoField)
            clearFloatingLabel(creditCityField)
            creditCityErrorLabel.visibility = View.INVISIBLE
            clearFloatingLabel(creditStateField)
            clearFloatingLabel(creditPostalCodeField)
            // Empty is allowed only while the picker is cleared, so clearing does not flag an
            // error. Setting it back to false makes a state selection required again.
            creditStatePickerField.isEmptyAllowed = true
            creditStatePickerField.clearWithoutAnnouncingAccessibilityError()
            creditStatePickerField.isEmptyAllowed = false
            // The Canada formatter and all postal filters are removed before the new rules are
            // added. Without this, rules from the previous country would stack, and choosing
            // Canada twice would attach the space-inserting watcher twice.
            creditPostalCodeField.editText.removeTextChangedListener(canadaPostalCodeFormatter)
            creditPostalCodeField.clearFilters()

            // Compares the picker's ISO code with the JDK locale country codes: "US", "CA" and
            // "GB".
            when (country.iso2) {
                Locale.US.country -> {
                    //When the Postal Code is in USA
                    creditPostalCodeField.setLabel(getString(R.string.payment_zip_code_label))
                    // US ZIP: at most 5 characters, numeric keyboard, and a ZIP-specific empty
                    // error.
                    creditPostalCodeField.addFilter(InputFilter.LengthFilter(5))
                    creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_NUMBER
                    creditPostalCodeField.setErrorMessage(getString(R.string.payment_zip_code_empty_error))
                }

                Locale.CANADA.country -> {
                    //When the Postal Code is in Canada
                    creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label))
                    // Canada: up to 8 characters, forced to upper case and run through
                    // zipCodeFilter, plus the watcher that inserts the space after the third
                    // character.
                    creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_TEXT
                    creditPostalCodeField.addFilter(InputFilter.LengthFilter(8))
                    creditPostalCodeField.addFilter(InputFilter.AllCaps())
                    creditPostalCodeField.addFilter(zipCodeFilter)
                    creditPostalCodeField.setErrorMessage(getString(R.string.payment_postal_code_empty_error))
                    creditPostalCodeField.editText.addTextChangedListener(canadaPostalCodeFormatter)
                }

                Locale.UK.country -> {
                    //When the Postal Code is in UK
                    creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label))
                    // UK: the same 8-character, upper-case, filtered rules as Canada, but with no
                    // automatic space.
                    creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_TEXT
                    creditPostalCodeField.addFilter(InputFilter.LengthFilter(8))
                    creditPostalCodeField.addFilter(InputFilter.AllCaps())
                    creditPostalCodeField.addFilter(zipCodeFilter)
                    creditPostalCodeField.setErrorMessage(getString(R.string.payment_postal_code_empty_error))
                }
                else -> {
                    // default
                    creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label))
                    // Any other country: up to 10 characters through zipCodeFilter, with no
                    // upper-case conversion.
                    creditPostalCodeField.addFilter(InputFilter.LengthFilter(10))
                    creditPostalCodeField.addFilter(zipCodeFilter)
                    creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_TEXT
                    creditPostalCodeField.setErrorMessage(getString(R.string.payment_postal_code_empty_error))
                }
            }

            // Runs last so the state label, error text and picker contents match the country just
            // applied.
            loadStates(country)
        }
    }

    /**
     * Asks CardValidator whether scanning is available, using the payment view model. With no
     * payViewModel the flag stays null and the camera icon is treated as GONE, since only an
     * explicit true makes it visible.
     */
    private fun checkMicroBlinkCompat() {
        enableMicroBlink = payViewModel?.let {
            CardValidator.checkMicroBlinkCompat(requireContext(), it)
        }
        cameraVisibility = if (enableMicroBlink == true) View.VISIBLE else View.GONE
    }

    /**
     * Applies the view model's own expiry check on top of the field's validators. A date the field
     * accepts but the view model rejects gets the expiry error and is marked invalid, and the
     * method returns early. Otherwise, a non-blank date that validates has its messages reset to
     * the four-digit-year text, its status redisplayed and its label hidden.
     */
    private fun checkYearAndMonthValidity() {
        binding?.run {
            if (expDateField.isValid) {
                if (!viewModel.checkExpirationDate()) {
                    expDateErrorLabel.text = getString(R.string.payment_exp_date_error)
                    expDateField.setErrorMessage(getString(R.string.payment_exp_date_error))
                    expDateField.showNotValid(true)
                    return
                }
            }
            if (expDateField.validate() && expDateField.text.isNotBlank()) {
                expDateField.setErrorMessage(getString(R.string.payment_four_digit_year_error))
                expDateErrorLabel.text = getString(R.string.payment_four_digit_year_error)
                expDateField.displayValidationStatus()
                expDateErrorLabel.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Clears a field and hides its floating label without showing an empty-field error. Empty is
     * allowed while the field is cleared and its status redisplayed, and only then is the previous
     * setting restored. Reversing these steps would flash a "required" error on every reset.
     */
    private fun clearFloatingLabel(input: DpayHyperionAbstractFloatLabelTextField) {
        val saveEmptyState = input.isEmptyAllowed
        input.isEmptyAllowed = true
        input.clearWithoutAnnouncingAccessibilityError()
        input.displayValidationStatus()
        input.isEmptyAllowed = saveEmptyState
        input.hideLabel()
    }





    /**
     * Installs the form's filters, validators, error copy and LiveData observers. It runs once per
     * view in normal mode, and on each session emission in form-only mode. It returns the
     * fragment's current view, which no caller here uses.
     */
    private fun createView(): View? {
        binding?.let { addCardBinding ->
            if (inLineView) {
                // Inline mode only. When the view model produces a card to save, it replaces any
                // queued cards in the payment view model, sets the processing flags on the card,
                // and reports readiness with the card details. The readyStatus observer is removed
                // before it is observed again, so repeated saves do not stack observers.
                viewModel.cardToSave.observe(viewLifecycleOwner, { card ->
                    card?.apply {
                        payViewModel?.let {
                            it.removeCreditCards()
                            applyFlagsForProcessing(this)
                            it.readyStatus.removeObservers(viewLifecycleOwner)
                            it.readyStatus.observe(viewLifecycleOwner) { ready -> ready?.let { isReady -> onPaymentAddEditCreditNavigationListener.onReadyToProcess(isReady, it.basicCardDetails()) } }
                            it.addCreditCard(this)
                        } ?: addCreditCard(this)
                    }
                })
            }

            // Expiry years are handled as four digits. The wallet logo is drawn only when the
            // content copy provides one and the wallet is enabled.
            with(CardValidator) {
                yearLength = 4
                contentCopyData?.let { contentCopy ->
                    getWalletLogo(contentCopy)?.apply {
                        if (financialSettingsHelper.showWallet)
                            addCardBinding.walletLogo?.getIcon(this)
                    }
                }
            }
            // The save button only asks the view model to save. In inline mode the result returns
            // through the cardToSave observer above.
            addCardBinding.creditSavePaymentCard.setOnClickListener {
                viewModel.saveCard()
            }
            // Form-only mode has no save button: saving is triggered by onFormValidChanged. Any
            // cards already queued in the payment view model are cleared.
            if (formOnly) {
                addCardBinding.creditSavePaymentCard.visibility = View.GONE
                payViewModel?.removeCreditCards()
            }

            // Card number rules come from the view model, with input capped at 19 characters. The
            // validation listener only makes the error label visible; nothing in it hides the
            // label again.
            addCardBinding.creditCardNumberField.validators.add(viewModel.creditCardValidator)
            addCardBinding.creditCardNumberField.addFilter(InputFilter.LengthFilter(19))
            addCardBinding.creditCardNumberField.setValidationFieldListener {
                showCardNumberErrorLabel(addCardBinding)
            }

            addCardBinding.cardHolderNameField.addFilter(nameFilter)
            addCardBinding.cardHolderNameField.addFilter(InputFilter.LengthFilter(100))

            // Each of the four cardholder-name validators takes its message from the content copy
            // under a rule key (minlength, maxLengthDynamic, pattern, required) and falls back to
            // the generic cardholder error.
            addCardBinding.cardHolderNameField.addValidator(
                    CardHolderNameMinLengthValidator(CardValidator.getErrorFromCopy("cardholderName",
                            "minlength") ?: getString(R.string.payment_cardholder_error))
            )
            // The max-length copy has "{{arg}}" replaced with the configured limit. For example, a
            // maxLen of 26 turns "{{arg}}" into "26". If no limit is configured, the placeholder
            // becomes an empty string.
            addCardBinding.cardHolderNameField.addValidator(
                    CardHolderNameMaxLengthValidator(CardValidator.getErrorFromCopy("cardholderName",
                        "maxLengthDynamic")?.replace("{{arg}}", CardValidator.validatorRules?.billingInfo?.validations?.
                                cardholderName?.maxLen?.toString() ?: "") ?: getString(R.string.payment_cardholder_error))
            )
            addCardBinding.cardHolderNameField.addValidator(
                    CardHolderNameCharactersValidator(CardValidator.getErrorFromCopy("cardholderName",
                            "pattern") ?: getString(R.string.payment_cardholder_error)))
            addCardBinding.cardHolderNameField.addValidator(
                    CardHolderNameNotBlankValidator(CardValidator.getErrorFromCopy("cardholderName",
                            "required") ?: getString(R.string.payment_cardholder_error))
            )
            addCardBinding.cardHolderNameField.setValidationFieldListener {
                showCardHolderNameErrorLabel(addCardBinding)
            }

            // The security code is masked with password dots, uses a numeric keyboard, and starts
            // with a 4-digit cap. onIssuerChanged later replaces this filter array with 3 or 4
            // digits depending on the issuer.
            addCardBinding.creditSecurityCodeField.editText.typeface = Typeface.DEFAULT
            addCardBinding.creditSecurityCodeField.editText.transformationMethod = PasswordTransformationMethod()
            addCardBinding.creditSecurityCodeField.editText.inputType = InputType.TYPE_CLASS_NUMBER
            addCardBinding.creditSecurityCodeField.editText.filters = arrayOf(InputFilter.LengthFilter(4))
            addCardBinding.creditSecurityCodeField.validators.add(viewModel.securityCodeValidator)
            addCardBinding.creditSecurityCodeField.setValidationFieldListener {
                showSecurityCodeErrorLabel(addCardBinding)
            }

            // The state text field gets the view model's validator plus a length check. Its
            // message comes from copy with "{{arg}}" replaced by the configured max length, and it
            // is null when the copy has no such entry.
            addCardBinding.creditStateField.validators.add(viewModel.stateValidator)
            addCardBinding.creditStateField.addValidator(stateLengthValidator(CardValidator.getErrorFromCopy("state", "maxLengthDynamic")?.replace("{{arg}}",
                            CardValidator.validatorRules?.address?.validations?.
                                        state?.maxLen?.toString() ?: "")))

            // The activity is copied to a local so the null check holds. Each picker is loaded
            // only while attached and only when its list exists.
            val activity = activity
            if (activity != null) {
                viewModel.countryList?.let {
                    (addCardBinding.creditCountryPickerField as DpayHyperionPickerTextField<Country>)
                            .loadContent(it, getString(R.string.payment_country), activity)
                }
                viewModel.countryCodeList?.let {
                    (addCardBinding.creditCountryCodePicker as DpayHyperionInternationalPhoneNumberPicker)
                            .loadContent(it, getString(R.string.payment_country_code))
                }
            }
            addCardBinding.creditCountryPickerField.setValidationFieldListener {
                showCountryErrorLabel(addCardBinding)
            }

            // The phone section is hidden entirely when settings do not require a phone number.
            if (!CardValidator.financialSettingsHelper.phoneNumberRequired)
                addCardBinding.creditContainerHomePhoneNumber.visibility = View.GONE

            addCardBinding.creditPhoneNumberField.editText.inputType = InputType.TYPE_CLASS_PHONE
            addCardBinding.creditPhoneNumberField.addFilter(phoneNumberFilter)
            // US and canada will use the usCanPhoneValidator
            // other countries will use the phoneValidator
            // Add in the correct validator here and set the
            // correct error message.
            activePhoneFormatter = PhoneNumberFormattingTextWatcher(viewModel.phoneCountry)
            addCardBinding.creditPhoneNumberField.editText.addTextChangedListener(activePhoneFormatter)
            addCardBinding.creditPhoneNumberField.addOnFocusChangeListener { v, hasFocus ->
                onPhoneNumberFocusChanged(addCardBinding, this, v, hasFocus)
            }

            // Seven characters fit "MM/YYYY": 2 month digits, a slash and 4 year digits (2 + 1 + 4
            // = 7).
            addCardBinding.expDateField.editText.filters = arrayOf(InputFilter.LengthFilter(7))
            addCardBinding.expDateField.addValidator(MonthValidator(
                    getString(R.string.payment_exp_month_error)))
            addCardBinding.expDateField.addValidator(InvalidLengthValidator(
                    getString(R.string.payment_four_digit_year_error)))

            // Both address lines are capped at 30 characters and validated through CardValidator,
            // one method for each line.
            addCardBinding.creditAddressLineOneField.addFilter(InputFilter.LengthFilter(30))
            addCardBinding.creditAddressLineTwoField.addFilter(InputFilter.LengthFilter(30))
            addCardBinding.creditAddressLineOneField.addValidator {
                validateAddressLine(it)
            }
            addCardBinding.creditAddressLineTwoField.addValidator {
                validateOtherAddressLine(it)
            }
            addCardBinding.creditAddressLineOneField.setValidationFieldListener {
                showAddressLineOneErrorLabel(addCardBinding)
            }
            addCardBinding.creditAddressLineTwoField.setValidationFieldListener {
                showAddressLineTwoErrorLabel(addCardBinding)
            }
            // Each validation listener shows its own error label. The state text field and the
            // state picker share creditStateErrorLabel.
            addCardBinding.creditCityField.setValidationFieldListener { showCityErrorLabel(addCardBinding) }
            addCardBinding.creditStateField.setValidationFieldListener { showStateErrorLabel(addCardBinding) }
            addCardBinding.creditStatePickerField.setValidationFieldListener { showStatePickerErrorLabel(addCardBinding) }
            addCardBinding.creditPhoneNumberField.setValidationFieldListener { showPhoneNumberErrorLabel(addCardBinding) }
            addCardBinding.creditPostalCodeField.setValidationFieldListener { showPostalCodeErrorLabel(addCardBinding) }
            addCardBinding.expDateField.setValidationFieldListener { showExpDateErrorLabel(addCardBinding) }

            // City input is capped at 28 characters and filtered. The minimum-length rule defaults
            // to 2 when no configured rule exists, and the required rule rejects blank input.
            addCardBinding.creditCityField.addFilter(InputFilter.LengthFilter(28))
            addCardBinding.creditCityField.addFilter(cityFilter)
            addCardBinding.creditCityField.addValidator(
                    cityLengthValidator(CardValidator.getErrorFromCopy("city", "minlength")
                            ?: getString(R.string.payment_city_length_error)))
            addCardBinding.creditCityField.addValidator(
                    cityRequiredValidator(CardValidator.getErrorFromCopy("city", "required")
                            ?: getString(R.string.payment_city_error)))

            // Postal code gets the view model's validator and an initial 10-character cap.
            // changeAddressCountry later installs the per-country filters.
            addCardBinding.creditPostalCodeField.validators.add(viewModel.postalCodeValidator)
            addCardBinding.creditPostalCodeField.addFilter(InputFilter.LengthFilter(10))

            addCardBinding.creditCountryPickerField.setClearButtonEnable(false)

            // set the correct error messages from resources.
            usCanPhoneValidator.errorMessage = resources.getString(R.string.payment_phone_num_error_us_can)
            phoneValidator.errorMessage = resources.getString(R.string.payment_phone_num_error)

            // US and Canada both use the North American validator; every other phone country uses
            // the general one. The choice depends on the phone country when the view is built.
            if (viewModel.phoneCountry == Locale.US.country) {
                addCardBinding.creditPhoneNumberField.validators.add(usCanPhoneValidator)
                addCardBinding.creditPhoneNumberField.errorMessage = usCanPhoneValidator.errorMessage
            } else if (viewModel.phoneCountry == Locale.CANADA.country) {
                addCardBinding.creditPhoneNumberField.validators.add(usCanPhoneValidator)
                addCardBinding.creditPhoneNumberField.errorMessage = usCanPhoneValidator.errorMessage
            } else {
                addCardBinding.creditPhoneNumberField.validators.add(phoneValidator)
                addCardBinding.creditPhoneNumberField.errorMessage = phoneValidator.errorMessage
            }

            // These observers carry view model output into the form: tokenizing errors, the card
            // number value, the detected issuer and overall form validity.
            viewModel.tokenizeError.observe(viewLifecycleOwner, { onTokenizeFailed(addCardBinding, this, it) })
            viewModel.encryptedCardNumber.observe(viewLifecycleOwner, { onCardNumberChanged(addCardBinding, this, it) })
            viewModel.issuer.observe(viewLifecycleOwner, { onIssuerChanged(addCardBinding, this, it) })
            viewModel.readyToAdd.observe(viewLifecycleOwner, { onFormValidChanged(this, addCardBinding, it) })

            // The scan icon's visibility comes from the compatibility check. Tapping it goes
            // through onScanClick.
            addCardBinding.scanCardImage.also { image ->
                checkMicroBlinkCompat()
                image.visibility = cameraVisibility
                image.setOnClickListener { onScanClick(this, it) }
            }
        }
        return view
    }










    // Checks the postal code again, now that the state or country it belongs to has changed.
    private fun validatePostalCode(state: String, postalCodeField: DpayHyperionContentAwareTextField) {
        // Redisplays postal code validation only when a value is present, so a state or country
        // change never flags an empty postal code.
        if (postalCodeField.text.isNotEmpty()) {
            postalCodeField.displayValidationStatus()
        }
    }

    /**
     * Passes when the length is at most the configured state maxLen; null input counts as length
     * 0. With a maxLen of 2, "NY" passes and "NYC" fails. Without a configured rule the limit is
     * Int.MAX_VALUE, so every input passes.
     */
    private fun stateLengthValidator(errorMessage: String?) = object : AbstractValidator(errorMessage) {
        override fun validate(input: String?): Boolean =
            (input?.length ?: 0) <= (CardValidator.validatorRules?.address?.validations?.state?.maxLen ?: Int.MAX_VALUE)
    }

    /**
     * Compares the trimmed length against the configured city minLen, or 2 when unset. For
     * example, "  A " trims to "A", length 1, which is below 2 and fails.
     */
    private fun cityLengthValidator(errorMessage: String) = object : AbstractValidator(errorMessage) {
        override fun validate(input: String?): Boolean =
            (input?.trim()?.length ?: 0) >= (CardValidator.validatorRules?.address?.validations?.city?.minLen ?: 2)
    }

    /**
     * Fails for null, empty or whitespace-only input.
     */
    private fun cityRequiredValidator(errorMessage: String) = object : AbstractValidator(errorMessage) {
        override fun validate(input: String?): Boolean = !input.isNullOrBlank()
    }

    /**
     * These show* helpers only make a label visible. Its text stays whatever was last set on it,
     * for example the duplicate-card text written by onCardNumberChanged.
     */
    private fun showCardNumberErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.creditCardNumberErrorLabel.visibility = View.VISIBLE
    }

    private fun showCardHolderNameErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.cardHolderNameErrorLabel.visibility = View.VISIBLE
    }

    private fun showSecurityCodeErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.creditSecurityCodeErrorLabel.visibility = View.VISIBLE
    }

    private fun showCountryErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.creditCountryErrorLabel.visibility = View.VISIBLE
    }

    // On losing focus, keeps only the digits (without a leading 0/1 for US and Canada)
    // and reformats them with a formatter for the current phone country.
    private fun onPhoneNumberFocusChanged(
        binding: FragmentAddEditCreditCardBinding,
        addEditCreditCardFragment: AddEditCreditCardFragment,
        v: View,
        hasFocus: Boolean
    ) {
        // Acts only on focus loss with non-empty text. Non-digits are stripped first, so "(555)
        // 010-1234" becomes "5550101234".
        if (!hasFocus) {
            val text = binding.creditPhoneNumberField.editText.text
            if (text != null && text.length != 0) {
                var stripped = text.replace("[^\\d]".toRegex(), "")
                if (viewModel.phoneCountry == Locale.US.country ||
                    viewModel.phoneCountry == Locale.CANADA.country
                ) {
                    // For US and Canada, one leading run of 0s and 1s is dropped, so "15550101234"
                    // becomes "5550101234".
                    stripped = stripped.replaceFirst("^[01]+".toRegex(), "")
                }
                binding.creditPhoneNumberField.editText.setText(stripped)
                // The formatter is replaced with one for the current phone country. Adding a
                // watcher does not run it on existing text, so afterTextChanged is called by hand
                // to format the digits already set.
                binding.creditPhoneNumberField.editText.removeTextChangedListener(
                    activePhoneFormatter
                )
                activePhoneFormatter =
                    PhoneNumberFormattingTextWatcher(viewModel.phoneCountry)
                binding.creditPhoneNumberField.editText.addTextChangedListener(
                    activePhoneFormatter
                )
                activePhoneFormatter.afterTextChanged((binding.creditPhoneNumberField.editText.text))
            }
        }
    }

    /**
     * Both address-line validators delegate to CardValidator and are registered as field
     * validators in createView.
     */
    private fun validateAddressLine(addressLine: String) =
        CardValidator.validateAddressLine(addressLine)

    private fun validateOtherAddressLine(addressLine: String) =
        CardValidator.validateOtherAddressLine(addressLine)

    private fun showAddressLineOneErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.creditAddressLineOneErrorLabel.visibility = View.VISIBLE
    }

    private fun showAddressLineTwoErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.creditAddressLineTwoErrorLabel.visibility = View.VISIBLE
    }

    private fun showCityErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.creditCityErrorLabel.visibility = View.VISIBLE
    }

    private fun showStateErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.creditStateErrorLabel.visibility = View.VISIBLE
    }

    private fun showStatePickerErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.creditStateErrorLabel.visibility = View.VISIBLE
    }

    private fun showPhoneNumberErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.creditPhoneNumberErrorLabel.visibility = View.VISIBLE
    }

    private fun showPostalCodeErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.creditPostalCodeErrorLabel.visibility = View.VISIBLE
    }

    private fun showExpDateErrorLabel(binding: FragmentAddEditCreditCardBinding) {
        binding.expDateErrorLabel.visibility = View.VISIBLE
    }

    /**
     * Null values are ignored. On failure the scan icon comes back, a custom crash event records
     * the Throwable under "ERROR", and the card number field is marked invalid.
     */
    private fun onTokenizeFailed(
        binding: FragmentAddEditCreditCardBinding,
        addEditCreditCardFragment: AddEditCreditCardFragment,
        it: Throwable?
    ) {
        it?.let {
            binding.scanCardImage.visibility = cameraVisibility
            val attributes = LinkedHashMap<String, Any>()
            attributes["ERROR"] = it
            crashHelper.recordCustomEvent(
                "Failed to Tokenize CC",
                "Tokenize failure",
                attributes
            )
            binding.creditCardNumberField.showNotValid(true)
        }
    }

    private fun onCardNumberChanged(
        binding: FragmentAddEditCreditCardBinding,
        addEditCreditCardFragment: AddEditCreditCardFragment,
        s: String?
    ) {
        s?.let {
            // The field shows whatever string the view model holds, with the cursor moved to the
            // end.
            binding.creditCardNumberField.setText(it)
            binding.creditCardNumberField.editText.setSelection(it.length)
            // The duplicate check runs only when adding a card and a payment view model exists.
            // The result is stored on the view model's isDuplicate flag, and the label text comes
            // from copy or falls back to the resource string.
            if (!viewModel.editMode &&
                payViewModel != null &&
                payViewModel!!.isCardInWalletOrOrder(
                    viewModel
                )
            ) {
                val cardNumberField = binding.creditCardNumberField
                viewModel.isDuplicate = true
                binding.creditCardNumberErrorLabel.text = CardValidator.contentCopyData?.let {
                    getDuplicateCardLabel(it)
                }
                    ?: cardNumberField.resources.getString(R.string.payment_duplicate_error)
                cardNumberField.showNotValid(true)
            } else {
                // A card that is not a duplicate clears the flag and any helper text left from an
                // earlier duplicate.
                viewModel.isDuplicate = false
                binding.creditCardNumberField.helperText = null
            }
        }
    }

    private fun onIssuerChanged(
        binding: FragmentAddEditCreditCardBinding,
        addEditCreditCardFragment: AddEditCreditCardFragment,
        it: IssuerNameEnum?
    ) {
        // A known issuer hides the scan icon and sets the security code length: 4 digits for AMX,
        // 3 for all others. Replacing the filter array drops the initial 4-digit filter, and the
        // new limit applies only to later edits.
        it?.let {
            binding.scanCardImage.visibility = View.GONE
            binding.creditSecurityCodeField.editText.filters = if (it == IssuerNameEnum.AMX) {
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            } else {
                arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            }
            // Writes the form's current address back through updateAddressFields, which reselects
            // the country and state and reloads the state control, and then rechecks form
            // validity.
            updateAddressFields(fullAddress())
            viewModel.checkFormValidity()
        } ?: run {
            // With no issuer, the scan icon returns to the visibility found by the compatibility
            // check.
            binding.scanCardImage.visibility = cameraVisibility
        }
    }

    private fun onFormValidChanged(
        addEditCreditCardFragment: AddEditCreditCardFragment,
        binding: FragmentAddEditCreditCardBinding,
        it: Boolean?
    ) {
        // In form-only mode a valid form saves right away, which leads to the inline cardToSave
        // path, and an invalid form reports "not ready" with an empty card list. In normal mode
        // validity only enables or disables the save button.
        it?.also { validForm ->
            if (formOnly) {
                if (validForm) {
                    viewModel.saveCard()
                } else {
                    onPaymentAddEditCreditNavigationListener.onReadyToProcess(
                        false,
                        emptyList()
                    )
                }
            } else {
                binding.creditSavePaymentCard.isEnabled = validForm
            }
        }
    }

    private fun onScanClick(addEditCreditCardFragment: AddEditCreditCardFragment, it: View?) {
        // The scan tap is tracked whether or not scanning is possible.
        onPaymentAddEditCreditNavigationListener.trackAction(
            PaymentsAnalyticsEvent.AddCard_Scan,
            emptyMap()
        )
        // Runs the compatibility check again if it never produced a result. The scanner starts
        // only after an explicit true; otherwise the tap does nothing more.
        if (enableMicroBlink == null) {
            checkMicroBlinkCompat()
        }

        if (enableMicroBlink == true) {
            LogInstrumentation.d("MicroBlink", "NorlaRen is supported!")
            launchMicroBlinkActivity()
        }
    }

    private fun dismissErrorOnFocus(
        errorLabel: View,
        inputView: DpayHyperionAbstractFloatLabelTextField,
        hasFocus: Boolean,
        clearInput: Boolean = false
    ) {
        // Gaining focus hides the error label, refreshes the background, and clears the input when
        // clearInput is set. Losing focus redisplays the field's validation status.
        if (hasFocus) {
            errorLabel.visibility = View.INVISIBLE
            inputView.updateBackground()
            if (clearInput) {
                inputView.clearWithoutAnnouncingAccessibilityError()
            }
        } else {
            inputView.displayValidationStatus()
        }
    }

    // Inserts the slash of the expiry date while typing and drops a trailing slash on delete.
    private fun exprTextWatcher(s: String) {
        binding?.apply {
            val date = s
            // The adding path. "12" becomes "12/". "123" with no slash becomes "12/3". Six
            // characters with no slash are passed to CardValidator.addSlashToDate. Each setText
            // runs this watcher again, but the new text no longer matches the branch that produced
            // it.
            if (!dateKeyDel && !removingSlash) {
                if (!date.endsWith("/") && date.length == 2) {
                    val editText = date + "/"
                    expDateField.editText.setText(editText)
                    expDateField.editText.setSelection(editText.length)
                } else if (!date.endsWith("/") &&
                    date.length == 3 &&
                    !date.contains("/")
                ) {
                    val head = date.substring(0, date.length - 1)
                    val tail = date.substring(date.length - 1)
                    val editText = "$head/$tail"
                    expDateField.editText.setText(editText)
                    expDateField.editText.setSelection(editText.length)
                } else if (date.length == 6 && !date.contains("/")) {
                    val editText = CardValidator.addSlashToDate(date)
                    expDateField.editText.setText(editText)
                    expDateField.editText.setSelection(editText.length)
                }
            } else {
                // The deleting path. A trailing slash is dropped, so "12/" becomes "12". Then
                // removingSlash is set and dateKeyDel cleared, so the re-entrant call from setText
                // falls through and changes nothing.
                if (!removingSlash) {
                    if (date.endsWith("/")) {
                        val trimmed = date.substring(0, date.length - 1)
                        expDateField.editText.setText(trimmed)
                        // setSelection throws if the position is past the end. The fallback uses
                        // the text's current length in case the nested watcher call changed it.
                        try {
                            expDateField.editText.setSelection(trimmed.length)
                        } catch (ex: IndexOutOfBoundsException) {
                            expDateField.editText.setSelection(expDateField.editText.text.length)
                        }
                    }
                    removingSlash = true
                    dateKeyDel = false
                }
            }
        }
    }

    fun fullAddress(): Address {
        return Address(
            binding?.creditPostalCodeField?.text.toString(),
            if (binding?.creditStateField?.visibility == View.VISIBLE) {
                binding?.creditStateField?.text.toString()
            } else {
                binding?.creditStatePickerField?.selectedEntry?.let { entry ->
                    (entry as State).code
                }
            },
            binding?.creditAddressLineOneField?.text.toString(),
            binding?.creditAddressLineTwoField?.text.toString(),
            binding?.creditCountryPickerField?.selectedEntry?.let { entry -> (entry as Country).iso2 },
            binding?.creditCityField?.text.toString()
        )
    }

    /**
     * Nullable view of _binding: non-null only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding




    private fun getStateError(country: Country): String {
        // US and Canada get their own state or province errors. Other countries use the "generic"
        // global error from copy when it is a String, otherwise the address-line resource.
        return when (country.iso2) {
            Locale.US.country -> getString(R.string.payment_state_error)
            Locale.CANADA.country -> getString(R.string.payment_province_error)
            else -> {
                CardValidator.contentCopyData?.globalErrors?.get("generic") as? String
                    ?: getString((R.string.payment_addr_line_error))
            }
        }
    }

    private fun getStateLabel(country: Country): String {
        // Label for the region control: state for US, province for Canada, county for UK,
        // territory for all others.
        return when (country.iso2) {
            Locale.US.country -> getString(R.string.payment_state)
            Locale.CANADA.country -> getString(R.string.payment_province)

            Locale.UK.country -> getString(R.string.payment_county)
            else -> getString(R.string.payment_territory)
        }
    }

    private fun loadStates(country: Country) {
        binding?.let { bindings ->
            val label = getStateLabel(country)
            val errorMsg = getStateError(country)
            val statesAvailable = viewModel.getStates(country)

            // The shared error label gets the country's text in both branches but starts hidden.
            bindings.creditStateErrorLabel.text = errorMsg

            // A country with a state list gets the picker, loaded with the states and tinted with
            // the hint color until the user interacts. A country without one gets a free-text
            // field. Only one of the two is ever left visible.
            if (statesAvailable.isNotEmpty()) {

                // Show state picker field
                bindings.creditStatePickerField.label = label
                bindings.creditStatePickerField.setErrorMessage(errorMsg)
                (bindings.creditStatePickerField as DpayHyperionPickerTextField<State>).loadContent(
                    statesAvailable,
                    label,
                    requireContext()
                )

                with(bindings) {
                    creditStatePickerField.visibility = View.VISIBLE
                    creditStatePickerField.hideLabel()
                    creditStateErrorLabel.visibility = View.INVISIBLE

                    creditStatePickerField.setValidationColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_hint
                        )
                    )
                    creditStateField.visibility = View.GONE
                }
            } else {

                // Show standard state text field
                with(bindings) {
                    creditStatePickerField.visibility = View.GONE
                    creditStateErrorLabel.visibility = View.INVISIBLE

                    creditStateField.label = label
                    creditStateField.setErrorMessage(errorMsg)
                    creditStateField.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleProcessedCards(processedCards: ProcessedCards?) {
        if (processedCards != null) {
            // The card counts as a fraud error only when the errors map holds 1 under "code". This
            // flag is passed on as canProcess (negated) on both the success and failure paths.
            val isFraudError =
                processedCards.errors["code"] == 1
            val declined = processedCards.declined
            val failed = processedCards.failed

            // Any declined or failed card makes the whole result a failure.
            if (!declined.isNullOrEmpty() || !failed.isNullOrEmpty()) {
                // some cards were declined or failed

                var dpCardError =
                    (getSuggestedErrorMessage(DpayDeclineError(), processedCards, null))
                if (dpCardError == null) {
                    // no suggested message, fall back to the declined card error
                    dpCardError = getDeclinedCardError(
                        declineError = DpayDeclineError(),
                        context = context,
                        processedCards = processedCards,
                        displayCards = payViewModel?.payWithCards ?: ArrayList(),
                        error = null
                    )
                }
                // Records the failure with the error message, the number of paying cards (0
                // without a view model) and an error code from the view model, or "500" when none
                // exists.
                trackAnalyticsUnsuccessfulPayment(
                    analyticsContextMap,
                    onPaymentAddEditCreditNavigationListener,
                    dpCardError?.message,
                    payViewModel?.payWithCards?.size ?: 0,
                    payViewModel?.getPaymentErrorCode(isFraudError, true) ?: "500"
                )

                onPaymentAddEditCreditNavigationListener.onCardsProcessed(
                    false,
                    processedCards,
                    dpCardError,
                    !isFraudError
                )
            } else {
                // On success the listener is told before the purchase is tracked.
                onPaymentAddEditCreditNavigationListener.onCardsProcessed(
                    true,
                    processedCards,
                    null,
                    !isFraudError
                )
                trackAnalyticsPurchase(
                    analyticsContextMap,
                    payViewModel?.payWithCards?.size ?: 0,
                    onPaymentAddEditCreditNavigationListener
                )
            }
        }
    }

    private fun launchMicroBlinkActivity() {
        // Builds a new recognizer and bundle on each launch and keeps them in fields, so
        // onActivityResult reads the result from the same recognizer it filled.
        mRecognizer = BlinkCardRecognizer()
        mRecognizerBundle = RecognizerBundle(mRecognizer)
        settings = ScanSettings(mRecognizerBundle)
        settings.setHelpEnabled(false)
        settings.setSoundEnabled(false)
        settings.setStyle(R.style.dpayMicroBlinkStyle)
        // The request code 303 must match the check in onActivityResult, or the scan result is
        // ignored.
        ActivityLauncher.launchForResult(this, 303, settings)
    }

    // Loads the entry data and builds the view once the payment session is available
    private fun onSessionReceived(session: Session) {
        // Runs only when the payment view model reports the session as loaded: the entry view
        // model is loaded from the session's user and content, the form is built, and success is
        // reported.
        if (payViewModel?.isSessionLoaded == true) {
            val user: Guest = session.user
            viewModel.loadData(user, session.content)
            createView()
            onPaymentAddEditCreditNavigationListener.onSessionLoaded(true, null)
        }
    }

    private fun onSessionError(e: Throwable?) {
        // Null errors are ignored. Otherwise the failure is logged, reported to the listener and
        // recorded with the client id.
        if (e != null) {
            LogInstrumentation.e("Payment Loading", "Error setting up the payment sheet", e)
            onPaymentAddEditCreditNavigationListener.onSessionLoaded(false, e)
            val map: MutableMap<String, Any?> = LinkedHashMap()
            // Client id may be null if payViewModel is null. It is recorded anyway.
            map["CLIENT_ID"] = payViewModel?.clientId
            crashHelper.recordCustomEvent("Failed to Initialize", "getSession failure", map)
        }
    }

    private fun onSessionReadyForView(view: View) {
        // Fills the form only after the payment view model has a loaded session.
        if (payViewModel?.isSessionLoaded == true) {
            viewCreated(view)
        }
    }







    private fun removeCreditCard() {
        // A card on file may need confirmation first. A card not on file is only removed from the
        // wallet list and reported, without processRemoveWalletCard.
        if (viewModel.isCardOnFile) {
            with(CardValidator) {
                if (!shouldShowDeleteConfirmation) {
                    // The removal calls are processRemoveWalletCard and then removeWalletCard with
                    // the same token. The listener is told afterwards. The confirmed path below
                    // repeats this order.
                    payViewModel?.let { model ->
                        val currentCardToken = viewModel.paymentCard.cardToken
                        model.processRemoveWalletCard(currentCardToken)
                    }
                    payViewModel?.let { model ->
                        val currentCardToken = viewModel.paymentCard.cardToken
                        model.removeWalletCard(currentCardToken)
                    }
                    onPaymentAddEditCreditNavigationListener.onCardsRemoved(viewModel.makeDisplayCard())
                } else {
                    // Does nothing if no dialog exists, which is the case outside edit mode.
                    deleteConfirmationAlertDialog?.run {
                        val alertMessage = deleteConfirmationMessage
                        val contentCopyData = contentCopyData
                        // The product name comes from issuer copy only when an issuer is set and
                        // copy exists. Otherwise the card's own product name is used.
                        val productName = if (viewModel.issuer.value != null && contentCopyData != null) {
                            getCardNameFromIssuer(contentCopyData, viewModel.paymentCard.issuer)
                        } else null
                        // Fills the two "{{arg}}" placeholders in order: product name, then the
                        // display number with asterisks removed. "Remove {{arg}} ending {{arg}}?"
                        // with "Visa" and "****1234" gives "Remove Visa ending 1234?".
                        val formatDeleteMessage = alertMessage?.let {
                            val cardProduct = productName ?: viewModel.paymentCard.cardProductName
                            it.replaceFirst("{{arg}}", cardProduct)
                                    .replaceFirst("{{arg}}", viewModel.paymentCard.cardDisplayNumber.replace("*", ""))
                        }
                        setTitle(deleteConfirmationTitle
                                ?: requireActivity().getString(R.string.payment_delete_sv_alert_title))
                        setMessage(formatDeleteMessage
                                ?: requireActivity().getString(R.string.payment_delete_sv_alert_message))
                        onClickPositiveBtn {
                            payViewModel?.let { model ->
                                val currentCardToken = viewModel.paymentCard.cardToken
                                model.processRemoveWalletCard(currentCardToken)
                            }
                            payViewModel?.let { model ->
                                val currentCardToken = viewModel.paymentCard.cardToken
                                model.removeWalletCard(currentCardToken)
                            }
                            onPaymentAddEditCreditNavigationListener.onCardsRemoved(viewModel.makeDisplayCard())
                        }
                        // The dialog is created after its title, message and button are set, then
                        // shown.
                        createAlertDialog()
                        show()
                    }
                }
            }
        } else {
            payViewModel?.let { model ->
                val currentCardToken = viewModel.paymentCard.cardToken
                model.removeWalletCard(currentCardToken)
            }
            onPaymentAddEditCreditNavigationListener.onCardsRemoved(viewModel.makeDisplayCard())
        }
    }

    private fun setIntroHeaders() {
        binding?.apply {
            // Reads the intro text from the mobileSdk copy under "creditCardIntro". When absent,
            // both intro views keep their layout visibility.
            val contentCopyData = CardValidator.contentCopyData
            val introMessage = contentCopyData?.mobileSdk?.get("creditCardIntro") as? String
            introMessage?.let {
                // Escaped quote entities are removed and the text is split on "{{br}}".
                // "Intro{{br}}More" puts "Intro" (rendered as HTML with clickable links) in
                // creditCardUsage and "More" in creditCardUsageExtra. Any parts after the second
                // are not shown.
                val splittedMessage = it.replace("\\&quot;", "", ignoreCase = true).split("{{br}}")
                if (splittedMessage.isNotEmpty()) {
                    creditCardUsage.text = Html.fromHtml(splittedMessage[0], Html.FROM_HTML_MODE_LEGACY)
                    creditCardUsage.visibility = View.VISIBLE
                    creditCardUsage.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    creditCardUsage.visibility = View.GONE
                }
                if (splittedMessage.size > 1) {
                    creditCardUsageExtra.text = splittedMessage[1]
                    creditCardUsageExtra.visibility = View.VISIBLE
                    creditCardUsageExtra.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    creditCardUsageExtra.visibility = View.GONE
                }
            }
        }
    }

    private fun updateAddressFields(address: Address) {
        binding?.run {
            // Digits are spaced out in the content descriptions so screen readers read them one by one
            address.addressLine1?.let {
                if (it.isNotBlank()) {
                    creditAddressLineOneField?.setText(address.addressLine1)
                    creditAddressLineOneField.editText.contentDescription = address.addressLine1?.replace(Regex("[0-9](?!$)"), "$0 ")
                }
            }
            address.addressLine2?.let {
                if (it.isNotBlank()) {
                    creditAddressLineTwoField?.setText(address.addressLine2)
                    creditAddressLineTwoField.editText.contentDescription = address.addressLine2?.replace(Regex("[0-9](?!$)"), "$0 ")
                }
            }
            address.city?.let {
                if (it.isNotBlank()) {
                    creditCityField?.setText(address.city)
                }
            }
            address.postalCode?.let {
                if (it.isNotBlank()) {
                    creditPostalCodeField?.setText(address.postalCode)
                    creditPostalCodeField.editText.contentDescription = address.postalCode?.replace(Regex("[0-9](?!$)"), "$0 ")
                }
            }

            // The first list entry whose name or ISO code equals the address country wins. Without
            // a match, the picker and state list stay as they are.
            var country: Country? = null
            viewModel.countryList?.let { list ->
                for (c in list) {
                    if (c.name == address.country || c.iso2 == address.country) {
                        country = c
                        break
                    }
                }
            }
            country?.let { item ->
                creditCountryPickerField.setSelectedEntry(item)
                // loadStates runs before the visibility check below, so that check reflects the
                // matched country.
                loadStates(item)
            }

            // With the free-text field showing, the stored state is written as is. Otherwise it is
            // matched by name or code in the country's list, and the picker receives the match or
            // null.
            if (creditStateField.visibility == View.VISIBLE) {
                creditStateField.setText(address.stateProvince)
            } else {
                country?.let {
                    var state: State? = null
                    val list = viewModel.getStates(it)
                    for (s in list) {
                        if (s.name == address.stateProvince || s.code == address.stateProvince) {
                            state = s
                            break
                        }
                    }
                    creditStatePickerField.setSelectedEntry(state)
                }
            }
        }
    }

    private fun updateCreditCardIcons() {
        binding?.run {
            with(CardValidator) {
                // With restricted issuers, cardLogoLayout's children are filled in order with the
                // accepted issuers' icons. Slots past the accepted count get the first issuer's
                // icon and are made invisible. For example, 3 issuers and 5 slots show slots 0 to
                // 2 and hide 3 and 4.
                if (clientSettingsHelper.isIssuerRestricted) {
                    val acceptedIssuers = clientSettingsHelper.acceptedIssuers

                    with(cardLogoLayout) {
                        val preferredIndex = 0

                        (0..childCount).forEach { index ->
                            if (index < acceptedIssuers.size) {
                                this.getChildAt(index).let { it as? ImageView }?.apply {
                                    getIcon(this, getCardImages("m")[acceptedIssuers[index]])
                                }
                            } else {
                                // Slots beyond the accepted issuers get the first issuer's icon and are hidden
                                this.getChildAt(index).let { it as? ImageView }?.apply {
                                    getIcon(this, getCardImages("m")[acceptedIssuers[preferredIndex]])
                                    visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                } else {
                    // Without restrictions, each fixed icon view gets its image by a fixed issuer
                    // key.
                    getIcon(disVisaCardIconView, getCardImages("m")["dvis"])
                    getIcon(visaCardIconView, getCardImages("m")["vis"])
                    getIcon(amxCardIconView, getCardImages("m")["amx"])
                    getIcon(masCardIconView, getCardImages("m")["mas"])
                    getIcon(discoverCardIconView, getCardImages("m")["dnn"])
                    getIcon(dinersCardIconView, getCardImages("m")["din"])
                    getIcon(jpCtyBnkCardIconView, getCardImages("m")["jcb"])
                    getIcon(chnaUnPyCardIconView, getCardImages("m")["cup"])
                }
            }
        }
    }



    /**
     * Fills the form from the view model and attaches its listeners. After a scan it is called
     * again with loadingFomCamera true: values and the save-to-profile section are refreshed, but
     * the security-code visibility and the listener blocks are skipped, so listeners are not
     * attached twice.
     */
    private fun viewCreated(view: View, loadingFomCamera: Boolean = false) {
        binding?.apply {
            if (!loadingFomCamera) {
                // The security code is shown or hidden as the view model decides. Form validity is
                // rechecked either way, since a hidden code changes what counts as complete.
                creditSecurityCodeField.visibility = if (viewModel.showSecurityCode) {
                    viewModel.checkFormValidity()
                    clearFloatingLabel(creditSecurityCodeField)
                    creditSecurityCodeField.hideLabel()
                    View.VISIBLE
                } else {
                    viewModel.checkFormValidity()
                    View.GONE
                }
            }

            // A blank stored code is not written, so a typed value is not replaced with nothing.
            viewModel.securityCode?.let {
                if (!it.isBlank()) {
                    creditSecurityCodeField.text = it
                }
            }
            // The stored expiry is shown with a slash added and checked against the view model's
            // expiry rule at once.
            viewModel.expirationDate?.let {
                expDateField.text = CardValidator.addSlashToFourDigitDate(it)
                checkYearAndMonthValidity()
            }
            viewModel.cardHolderName?.let {
                cardHolderNameField.text = it
            }

            val billingAddress = viewModel.billingAddress
            // A saved billing country applies that country's rules first and then the address.
            // Because setText runs input filters, the restored postal code is cut to the new
            // country's length limit. An unknown country code changes nothing.
            if (billingAddress != null && !billingAddress.country.isNullOrBlank()) {
                viewModel.countryList?.find { it.iso2 == billingAddress.country }?.let { country ->
                    changeAddressCountry(country)
                    updateAddressFields(billingAddress)
                }
            } else {
                // Without a saved country, US is selected and its rules applied, if the list
                // contains it.
                val defaultCountry = viewModel.countryList?.find { it.iso2 == Locale.US.country }
                defaultCountry?.let {
                    creditCountryPickerField.setSelectedEntry(it)
                    changeAddressCountry(it)
                }
            }

            // Without a stored dial code the country code picker defaults to US. Otherwise the "+"
            // is removed before lookup, so "+44" is looked up as "44".
            if (viewModel.countryCode.isNullOrBlank()) {
                creditCountryCodePicker.setSelectedCountryByCountryCode(Locale.US.country)
            } else {
                creditCountryCodePicker.setSelectedCountryByDialCode(viewModel.countryCode?.replace("+", ""))
            }

            viewModel.phoneNumber?.let {
                // The stored number is formatted for the phone country, and its content
                // description spaces out the digits.
                creditPhoneNumberField.text = PhoneNumberUtils.formatNumber(it, viewModel.phoneCountry)

                creditPhoneNumberField.editText.contentDescription = creditPhoneNumberField.text.replace("[0-9](?!$)".toRegex(), "$0 ")
            }

            if (!loadingFomCamera) {
            // On blur, a non-empty card number is tokenized with spaces removed, but only if the
            // view model has no card number value yet.
            creditCardNumberField?.addOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus && !creditCardNumberField.text.isNullOrEmpty()) {
                    if (viewModel.encryptedCardNumber.value.isNullOrEmpty()) {
                        viewModel.getTokenizedCard(CardValidator.removeSpacesFromCreditCard(creditCardNumberField.text))
                    }
                }
            }

            // Two listeners on the security code: blur pushes a typed code, and focus on a visible
            // field pushes the current text when the view model holds no code yet.
            creditSecurityCodeField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && !creditSecurityCodeField.text.isNullOrEmpty()) {
                    viewModel.updateSecurityCode(creditSecurityCodeField.text)
                }
            }

            creditSecurityCodeField.addOnFocusChangeListener { v, hasFocus ->
                if (hasFocus && creditSecurityCodeField.visibility == View.VISIBLE) {
                    if (viewModel.securityCode.isNullOrEmpty()) {
                        viewModel.updateSecurityCode(CardValidator.removeSpacesFromCreditCard(creditSecurityCodeField.text))
                    }
                }
            }

            // On blur, the name is pushed only if the view model has none. Ongoing edits are
            // handled by the afterTextChanged hook further down.
            cardHolderNameField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && !cardHolderNameField.text.isNullOrEmpty()) {
                    if (viewModel.cardHolderName.isNullOrEmpty()) {
                        viewModel.updateCardHolderName(cardHolderNameField.text)
                    }
                }
            }

            creditCountryPickerField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    clearFloatingLabel(creditCountryPickerField)
                }
            }

            // On blur, the month and year are pushed only when a slash is present. "12/2030"
            // splits into "12" and "2030"; any third part is ignored.
            expDateField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && expDateField.text.split('/').size > 1) {
                    val (month, year) = expDateField.text.split('/')
                    viewModel.updateExpDate(month, year)
                }
            }
            }

            // The save-to-profile checkbox has three layouts. Edit mode with the wallet on hides
            // it and moves the hint to zero start and extra-large top padding. Offering the option
            // shows it with a large start inset. Otherwise it is hidden. The hint and disclaimer
            // follow the checkbox.
            creditSaveCardToProfile.visibility = if (viewModel.showSaveCardOption && viewModel.editMode && CardValidator.financialSettingsHelper.showWallet) {
                creditSaveCardToProfileHint.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.zero_dimen),
                        resources.getDimensionPixelOffset(R.dimen.margin_xxlarge),
                        creditSaveCardToProfileHint.paddingRight,
                        creditSaveCardToProfileHint.paddingBottom)
                creditSaveCardToProfileHint.visibility = View.GONE
                creditSaveCardToProfileDisclaimer.visibility = View.GONE
                View.GONE
            } else if (viewModel.showSaveCardOption) {
                creditSaveCardToProfileHint.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.margin_xxxlarge),
                        creditSaveCardToProfileHint.paddingTop,
                        creditSaveCardToProfileHint.paddingRight,
                        creditSaveCardToProfileHint.paddingBottom)
                creditSaveCardToProfileHint.visibility = View.VISIBLE
                creditSaveCardToProfileDisclaimer.visibility = View.VISIBLE
                View.VISIBLE
            } else {
                creditSaveCardToProfileHint.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.zero_dimen),
                        resources.getDimensionPixelOffset(R.dimen.margin_xxlarge),
                        creditSaveCardToProfileHint.paddingRight,
                        creditSaveCardToProfileHint.paddingBottom)
                creditSaveCardToProfileHint.visibility = View.GONE
                creditSaveCardToProfileDisclaimer.visibility = View.GONE
                View.GONE
            }

            // The checkbox label comes from copy. The fallback resource differs when the card
            // replaces one on file.
            creditSaveCardToProfile.text = if (viewModel.isReplacingCardOnFile) {
                CardValidator.getSaveToProfileLabel() ?: getString(R.string.payment_replace_card)
            } else {
                CardValidator.getSaveToProfileLabel()
                        ?: getString(R.string.payment_save_to_profile)
            }
            // The hint and disclaimer are emptied in edit mode with the wallet on. Otherwise they
            // come from copy, with the hint falling back to a resource and the disclaimer to empty
            // text.
            creditSaveCardToProfileHint.text = if (viewModel.editMode && CardValidator.financialSettingsHelper.showWallet) "" else {
                if (creditSaveCardToProfile.visibility == View.VISIBLE) {
                    CardValidator.getSaveToProfileSubLabel() ?: getString(R.string.payment_save_card_info)
                } else {
                    CardValidator.getSaveToProfileSubLabel() ?: getString(R.string.payment_save_card_info)
                }
            }

            creditSaveCardToProfileDisclaimer.text = if (viewModel.editMode && CardValidator.financialSettingsHelper.showWallet) "" else {
                if (creditSaveCardToProfile.visibility == View.VISIBLE) {

                    CardValidator.getSaveToProfileDisclaimer() ?: ""
                } else {
                    CardValidator.getSaveToProfileDisclaimer() ?: ""
                }
            }

            val tnc = CardValidator.getSaveToProfileTnC()

            // Terms are shown, as HTML with clickable links, only when copy provides them. Without
            // them the view keeps its layout visibility.
            if (tnc != null) {
                creditSaveCardToProfileTnC.text = if (viewModel.editMode && CardValidator.financialSettingsHelper.showWallet) {
                    ""
                } else {
                    if (creditSaveCardToProfile.visibility == View.VISIBLE) {
                        Html.fromHtml(tnc, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(tnc, Html.FROM_HTML_MODE_LEGACY)
                    }
                }

                creditSaveCardToProfileTnC.movementMethod = LinkMovementMethod.getInstance()
                creditSaveCardToProfileTnC.visibility = View.VISIBLE
            }

            // The checked state is set before the listener is attached, so restoring it is not
            // reported back to the view model as a user choice.
            creditSaveCardToProfile.isChecked = viewModel.isSaveToProfile
            creditSaveCardToProfile.setOnCheckedChangeListener { _, isChecked ->
                viewModel.doSaveToProfile(isChecked)
            }

            // A wallet limit of 0 hides the whole save-to-profile section. A full wallet shows the
            // limit prompt and disables the section's children. Otherwise the children are enabled
            // and the prompt hidden.
            if (CardValidator.financialSettingsHelper.showWallet && CardValidator.financialSettingsHelper.creditWalletLimit == 0) {
                saveToProfileLayout.visibility = View.GONE
            } else {
                val payViewModel = payViewModel

                if (CardValidator.financialSettingsHelper.showWallet && payViewModel?.cannotAddCCToWallet() == true) {
                    walletLimitPrompt.visibility = View.VISIBLE
                    saveToProfileLayout.disableAllChildren(false)
                    creditSaveCardToProfileDisclaimer.visibility = View.GONE
                    creditSaveCardToProfileHint.visibility = View.GONE
                } else {
                    saveToProfileLayout.disableAllChildren(true)
                    walletLimitPrompt.visibility = View.GONE
                }
            }

            if (!loadingFomCamera) {
            cardHolderNameField.editText.afterTextChanged {
                viewModel.updateCardHolderName(it)
            }

            creditSecurityCodeField.editText.afterTextChanged {
                viewModel.updateSecurityCode(it)
            }

            // Runs on every expiry edit. The slash handling comes first, and then the text is
            // split: "12/2030" sends "12" and "2030" and rechecks the date, while "1" sends "1"
            // with an empty year.
            expDateField.editText.afterTextChanged {
                exprTextWatcher(it)

                val parts = expDateField.text.split("/")

                if (parts.size > 1) {
                    viewModel.updateExpDate(parts[0], parts[1], true)
                    checkYearAndMonthValidity()
                } else {
                    viewModel.updateExpDate(parts[0], "", true)
                }
                viewModel.checkFormValidity()
            }

            // On key-down it records whether the key was DEL and re-arms slash insertion. DEL on
            // text ending in "/" drops the slash first. The event is not consumed, so the default
            // delete also runs: "12/" becomes "12", then "1".
            expDateField.editText.setOnKeyListener { _, keyCode, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    dateKeyDel = keyCode == KeyEvent.KEYCODE_DEL
                    removingSlash = false
                }
                if (keyCode == KeyEvent.KEYCODE_DEL && expDateField.text.length > 1 && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (expDateField.text[expDateField.text.length - 1] == '/') {
                        expDateField.setText(expDateField.text.substring(0, expDateField.text.length - 1))
                        expDateField.editText.setSelection(expDateField.text.length)
                    }
                }
                false
            }

            // Blur with text updates the address and clears the error. Empty text gets the
            // line-one error only when the root view holds focus. Gaining focus always clears it.
            creditAddressLineOneField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (!creditAddressLineOneField.text.isNullOrEmpty()) {
                        viewModel.updateAddress(fullAddress())
                    }
                    if (creditAddressLineOneField.text.isNullOrEmpty() && root.isFocused) {
                        creditAddressLineOneField.error = resources.getString(R.string.payment_billing_address_line_one_error)
                    }

                    if (!creditAddressLineOneField.text.isNullOrEmpty()) {
                        creditAddressLineOneField.error = null
                    }
                } else {
                    creditAddressLineOneField.error = null
                }
            }

            creditAddressLineTwoField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.updateAddress(fullAddress())
                }
            }
            // On blur, an empty city ends with the billing-city error and a non-empty one with no
            // error. The "enter a city" text set while the root holds focus is replaced by one of
            // these. The address is then updated.
            creditCityField.addOnFocusChangeListener { _, hasFocus ->
                clearFloatingLabel(creditCityField)
                if (!hasFocus) {
                    if (root.isFocused) {
                        creditCityField.error = resources.getString(R.string.payment_enter_a_city)
                    }

                    if (creditCityField.text.isNullOrEmpty()) {
                        creditCityField.error = resources.getString(R.string.payment_billing_city_error)
                    }

                    if (!creditCityField.text.isNullOrEmpty()) {
                        creditCityField.error = null
                    }

                    viewModel.updateAddress(fullAddress())
                } else {
                    creditCityField.error = null
                }
            }
            // Blur pushes the address. Each focus change also resets the field's floating label.
            creditStateField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.updateAddress(fullAddress())
                }

                clearFloatingLabel(creditStateField)
            }
            creditStatePickerField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    clearFloatingLabel(creditStatePickerField)
                }
            }
            creditPostalCodeField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // These error checks run only while the root view holds focus. A non-empty
                    // value then has its error cleared, and the address is updated.
                    if (root.isFocused) {
                        if (creditPostalCodeField.text.isNullOrEmpty()) {
                            creditPostalCodeField.error = resources.getString(R.string.payment_enter_a_postal_code)
                        } else if (!CardValidator.validatePostalCode(creditPostalCodeField.text, viewModel.billingAddress?.country)) {
                            creditPostalCodeField.error = resources.getString(R.string.payment_invalid_postal_code)
                        }
                    }

                    if (!creditPostalCodeField.text.isNullOrEmpty()) {
                        creditPostalCodeField.error = null
                    }
                    viewModel.updateAddress(fullAddress())
                }
            }
            creditPhoneNumberField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Like the postal code: checks run only while the root holds focus, using the
                    // stripped digits and North American rules for US or Canada. Non-empty text
                    // clears the error.
                    if (root.isFocused) {
                        if (creditPhoneNumberField.text.isNullOrEmpty()) {
                            creditPhoneNumberField.error = resources.getString(R.string.payment_enter_a_phone_number)
                        } else if (!CardValidator.validatePhone(PhoneNumberUtils.stripSeparators(creditPhoneNumberField.text), viewModel.phoneCountry == Locale.US.country || viewModel.phoneCountry == Locale.CANADA.country)) {
                            creditPhoneNumberField.error = resources.getString(R.string.payment_invalid_phone_number)
                        }
                    }

                    if (!creditPhoneNumberField.text.isNullOrEmpty()) {
                        creditPhoneNumberField.error = null
                    }
                }
            }

            // Each address edit rebuilds the whole Address from the form. Only line one and the
            // postal code also recheck form validity.
            creditAddressLineOneField.editText.afterTextChanged {
                viewModel.updateAddress(fullAddress())
                viewModel.checkFormValidity()
            }

            creditAddressLineTwoField.editText.afterTextChanged {
                viewModel.updateAddress(fullAddress())
            }

            creditCityField.editText.afterTextChanged {
                viewModel.updateAddress(fullAddress())
            }

            creditStateField.editText.afterTextChanged {
                viewModel.updateAddress(fullAddress())
            }

            creditPostalCodeField.editText.afterTextChanged {
                viewModel.updateAddress(fullAddress())
                viewModel.checkFormValidity()
            }

            creditStatePickerField.run {
                // A chosen state updates the address, shows the state's name, rechecks validity,
                // resets the label and redisplays the postal code status.
                addOnEntryChangeListener {
                    it?.let {
                        viewModel.updateAddress(fullAddress())

                        creditStatePickerField.setText((it as State).name)

                        viewModel.checkFormValidity()

                        clearFloatingLabel(creditStatePickerField)
                        validatePostalCode(creditStatePickerField.text, creditPostalCodeField)
                    }
                }
            }

            creditCountryPickerField.run {
                addOnEntryChangeListener {
                    it?.let {
                        // Entries with no ISO code are ignored. Otherwise the country rules are
                        // applied and the picker text is set to the list entry's name for that
                        // code.
                        if (!(it as Country).iso2.isNullOrEmpty()) {
                            changeAddressCountry(it)
                            creditCountryPickerField.setText(viewModel.countryList?.find { country -> country.iso2 == it.iso2 }?.name)

                            clearFloatingLabel(creditCountryPickerField)

                            viewModel.checkFormValidity()

                            validatePostalCode(creditStatePickerField.text, creditPostalCodeField)

                            when (it.iso2) {
                                // US and Canada always use the state picker, and their phone field
                                // is emptied with its error cleared. Other countries use the
                                // picker only when they have a state list.
                                Locale.US.country, Locale.CANADA.country -> {
                                    creditStatePickerField.visibility = View.VISIBLE
                                    creditStateField.visibility = View.GONE
        
                                    creditPhoneNumberField.setText("")

                                    creditPhoneNumberField.error = null
                                    creditSaveCardToProfile.isChecked = viewModel.isSaveToProfile
                                }
                                else -> {
                                    val hasStates = viewModel.getStates(it).isNotEmpty()
                                    creditStatePickerField.visibility = if (hasStates) View.VISIBLE else View.GONE
                                    creditStateField.visibility = if (hasStates) View.GONE else View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }

            // Every phone edit refreshes the spaced-out content description and rechecks form
            // validity.
            creditPhoneNumberField.editText.afterTextChanged {
                creditPhoneNumberField.editText.contentDescription = it.replace("[0-9](?!$)".toRegex(), "$0 ")
                viewModel.checkFormValidity()
            }

            // Each country code selection is passed to the view model as a UICountry.
            creditCountryCodePicker.addOnEntryChangeListener {
                it?.let {
                    viewModel.updateCountryCode(it as UICountry)
                }
            }
            }

            // IME "next", or Enter without Shift, moves from the card number to the first visible
            // field among expiry, phone and address line one. Returning true consumes the event.
            creditCardNumberField.editText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN && !event.isShiftPressed)) {
                    if (expDateField.isShown) {
                        expDateField.requestFocus()
                    } else if (creditPhoneNumberField.isShown) {
                        creditPhoneNumberField.requestFocus()
                    } else {
                        creditAddressLineOneField.requestFocus()
                    }
                    true
                } else {
                    false
                }
            }

            // The same rule for expiry: the next visible field among security code and postal
            // code, otherwise cardholder name.
            expDateField.editText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN && !event.isShiftPressed)) {
                    if (creditSecurityCodeField.isShown) {
                        creditSecurityCodeField.requestFocus()
                    } else if (creditPostalCodeField.isShown) {
                        creditPostalCodeField.requestFocus()
                    } else {
                        cardHolderNameField.requestFocus()
                    }
                    true
                } else {
                    false
                }
            }

            // Done or Enter on the postal code clears its focus, which runs the blur handling
            // above.
            creditPostalCodeField.editText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN && !event.isShiftPressed)) {
                    creditPostalCodeField.editText.clearFocus()
                    true
                } else {
                    false
                }
            }

            // Setting the expiry here runs any attached expiry watchers, which push the parsed
            // month and year into the view model.
            viewModel.expirationDate?.let {
                expDateField.text = CardValidator.addSlashToFourDigitDate(it)
            }
            updateCreditCardIcons()
            setIntroHeaders()

            // Give initial focus to the card usage title
            creditCardUsage.requestFocus()

            // The wallet lookup error flag is cleared before the label is shown, so the message
            // appears once per failure.
            if (CardValidator.walletLookupError) {
                CardValidator.walletLookupError = false
                cardMergeErrorLabel.apply {
                    text = CardValidator.contentCopyData?.getWalletMergeLabel("errorInlineCheckout")
                            ?: getString(R.string.payment_reload_wallet_card_label)
                    visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Values compared with actionId in the editor action listener factories below.
     */
    companion object {
        private const val KEYBOARD_ENTER_KEY_CODE = 5
        private const val PHONE_NUMBER_PAD_RETURN_CODE = 6
    }



    /**
     * Blur tokenizes the raw field text as is. Focus shows the keyboard and clears the card number
     * and security code, their labels and their errors, and restores the scan icon.
     */
    private fun onCreditCardFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val inputCard = binding.creditCardNumberField.text.toString()
                    viewModel.getTokenizedCard(inputCard)
                } else {
                    KeyboardUtil.showKeyboard(binding.creditCardNumberField.editText)
                    binding.creditCardNumberField.clear()
                    binding.creditCardNumberErrorLabel.visibility = View.INVISIBLE
                    binding.creditSecurityCodeField.clear()
                    binding.creditSecurityCodeField.hideLabel()
                    binding.creditSecurityCodeField.updateBackground()
                    binding.creditSecurityCodeErrorLabel.visibility = View.INVISIBLE
                    binding.scanCardImage.visibility = cameraVisibility
                }
            }

    /**
     * Uses clearInput, so focusing the security code also empties it.
     */
    private fun onCVVCardFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditSecurityCodeErrorLabel, binding.creditSecurityCodeField, hasFocus, true)
            }

    /**
     * Shows the security code in plain digits while focused and masks it again on blur.
     */
    private fun onCVVCardFocusShowPassword(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.creditSecurityCodeField.editText.transformationMethod = null
                } else {
                    binding.creditSecurityCodeField.editText.transformationMethod = PasswordTransformationMethod()
                }
            }

    /**
     * Focusing also resets the error label to the generic cardholder text, replacing any
     * rule-specific copy.
     */
    private fun onCardHolderNameFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.cardHolderNameErrorLabel, binding.cardHolderNameField, hasFocus)

                if (hasFocus) {
                    binding.cardHolderNameErrorLabel.text = getString(R.string.payment_cardholder_error)
                }
            }

    private fun onCountryPickerFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditCountryErrorLabel, binding.creditCountryPickerField, hasFocus)
            }

    /**
     * On blur, text with a slash pushes month and year and flags the field if it is then invalid.
     * Text without a slash is flagged at once.
     */
    private fun onExpDateFieldFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val expDate = binding.expDateField.text.split("/")
                    if (expDate.size > 1) {

                        viewModel.updateExpDate(expDate.get(0), expDate.get(1), true)
                        if (!binding.expDateField.isValid) {
                            binding.expDateField.helperText = getString(R.string.payment_exp_date_error)
                            binding.expDateField.showNotValid(true )
                        }
                    } else {
                        binding.expDateField.helperText = getString(R.string.payment_exp_date_error)
                        binding.expDateField.showNotValid(true )
                    }
                }
            }

    private fun onSaveToProfileCheckedChangeListener() =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                viewModel.doSaveToProfile(isChecked)
            }

    /**
     * Marks whether the key was DEL and re-arms slash insertion, without the key-down check used
     * in viewCreated. It never consumes the key.
     */
    private fun onExpDateFieldSlashListener() =
            View.OnKeyListener { _, keyCode, _ ->
                dateKeyDel = keyCode == KeyEvent.KEYCODE_DEL
                removingSlash = false
                false
            }

    private fun onAddressLineOneFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditAddressLineOneErrorLabel, binding.creditAddressLineOneField, hasFocus)
            }

    /**
     * Like dismissErrorOnFocus with clearing, plus hiding the floating label after leaving an
     * empty second address line.
     */
    private fun onAddressLineTwoFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.creditAddressLineTwoErrorLabel.visibility = View.INVISIBLE
                    binding.creditAddressLineTwoField.updateBackground()
                    binding.creditAddressLineTwoField.clearWithoutAnnouncingAccessibilityError()
                } else {
                    binding.creditAddressLineTwoField.displayValidationStatus()
                }
                if (!hasFocus && binding.creditAddressLineTwoField.editText.text.toString().isEmpty()) {
                    binding.creditAddressLineTwoField.hideLabel()
                }
            }

    private fun onCityFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditCityErrorLabel, binding.creditCityField, hasFocus)
            }

    private fun onStateAddressFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditStateErrorLabel, binding.creditStateField, hasFocus)
            }

    /**
     * After the shared handling, the state error label is hidden on every focus change and the
     * picker's validation color is set to the error color.
     */
    private fun onStateCountryFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditStateErrorLabel, binding.creditStatePickerField, hasFocus)
                binding.creditStateErrorLabel.visibility = View.INVISIBLE
                binding.creditStatePickerField.validationColor = ContextCompat.getColor(requireContext(),
                        R.color.payment_error)
            }

    private fun onZipCodeFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditPostalCodeErrorLabel, binding.creditPostalCodeField, hasFocus)
            }


    private fun onPhoneNumberFocusChanged(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { v, hasFocus ->
                dismissErrorOnFocus(binding.creditPhoneNumberErrorLabel, binding.creditPhoneNumberField, hasFocus)
            }

    /**
     * Returned as an entry-change callback. A non-null country applies that country's rules,
     * pushes the address and hides the line-one error; null shows the country error.
     */
    private fun onAddressCountryChangedListener(binding: FragmentAddEditCreditCardBinding): (Any?) -> Unit =
            { value ->
                if (value != null) {
                    changeAddressCountry(value as Country)
                    viewModel.updateAddress(fullAddress())
                    binding.creditAddressLineOneErrorLabel.visibility = View.INVISIBLE
                } else {
                    binding.creditCountryErrorLabel.visibility = View.VISIBLE
                }
            }

    /**
     * A non-null state hides the state error and pushes the address. Null is ignored.
     */
    private fun onAddressStateChangedListener(binding: FragmentAddEditCreditCardBinding): (Any?) -> Unit =
            { value ->
                if (value != null) {
                    binding.creditStateErrorLabel.visibility = View.INVISIBLE
                    viewModel.updateAddress(fullAddress())
                }
            }

    private fun onPhoneNumberCountryChangedListener(binding: FragmentAddEditCreditCardBinding): (Any?) -> Unit =
            { value ->
                value?.let {
                    // Focus is cleared first, so the blur handling runs on the old value. Then the
                    // view model gets the new country code, and the validators are swapped to
                    // match it.
                    binding.creditPhoneNumberField.clearFocus()
                    viewModel.updateCountryCode(it as UICountry)
                    if (it.code == Locale.US.country || it.code == Locale.CANADA.country) {
                        binding.creditPhoneNumberField.clearValidators()
                        binding.creditPhoneNumberField.validators.add(usCanPhoneValidator)
                        binding.creditPhoneNumberField.setErrorMessage(usCanPhoneValidator.errorMessage)
                    } else {
                        binding.creditPhoneNumberField.clearValidators()
                        binding.creditPhoneNumberField.validators.add(phoneValidator)
                        binding.creditPhoneNumberField.setErrorMessage(phoneValidator.errorMessage)
                    }
                    // The existing input is reduced to digits, with a leading run of 0s and 1s
                    // removed for US or Canada, the same way as on phone blur.
                    val currentInput = binding.creditPhoneNumberField.editText.text
                    var outputAfterClear = currentInput.replace("""[^\d]""".toRegex(), "")

                    // Strip leading 0 and 1 digits for US or Canada.
                    if (it.code == Locale.US.country || it.code == Locale.CANADA.country) {
                        outputAfterClear = outputAfterClear.replaceFirst("""^[01]+""".toRegex(), "")
                    }
                    binding.creditPhoneNumberField.editText.setText(outputAfterClear)
                    // Change the phone formatter to show valid formatting for the new country code.
                    binding.creditPhoneNumberField.editText.removeTextChangedListener(activePhoneFormatter)
                    // The new formatter reads viewModel.phoneCountry after updateCountryCode has
                    // run. It is applied by hand to the digits already entered before the floating
                    // label is refreshed.
                    activePhoneFormatter = PhoneNumberFormattingTextWatcher(viewModel.phoneCountry)
                    binding.creditPhoneNumberField.editText.addTextChangedListener(activePhoneFormatter)
                    activePhoneFormatter.afterTextChanged(binding.creditPhoneNumberField.editText.text)
                    binding.creditPhoneNumberField.refreshFloatingLabel()
                }
            }

    /**
     * Either action code moves focus to the next field but returns false, so the action is not
     * consumed.
     */
    private fun onHyperionEditorActionListener(binding: FragmentAddEditCreditCardBinding) =
            TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == KEYBOARD_ENTER_KEY_CODE || actionId == PHONE_NUMBER_PAD_RETURN_CODE) {
                    binding.expDateField.editText.requestFocus()
                }
                false
            }

    private fun onHyperionSecurityIdEditorActionListener(binding: FragmentAddEditCreditCardBinding) =
            TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == KEYBOARD_ENTER_KEY_CODE || actionId == PHONE_NUMBER_PAD_RETURN_CODE) {
                    binding.creditSecurityCodeField.editText.requestFocus()
                }
                false
            }

    private fun onHyperionZipCodeEditorActionListener(binding: FragmentAddEditCreditCardBinding) =
            TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == KEYBOARD_ENTER_KEY_CODE || actionId == PHONE_NUMBER_PAD_RETURN_CODE) {
                    binding.creditPostalCodeField.editText.clearFocus()
                }
                false
            }

    /**
     * Analytics name reported for this page.
     */
    override fun getAnalyticsPageName(): String {
        return "ignore"
    }










    /**
     * Prepares the fragment for inline use before its view exists. It sets inLineView, creates
     * both view models scoped to the given activity, clears any card held by the entry view model,
     * marks edit mode when a card is passed, and loads session data. Both injected factories must
     * be set, since reading an uninitialized lateinit throws.
     */
    fun loadData(displayCard: DisplayCard?, activity: FragmentActivity?) {
        inLineView = true
        if (activity != null) {
            viewModel = ViewModelProvider(
                activity,
                viewModelFactory
            )[CreditCardEntryViewModel::class.java]
            payViewModel = ViewModelProvider(
                activity,
                payViewModelFactory
            )[PaymentViewModel::class.java]

            viewModel.removeCard()
        }
        if (displayCard != null) {
            viewModel.editMode = true
        }
        session?.run {
            viewModel.loadData(
                user,
                content,
                displayCard
            )
        }
    }

    /**
     * @param requestCode The request code originally supplied to startActivityForResult(),
     * allowing you to identify who this result came from.
     * @param resultCode  The integer result code returned by the child activity
     * through its setResult().
     * @param data        An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     * @see android.app.Activity.onActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the card scan started from this screen
        if(requestCode == 303) {
            if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                // Rebuilds the recognizer when this instance did not start the scan.
                // loadFromIntent then fills mRecognizer, so the result is read from it.
                if (!::mRecognizerBundle.isInitialized) {
                    mRecognizer = BlinkCardRecognizer()
                    mRecognizerBundle = RecognizerBundle(mRecognizer)
                }
                mRecognizerBundle.loadFromIntent(data)

                val result = mRecognizer.result
                if (result.resultState == Recognizer.Result.State.Valid) {
                    payViewModel?.run { CardValidator.run { sendMicroBlinkLogs(result) } }
                    // An expiry the scanner read but CardValidator rejects is stored as empty text
                    // instead.
                    val isValidExpDate = CardValidator.validateExpirationDate(result.expiryDate.originalDateString)

                    // A scanned owner name wins. Without one, the name already typed in the form
                    // is kept.
                    val name = if (result.owner == null || result.owner.isEmpty()) {
                        binding?.cardHolderNameField?.editText?.text?.toString()
                    } else {
                        result.owner.toString()
                    }

                    val cardDetails = CardDetails.CardDetailsBuilder()
                        .setCardholderName(name)
                        .setExprDate(if(isValidExpDate) result.expiryDate.originalDateString else "")
                        .setSecurityCode(result.cvv)
                        .setType(CardTypeEnum.CREDIT_CARD)
                        .setObtainedFromCamera(true)
                        .build()

                    analyticsTrackActionWithLinkCatModify(
                        analyticsContextMap,
                        PaymentsAnalyticsEvent.PaymentCardCaptured,
                        onPaymentAddEditCreditNavigationListener
                    )

                    // Reloads the view model with the scanned card (spaces removed from the
                    // number) and refreshes the form without adding listeners again. Nothing is
                    // loaded when the payment session has no value.
                    payViewModel?.session?.value?.let {
                            viewModel.loadData(
                            it.user,
                            it.content,
                            DisplayCard(
                                result.cardNumber.replace(" ", ""),
                                null,
                                cardDetails,
                                false
                            )
                        )
                        view?.let { v -> viewCreated(v, true) }
                    }
                } else {
                    // Invalid scans are logged locally and their state name is sent through
                    // CardValidator.
                    LogInstrumentation.e("microBlink-result", "Invalid Results: $result")
                    payViewModel?.run {
                        CardValidator.run { sendMicroBlinkErrorLogs(result.resultState.name) }
                    }
                }
            } else {
                // A cancelled scan or missing data is tracked as a camera-scan cancel.
                analyticsTrackActionWithLinkCatModify(
                    analyticsContextMap,
                    PaymentsAnalyticsEvent.CancelCameraScan,
                    onPaymentAddEditCreditNavigationListener
                )
            }
        }
    }

    /**
     * Called when a fragment is first attached to its context.
     * [.onCreate] will be called after this.
     *
     * @param context Context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes precedence. If one exists it must implement the listener, even
        // if the activity does. Without a parent the activity must implement it. Otherwise
        // attaching throws.
        onPaymentAddEditCreditNavigationListener =
            if (parentFragment != null) {
                if (parentFragment is OnPaymentAddEditCreditNavigationListener) parentFragment as OnPaymentAddEditCreditNavigationListener
                else throw RuntimeException("Parent fragment must implement " + OnPaymentAddEditCreditNavigationListener::class.java.simpleName)
            } else {
                if (requireActivity() is OnPaymentAddEditCreditNavigationListener) requireActivity() as OnPaymentAddEditCreditNavigationListener
                else throw RuntimeException("${getContext()} must implement ${OnPaymentAddEditCreditNavigationListener::class.java.simpleName}")
            }

    }

    /**
     * Called to do initial creation of the fragment. Obtains the view models
     * if they have not been set yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps view models already set by loadData. Both are scoped to the activity, so other
        // fragments in it get the same instances.
        if(!this::viewModel.isInitialized) {
            viewModel = ViewModelProvider(
                requireActivity(),
                viewModelFactory
            )[CreditCardEntryViewModel::class.java]
        }
        if(payViewModel == null) {
            payViewModel = ViewModelProvider(
                requireActivity(),
                payViewModelFactory
            )[PaymentViewModel::class.java]
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null. This will be called between [.onCreate] and [Fragment.onActivityCreated].
     *
     *
     *
     * A default View can be returned by calling [Fragment.onCreateView]
     * in your implementation.
     *
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     * @return Return the [View] for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogInstrumentation.d("AddEditCCFrag", AddEditCreditCardFragment::class.java.name)
        // The layout is inflated without attaching it to the container. The fragment returns the
        // root itself.
        _binding = FragmentAddEditCreditCardBinding.inflate(inflater, container, false)
        val view: ScrollView? = binding?.root

        // Form-only mode waits for data: each session emission is stored and reported, session
        // errors are reported, and processed-card events go to handleProcessedCards. Normal mode
        // builds the form and applies edit-mode styling at once.
        if (formOnly) {
            payViewModel?.run {
                session?.observe(viewLifecycleOwner) { loadedSession ->
                    this@AddEditCreditCardFragment.session = loadedSession
                    onPaymentAddEditCreditNavigationListener.onSessionLoaded(true, null)
                }
                sessionError?.observe(viewLifecycleOwner) { error ->
                    onPaymentAddEditCreditNavigationListener.onSessionLoaded(false, error)
                }
                processedCards?.observe(viewLifecycleOwner, EventObserver { this@AddEditCreditCardFragment.handleProcessedCards(it) })
            }
        } else {
            createView()
            showEditMode()
        }
        return view
    }

    /**
     * Called when the view previously created by [.onCreateView] has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [.onStop] and before [.onDestroy].  It is called
     * *regardless* of whether [.onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so view callbacks arriving later skip their work through the nullable
        // getter.
        _binding = null
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In form-only mode each session emission rebuilds and refills the form. In normal mode
        // createView has already run in onCreateView, so only viewCreated is needed.
        if (formOnly) {
            payViewModel?.run {
                session?.observe(viewLifecycleOwner) {
                    createView()
                    viewCreated(view)
                }
            }
        } else {
            viewCreated(view)
        }
    }

    fun showEditMode() {
        // Edit mode only. The card number is locked with a disabled look, the save hint is hidden,
        // and the delete dialog is created for later use.
        if (viewModel.editMode) {
            binding?.let {
                it.creditCardNumberField.isFocusable = false
                it.creditCardNumberField.isEnabled = false
                it.creditCardNumberField.setBackgroundResource(R.drawable.dpay_hyperion_input_box_disabled)
                it.creditCardNumberField.getEditText()
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.hyperion_slate_900
                        )
                    )
                it.creditSaveCardToProfileHint.visibility = View.GONE
                deleteConfirmationAlertDialog = DpayAlertDialog(requireActivity())

                // Removal is offered only when the wallet is on and the card is removable.
                // Confirming tracks the final tap and reports the removed card, cancelling tracks
                // the cancel, and opening the dialog is tracked right after it is shown.
                if (CardValidator.financialSettingsHelper.showWallet && viewModel.paymentCard.removable) {
                    it.removeCardButton.setOnClickListener { _ ->
                        deleteConfirmationAlertDialog?.show(PaymentsAlerts.getRemoveCardConfirmationDialog(
                            requireContext(),
                            { _ ->
                                analyticsTrackActionWithLinkCatModify(
                                    analyticsContextMap,
                                    PaymentsAnalyticsEvent.RemoveCardFinalTapped,
                                    onPaymentAddEditCreditNavigationListener
                                )
                                onPaymentAddEditCreditNavigationListener.onCardsRemoved(
                                    viewModel.makeDisplayCard()
                                )
                            },
                            { _ ->
                                analyticsTrackActionWithLinkCatModify(
                                    analyticsContextMap,
                                    PaymentsAnalyticsEvent.RemoveCardCancelTapped,
                                    onPaymentAddEditCreditNavigationListener
                                )
                            }
                        ))

                        analyticsTrackActionInCategory(
                            analyticsContextMap,
                            PaymentsAnalyticsEvent.RemoveCardTapped
                        )
                    }
                    it.removeCardButton.visibility = View.VISIBLE
                } else {
                    it.removeCardButton.visibility = View.GONE
                    // With no remove button, the prompt is hidden for removable cards. For other
                    // cards it is shown, with the "cannotDelete" copy when available.
                    it.walletDeletePrompt.visibility =
                        if (viewModel.paymentCard.removable) {
                            View.GONE
                        } else {
                            CardValidator.contentCopyData?.run {
                                val cannotDelete = getCreditContentByKey(this, "cannotDelete")
                                cannotDelete?.let { copy -> it.walletDeletePrompt.text = copy }
                            }
                            View.VISIBLE
                        }
                }
            }
        }
    }

    /**
     * Listener for the [AddEditCreditCardFragment]
     */
    interface OnPaymentAddEditCreditNavigationListener {
        /**
         * Receives readiness to pay. It gets false with an empty list when a form-only form
         * becomes invalid, and the payment view model's ready state with its card details after an
         * inline save.
         */
        fun onReadyToProcess(readyToProcess: Boolean, cards: List<BasicCardDetails>?)

        /**
         * Receives the processing outcome: a success flag, the processed cards, the error to show
         * on failure, and whether processing may continue (false for the fraud error code).
         */
        fun onCardsProcessed(cardsProcessed: Boolean, cards: ProcessedCards?, processError: Throwable?, canProcess: Boolean)
        /**
         * Reports whether the payment session loaded, with the error when it did not.
         */
        fun onSessionLoaded(sessionLoaded: Boolean, sessionError: Throwable?)
        /**
         * Receives the card built by the view model after removal is confirmed or done directly.
         */
        fun onCardsRemoved(cardRemoved: DisplayCard)
        /**
         * Receives a card to save when the inline path has no payment view model.
         */
        fun onSaveCreditCard(displayCard: DisplayCard? = null)
        fun navigateBack()
        /**
         * Receives analytics actions, such as the scan tap with empty data.
         */
        fun trackAction(event: PaymentsAnalyticsEvent, data: Map<String, String>)
    }
}
