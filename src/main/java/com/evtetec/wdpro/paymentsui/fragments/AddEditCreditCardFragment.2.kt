package com.evtetec.wdpro.paymentsui.fragments

import android.graphics.Typeface
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.payments.models.SubContent.Country
import com.evtetec.wdpro.paymentsui.utils.applyFlagsForProcessing
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.getWalletLogo
import com.evtetec.wdpro.paymentsui.utils.PhoneValidator
import com.evtetec.wdpro.paymentsui.utils.UsCanadaPhoneValidator
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionInternationalPhoneNumberPicker
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionPickerTextField
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
class AddEditCreditCardFragment : BaseFragment() {

    private var payViewModel: PaymentViewModel? = null
    lateinit var viewModel: CreditCardEntryViewModel
    private var inLineView = false
    private var formOnly = false
    /**
     * Assigned only in createView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activePhoneFormatter: PhoneNumberFormattingTextWatcher

    private val nameFilter = NameInputFilter()
    private val cityFilter = CityInputFilter()

    private val usCanPhoneValidator = UsCanadaPhoneValidator()
    private val phoneValidator = PhoneValidator()
    private val phoneNumberFilter = PhoneNumberInputFilter()
    private var cameraVisibility: Int = View.GONE

    /**
     * If binding is null, nothing is wired up, and the fragment's current view is still returned.
     */
    private fun createView(): View? {
        binding?.let { addCardBinding ->
            if (inLineView) {
                // In inline mode a saved card replaces whatever payViewModel holds. Cards are
                // cleared first so only this one remains, and readyStatus is observed before
                // addCreditCard so the status change caused by adding the card is seen. With no
                // payViewModel, the fragment's own addCreditCard takes the card.
                viewModel.cardToSave.observe(viewLifecycleOwner, { card ->
                    card?.apply {
                        payViewModel?.let {
                            it.removeCreditCards()
                            applyFlagsForProcessing(this)
                            it.readyStatus.observe(viewLifecycleOwner, readyStatusObserver(this@AddEditCreditCardFragment, it))
                            it.addCreditCard(this)
                        } ?: addCreditCard(this)
                    }
                })
            }

            with(CardValidator) {
                // Sets the year length on the shared CardValidator object to four digits. This
                // matches the four-digit year error below and the 7-character expiry filter, for
                // example "MM/YYYY" is 2 + 1 + 4 = 7.
                yearLength = 4
                getContentCopyData()?.let { contentCopy ->
                    getWalletLogo(contentCopy)?.apply {
                        if (financialSettingsHelper.showWallet)
                            addCardBinding.walletLogo?.getIcon(this)
                    }
                }
            }
            addCardBinding.creditSavePaymentCard.setOnClickListener {
                viewModel.saveCard()
            }
            // In form-only mode this screen has no save button of its own, and any cards already
            // held by payViewModel are cleared.
            if (formOnly) {
                addCardBinding.creditSavePaymentCard.visibility = View.GONE
                payViewModel?.removeCreditCards()
            }

            addCardBinding.creditCardNumberField.validators.add(viewModel.creditCardValidator)
            // 19 is the longest card number length allowed by ISO/IEC 7812.
            addCardBinding.creditCardNumberField.addFilter(InputFilter.LengthFilter(19))
            addCardBinding.creditCardNumberField.setValidationFieldListener {
                onCardNumberValidation(addCardBinding)
            }

            addCardBinding.cardHolderNameField.addFilter(nameFilter)
            addCardBinding.cardHolderNameField.addFilter(InputFilter.LengthFilter(100))

            addCardBinding.cardHolderNameField.addValidator(
                    cardHolderNameMinLengthValidator(addCardBinding, CardValidator.getErrorFromCopy("cardholderName",
                            "minlength") ?: getString(R.string.payment_cardholder_error))
            )
            addCardBinding.cardHolderNameField.addValidator(
                    cardHolderNameMaxLengthValidator(addCardBinding, CardValidator.getErrorFromCopy("cardholderName",
                        "maxLengthDynamic")?.replace("{{arg}}", CardValidator.validatorRules?.billingInfo?.validations?.
                                cardholderName?.maxLen?.toString() ?: "") ?: getString(R.string.payment_cardholder_error))
            )
            addCardBinding.cardHolderNameField.addValidator(
                    cardHolderNamePatternValidator(addCardBinding, CardValidator.getErrorFromCopy("cardholderName",
                            "pattern") ?: getString(R.string.payment_cardholder_error)))
            addCardBinding.cardHolderNameField.addValidator(
                    cardHolderNameRequiredValidator(addCardBinding, CardValidator.getErrorFromCopy("cardholderName",
                            "required") ?: getString(R.string.payment_cardholder_error))
            )
            addCardBinding.cardHolderNameField.setValidationFieldListener {
                onCardHolderNameValidation(addCardBinding)
            }

            addCardBinding.creditSecurityCodeField.editText.typeface = Typeface.DEFAULT
            addCardBinding.creditSecurityCodeField.editText.transformationMethod = PasswordTransformationMethod()
            addCardBinding.creditSecurityCodeField.editText.inputType = InputType.TYPE_CLASS_NUMBER
            // Assigning filters replaces any filters already on the field, unlike addFilter. Four
            // digits covers both 3- and 4-digit security codes.
            addCardBinding.creditSecurityCodeField.editText.filters = arrayOf(InputFilter.LengthFilter(4))
            addCardBinding.creditSecurityCodeField.validators.add(viewModel.securityCodeValidator)
            addCardBinding.creditSecurityCodeField.setValidationFieldListener {
                onSecurityCodeValidation(addCardBinding)
            }

            addCardBinding.creditStateField.validators.add(viewModel.stateValidator)
            // Unlike the cardholder validators, this one has no resource fallback, so the message
            // is null when the copy has no state "maxLengthDynamic" entry.
            addCardBinding.creditStateField.addValidator(creditStateLengthValidator(addCardBinding,
                    CardValidator.getErrorFromCopy("state", "maxLengthDynamic")?.replace("{{arg}}",
                            CardValidator.validatorRules?.address?.validations?.
                                        state?.maxLen?.toString() ?: "")))

            val activity = activity
            // The country pickers are loaded only while the fragment is attached to an activity.
            // Otherwise they stay empty.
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
                onCountryPickerValidation(addCardBinding)
            }

            // Only the container is hidden. The phone filter, formatter and validators below are
            // still attached.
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
            addCardBinding.creditPhoneNumberField.addOnFocusChangeListener { _, hasFocus ->
                onPhoneNumberFocusChange(addCardBinding, this, hasFocus)
            }

            // This also replaces existing filters. 7 characters fits a month, a separator and a
            // four-digit year.
            addCardBinding.expDateField.editText.filters = arrayOf(InputFilter.LengthFilter(7))
            addCardBinding.expDateField.addValidator(expMonthErrorValidator(
                    addCardBinding, getString(R.string.payment_exp_month_error)))
            addCardBinding.expDateField.addValidator(expYearErrorValidator(
                    addCardBinding, getString(R.string.payment_four_digit_year_error)))

            addCardBinding.creditAddressLineOneField.addFilter(InputFilter.LengthFilter(30))
            addCardBinding.creditAddressLineTwoField.addFilter(InputFilter.LengthFilter(30))
            addCardBinding.creditAddressLineOneField.addValidator {
                onAddressLineOneValidation(it)
            }
            addCardBinding.creditAddressLineTwoField.addValidator {
                onAddressLineTwoValidation(it)
            }
            addCardBinding.creditAddressLineOneField.setValidationFieldListener {
                onAddressLineOneFieldValidation(addCardBinding)
            }
            addCardBinding.creditAddressLineTwoField.setValidationFieldListener {
                onAddressLineTwoFieldValidation(addCardBinding)
            }
            addCardBinding.creditCityField.setValidationFieldListener { onCityValidation(addCardBinding) }
            addCardBinding.creditStateField.setValidationFieldListener { onStateValidation(addCardBinding) }
            addCardBinding.creditStatePickerField.setValidationFieldListener { onStatePickerValidation(addCardBinding) }
            addCardBinding.creditPhoneNumberField.setValidationFieldListener { onPhoneValidation(addCardBinding) }
            addCardBinding.creditPostalCodeField.setValidationFieldListener { onPostalCodeValidation(addCardBinding) }
            addCardBinding.expDateField.setValidationFieldListener { onExpDateValidation(addCardBinding) }

            addCardBinding.creditCityField.addFilter(InputFilter.LengthFilter(28))
            addCardBinding.creditCityField.addFilter(cityFilter)
            addCardBinding.creditCityField.addValidator(
                    creditCityLengthValidator(addCardBinding, CardValidator.getErrorFromCopy("city", "minlength")
                            ?: getString(R.string.payment_city_length_error)))
            addCardBinding.creditCityField.addValidator(
                    creditCityRequiredValidator(addCardBinding, CardValidator.getErrorFromCopy("city", "required")
                            ?: getString(R.string.payment_city_error)))

            addCardBinding.creditPostalCodeField.validators.add(viewModel.postalCodeValidator)
            addCardBinding.creditPostalCodeField.addFilter(InputFilter.LengthFilter(10))

            // The country must always hold a value, so its clear button is disabled.
            addCardBinding.creditCountryPickerField.setClearButtonEnable(false)

            // set the correct error messages from resources.
            usCanPhoneValidator.errorMessage = resources.getString(R.string.payment_phone_num_error_us_can)
            phoneValidator.errorMessage = resources.getString(R.string.payment_phone_num_error)

            // The US and Canada share one validator. Any other country, including a null
            // phoneCountry, gets the general one.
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

            // These observers are bound to viewLifecycleOwner, so they stop delivering once this
            // view is destroyed.
            viewModel.tokenizeError.observe(viewLifecycleOwner, { forToken(addCardBinding, this, it) })
            viewModel.encryptedCardNumber.observe(viewLifecycleOwner, { onEncryptedCardNumber(addCardBinding, this, it) })
            viewModel.issuer.observe(viewLifecycleOwner, { onIssuerChanged(addCardBinding, this, it) })
            viewModel.readyToAdd.observe(viewLifecycleOwner, { buttonChange(this, addCardBinding, it) })

            addCardBinding.scanCardImage.also { image ->
                checkMicroBlinkCompat()
                // cameraVisibility is read after checkMicroBlinkCompat() runs. It starts as GONE,
                // so the scan image stays hidden unless that value changes.
                image.visibility = cameraVisibility
                image.setOnClickListener { onScanCardClick(this, it) }
            }
        }
        return view
    }
}
