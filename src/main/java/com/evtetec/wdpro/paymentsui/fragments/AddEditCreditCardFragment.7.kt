package com.evtetec.wdpro.paymentsui.fragments

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentAddEditCreditCardBinding
import com.evtetec.wdpro.payments.models.SubContent.Country
import com.evtetec.wdpro.paymentsui.utils.PhoneValidator
import com.evtetec.wdpro.paymentsui.utils.UsCanadaPhoneValidator
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.international_phone_numbers.UICountry
import com.evtetec.wdpro.support.util.KeyboardUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale
import javax.inject.Inject

@Instrumented
class AddEditCreditCardFragment : BaseFragment() {

    companion object {
        /**
         * Same values as EditorInfo.IME_ACTION_NEXT (5) and EditorInfo.IME_ACTION_DONE (6).
         */
        private const val KEYBOARD_ENTER_KEY_CODE = 5
        private const val PHONE_NUMBER_PAD_RETURN_CODE = 6
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory

    private lateinit var viewModel: CreditCardEntryViewModel
    /**
     * 0 equals View.VISIBLE; this value is applied to the scan icon whenever the card number field
     * gains focus.
     */
    private var cameraVisibility: Int = 0
    private val usCanPhoneValidator: UsCanadaPhoneValidator
    private val phoneValidator: PhoneValidator
    private var dateKeyDel:Boolean = false
    private var removingSlash:Boolean = false
    private lateinit var activePhoneFormatter: PhoneNumberFormattingTextWatcher

    private fun onCreditCardFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val inputCard = binding.creditCardNumberField.text.toString()
                    // Losing focus sends the typed number for tokenization.
                    viewModel.getTokenizedCard(inputCard)
                } else {
                    // Gaining focus always wipes both the card number and the security code, and
                    // hides their errors, so a code is never left beside a newly typed number.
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

    private fun onCVVCardFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditSecurityCodeErrorLabel, binding.creditSecurityCodeField, hasFocus, true)
            }

    private fun onCVVCardFocusShowPassword(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The security code shows as plain text only while focused and is masked again
                    // once focus leaves.
                    binding.creditSecurityCodeField.editText.transformationMethod = null
                } else {
                    binding.creditSecurityCodeField.editText.transformationMethod = PasswordTransformationMethod()
                }
            }

    private fun onCardHolderNameFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.cardHolderNameErrorLabel, binding.cardHolderNameField, hasFocus)

                if (hasFocus) {
                    // The label text is reset to the default cardholder message each time the
                    // field gains focus.
                    binding.cardHolderNameErrorLabel.text = getString(R.string.payment_cardholder_error)
                }
            }

    private fun onCountryPickerFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditCountryErrorLabel, binding.creditCountryPickerField, hasFocus)
            }

    private fun onExpDateFieldFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Splits "MM/YY" text, e.g. "08/27" gives ["08", "27"]. Text without a slash,
                    // including empty text, gives one element and takes the error branch.
                    val expDate = binding.expDateField.text.split("/")
                    if (expDate.size > 1) {

                        // The first part is passed as the month and the second as the year.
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

    private fun onExpDateFieldSlashListener() =
            View.OnKeyListener { _, keyCode, _ ->
                dateKeyDel = keyCode == KeyEvent.KEYCODE_DEL
                removingSlash = false
                // Returning false leaves the key event to the field's normal handling.
                false
            }

    private fun onAddressLineOneFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditAddressLineOneErrorLabel, binding.creditAddressLineOneField, hasFocus)
            }

    private fun onAddressLineTwoFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.creditAddressLineTwoErrorLabel.visibility = View.INVISIBLE
                    binding.creditAddressLineTwoField.updateBackground()
                    binding.creditAddressLineTwoField.clearWithoutAnnouncingAccessibilityError()
                } else {
                    binding.creditAddressLineTwoField.displayValidationStatus()
                }
                // An empty optional line two hides its floating label after focus leaves.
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

    private fun onStateCountryFocusChange(binding: FragmentAddEditCreditCardBinding) =
            View.OnFocusChangeListener { _, hasFocus ->
                dismissErrorOnFocus(binding.creditStateErrorLabel, binding.creditStatePickerField, hasFocus)
                // The state error label is hidden on both focus gain and loss, and the picker's
                // validation colour is always set to the error colour.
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

    private fun onAddressCountryChangedListener(binding: FragmentAddEditCreditCardBinding): (Any?) -> Unit =
            { value ->
                if (value != null) {
                    // A non-null value that is not a Country fails this cast; a null value instead
                    // shows the country error.
                    changeAddressCountry(value as Country)
                    viewModel.updateAddress(fullAddress())
                    binding.creditAddressLineOneErrorLabel.visibility = View.INVISIBLE
                } else {
                    binding.creditCountryErrorLabel.visibility = View.VISIBLE
                }
            }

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
                    binding.creditPhoneNumberField.clearFocus()
                    // A non-null value that is not a UICountry fails this cast with a
                    // ClassCastException.
                    viewModel.updateCountryCode(it as UICountry)
                    if (it.code == Locale.US.country || it.code == Locale.CANADA.country) {
                        // Validators are cleared first so exactly one phone validator applies, and
                        // the error message always matches it.
                        binding.creditPhoneNumberField.clearValidators()
                        binding.creditPhoneNumberField.validators.add(usCanPhoneValidator)
                        binding.creditPhoneNumberField.setErrorMessage(usCanPhoneValidator.errorMessage)
                    } else {
                        binding.creditPhoneNumberField.clearValidators()
                        binding.creditPhoneNumberField.validators.add(phoneValidator)
                        binding.creditPhoneNumberField.setErrorMessage(phoneValidator.errorMessage)
                    }
                    val currentInput = binding.creditPhoneNumberField.editText.text
                    // Keep digits only, so formatting from the previous country's watcher does not
                    // carry over.
                    var outputAfterClear = currentInput.replace("""[^\d]""".toRegex(), "")

                    // Strip leading 0 and 1 digits for US or Canada.
                    if (it.code == Locale.US.country || it.code == Locale.CANADA.country) {
                        // A leading run of 0s and 1s is dropped for US and Canada, e.g. "1 (555)
                        // 123-4567" becomes "15551234567" and then "5551234567". Every leading 0
                        // or 1 goes, so "0105551234" becomes "5551234".
                        outputAfterClear = outputAfterClear.replaceFirst("""^[01]+""".toRegex(), "")
                    }
                    binding.creditPhoneNumberField.editText.setText(outputAfterClear)
                    // Change the phone formatter to show valid formatting for the new country code.
                    binding.creditPhoneNumberField.editText.removeTextChangedListener(activePhoneFormatter)
                    // This must run after updateCountryCode above, so getPhoneCountry reflects the
                    // newly picked country.
                    activePhoneFormatter = PhoneNumberFormattingTextWatcher(viewModel.getPhoneCountry())
                    binding.creditPhoneNumberField.editText.addTextChangedListener(activePhoneFormatter)
                    // The setText above ran before this watcher was attached, so it is invoked
                    // once by hand to format the existing digits for the new country.
                    activePhoneFormatter.afterTextChanged(binding.creditPhoneNumberField.editText.text)
                    binding.creditPhoneNumberField.refreshFloatingLabel()
                }
            }

    private fun onHyperionEditorActionListener(binding: FragmentAddEditCreditCardBinding) =
            TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == KEYBOARD_ENTER_KEY_CODE || actionId == PHONE_NUMBER_PAD_RETURN_CODE) {
                    binding.expDateField.editText.requestFocus()
                }
                // Returning false lets the keyboard's default action still run after focus moves.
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
                    // Clearing focus here ends entry at the postal code instead of moving to
                    // another field.
                    binding.creditPostalCodeField.editText.clearFocus()
                }
                false
            }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

}
