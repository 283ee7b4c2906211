package com.evtetec.wdpro.paymentsui.fragments

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.R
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

@Instrumented
class AddEditCreditCardFragment(
        sessionGiven: Session? = null,
        displayFormOnly: Boolean = false) : BaseFragment() {

    private var _binding: FragmentAddEditCreditCardBinding? = null

    private lateinit var activePhoneFormatter: PhoneNumberFormattingTextWatcher

    private var cameraVisibility: Int = 0

    private var dateKeyDel: Boolean = false

    private var deleteConfirmationAlertDialog: DpayAlertDialog? = null

    private var enableMicroBlink: Boolean? = null

    private var inLineView: Boolean = false

    private lateinit var mRecognizer: BlinkCardRecognizer

    private lateinit var mRecognizerBundle: RecognizerBundle

    lateinit var onPaymentAddEditCreditNavigationListener: OnPaymentAddEditCreditNavigationListener

    private var payViewModel: PaymentViewModel? = null

    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory

    private var removingSlash: Boolean = false

    private lateinit var settings: ScanSettings

    lateinit var viewModel: CreditCardEntryViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var session: Session? = sessionGiven

    private var formOnly: Boolean = displayFormOnly

    private var analyticsContextMap: MutableMap<String, String> = LinkedHashMap()

    private val nameFilter = NameFilter()
    private val cityFilter = CityFilter()
    private val usCanPhoneValidator = UsCanadaPhoneValidator()
    private val phoneValidator = PhoneValidator()

    private val canadaPostalCodeFormatter = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            // Once the text has more than three characters and no space, a space goes in at index
            // 3, e.g. "K1A0" becomes "K1A 0".
            if (text.length > 3) {
                if (!(text.contains(" "))) {
                    // The insert fires afterTextChanged again, but the text now contains a space,
                    // so it stops after one pass.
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

    private fun addCreditCard(card: DisplayCard) {
        onPaymentAddEditCreditNavigationListener.onSaveCreditCard(card)
    }

    private fun changeAddressCountry(country: Country) {
        binding?.run {
            CardValidator.setCountry(country)
            clearFloatingLabel(creditAddressLineOneField)
            clearFloatingLabel(creditAddressLineTwoField)
            clearFloatingLabel(creditCityField)
            creditCityErrorLabel.visibility = View.INVISIBLE
            clearFloatingLabel(creditStateField)
            clearFloatingLabel(creditPostalCodeField)
            // Empty is allowed only while the picker is cleared, so a reset does not show an
            // error; it is set back to false so a state must still be picked.
            creditStatePickerField.isEmptyAllowed = true
            creditStatePickerField.clearWithoutAnnouncingAccessibilityError()
            creditStatePickerField.isEmptyAllowed = false
            // Old watchers and filters are removed before each country adds its own, so switching
            // countries never stacks them, e.g. the Canadian space insertion carrying over into a
            // US ZIP.
            creditPostalCodeField.editText.removeTextChangedListener(canadaPostalCodeFormatter)
            creditPostalCodeField.clearFilters()

            when (country.iso2) {
                Locale.US.country -> {
                    //When the Postal Code is in USA
                    creditPostalCodeField.setLabel(getString(R.string.payment_zip_code_label))
                    creditPostalCodeField.addFilter(InputFilter.LengthFilter(5))
                    creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_NUMBER
                    creditPostalCodeField.setErrorMessage(getString(R.string.payment_zip_code_empty_error))
                }

                Locale.CANADA.country -> {
                    //When the Postal Code is in Canada
                    creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label))
                    creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_TEXT
                    // Eight characters leave room for the space inserted by
                    // canadaPostalCodeFormatter.
                    creditPostalCodeField.addFilter(InputFilter.LengthFilter(8))
                    creditPostalCodeField.addFilter(InputFilter.AllCaps())
                    creditPostalCodeField.addFilter(zipCodeFilter)
                    creditPostalCodeField.setErrorMessage(getString(R.string.payment_postal_code_empty_error))
                    creditPostalCodeField.editText.addTextChangedListener(canadaPostalCodeFormatter)
                }

                Locale.UK.country -> {
                    //When the Postal Code is in UK
                    creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label))
                    creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_TEXT
                    creditPostalCodeField.addFilter(InputFilter.LengthFilter(8))
                    creditPostalCodeField.addFilter(InputFilter.AllCaps())
                    creditPostalCodeField.addFilter(zipCodeFilter)
                    creditPostalCodeField.setErrorMessage(getString(R.string.payment_postal_code_empty_error))
                }
                else -> {
                    // default
                    creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label))
                    // Other countries get a ten-character limit and no case change.
                    creditPostalCodeField.addFilter(InputFilter.LengthFilter(10))
                    creditPostalCodeField.addFilter(zipCodeFilter)
                    creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_TEXT
                    creditPostalCodeField.setErrorMessage(getString(R.string.payment_postal_code_empty_error))
                }
            }

            // States are loaded after the postal field is set up for the new country.
            loadStates(country)
        }
    }

    private fun checkMicroBlinkCompat() {
        // enableMicroBlink stays null when payViewModel is null.
        enableMicroBlink = payViewModel?.let {
            CardValidator.checkMicroBlinkCompat(requireContext(), it)
        }
        // The camera is shown only when the check returned true; false or null hides it.
        cameraVisibility = if (enableMicroBlink == true) View.VISIBLE else View.GONE
    }

    private fun checkYearAndMonthValidity() {
        binding?.run {
            if (expDateField.isValid) {
                // A correctly formatted date that fails the expiration check shows the error and
                // returns, so the reset below does not run.
                if (!viewModel.checkExpirationDate()) {
                    expDateErrorLabel.text = getString(R.string.payment_exp_date_error)
                    expDateField.setErrorMessage(getString(R.string.payment_exp_date_error))
                    expDateField.showNotValid(true)
                    return
                }
            }
            if (expDateField.validate() && expDateField.text.isNotBlank()) {
                // The four-digit-year message is put back as the default, so a later format
                // failure shows that text and not the expiration one.
                expDateField.setErrorMessage(getString(R.string.payment_four_digit_year_error))
                expDateErrorLabel.text = getString(R.string.payment_four_digit_year_error)
                expDateField.displayValidationStatus()
                expDateErrorLabel.visibility = View.INVISIBLE
            }
        }
    }

    private fun clearFloatingLabel(input: DpayHyperionFloatLabelTextField) {
        // The field's own empty rule is saved and restored, so clearing it only relaxes that rule
        // for the reset.
        val saveEmptyState = input.isEmptyAllowed
        input.isEmptyAllowed = true
        input.clearWithoutAnnouncingAccessibilityError()
        // Called while empty is allowed, so the blank field shows as valid instead of in error.
        input.displayValidationStatus()
        input.isEmptyAllowed = saveEmptyState
        input.hideLabel()
    }
}
