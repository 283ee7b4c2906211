package com.evtetec.wdpro.paymentsui.fragments

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.view.View
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentAddEditCreditCardBinding
import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.payments.models.SubContent.Country
import com.evtetec.wdpro.payments.models.SubContent.State
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.getDuplicateCardLabel
import com.evtetec.wdpro.paymentsui.utils.isCardInWalletOrOrder
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionAbstractFloatLabelTextField
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.LinkedHashMap
import java.util.Locale

@Instrumented
class AddEditCreditCardFragment : BaseFragment() {

    /**
     * null means MicroBlink support has not been checked yet.
     */
    private var enableMicroBlink: Boolean? = null

    private var formOnly = false

    lateinit var onPaymentAddEditCreditNavigationListener: OnPaymentAddEditCreditNavigationListener

    lateinit var viewModel: CreditCardEntryViewModel
    private var payViewModel: PaymentViewModel? = null

    private lateinit var activePhoneFormatter: PhoneNumberFormattingTextWatcher

    /**
     * Visibility restored to the scan icon when no issuer is known or tokenizing fails.
     */
    private var cameraVisibility = 0

    private var dateKeyDel = false

    private var removingSlash = false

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
        if (!hasFocus) {
            val text = binding.creditPhoneNumberField.editText.text
            if (text != null && text.length != 0) {
                var stripped = text.replace("[^\\d]".toRegex(), "")
                if (viewModel.phoneCountry == Locale.US.country ||
                    viewModel.phoneCountry == Locale.CANADA.country
                ) {
                    // Removes every leading 0 and 1, not just one. Example: "0114155550100"
                    // becomes "4155550100".
                    stripped = stripped.replaceFirst("^[01]+".toRegex(), "")
                }
                binding.creditPhoneNumberField.editText.setText(stripped)
                // Detach the previous formatter before creating the new one, so only one watcher
                // formats this field and it follows the current phoneCountry.
                binding.creditPhoneNumberField.editText.removeTextChangedListener(
                    activePhoneFormatter
                )
                activePhoneFormatter =
                    PhoneNumberFormattingTextWatcher(viewModel.phoneCountry)
                binding.creditPhoneNumberField.editText.addTextChangedListener(
                    activePhoneFormatter
                )
                // Run the new formatter once by hand because the digits were set before it was
                // attached. Example: "+1 (415) 555-0100" becomes "4155550100" for US, then is
                // shown in US format.
                activePhoneFormatter.afterTextChanged((binding.creditPhoneNumberField.editText.text))
            }
        }
    }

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

    private fun onTokenizeFailed(
        binding: FragmentAddEditCreditCardBinding,
        addEditCreditCardFragment: AddEditCreditCardFragment,
        it: Throwable?
    ) {
        // A null error is ignored. Otherwise the scan icon is restored, the failure is recorded,
        // and the card number is marked invalid.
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
            binding.creditCardNumberField.setText(it)
            binding.creditCardNumberField.editText.setSelection(it.length)
            // Duplicates are checked only when adding a card, and only when a PaymentViewModel is
            // present.
            if (!viewModel.editMode &&
                payViewModel != null &&
                isCardInWalletOrOrder(
                    payViewModel!!,
                    viewModel
                )
            ) {
                val cardNumberField = binding.creditCardNumberField
                viewModel.isDuplicate = true
                // Prefer the duplicate-card copy from CardValidator content, and use the string
                // resource when none is loaded.
                binding.creditCardNumberErrorLabel.text = CardValidator.getContentCopyData()?.let {
                    getDuplicateCardLabel(it)
                }
                    ?: cardNumberField.resources.getString(R.string.payment_duplicate_error)
                cardNumberField.showNotValid(true)
            } else {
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
        it?.let {
            binding.scanCardImage.visibility = View.GONE
            // AMX security codes allow 4 digits and all other issuers allow 3.
            binding.creditSecurityCodeField.editText.filters = if (it == IssuerNameEnum.AMX) {
                arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            } else {
                arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            }
            // Refresh the address fields for the new issuer before form validity is checked again.
            updateAddressFields(fullAddress())
            viewModel.checkFormValidity()
        } ?: run {
            binding.scanCardImage.visibility = cameraVisibility
        }
    }

    private fun onFormValidChanged(
        addEditCreditCardFragment: AddEditCreditCardFragment,
        binding: FragmentAddEditCreditCardBinding,
        it: Boolean?
    ) {
        // In formOnly mode there is no save button. A valid form saves at once, and an invalid one
        // reports not ready with an empty list.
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
        onPaymentAddEditCreditNavigationListener.trackAction(
            PaymentsAnalyticsEvent.AddCard_Scan,
            emptyMap()
        )
        // A null value means support has not been checked yet, so the check runs on the first scan
        // tap. Nothing launches unless the result is true.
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
        if (hasFocus) {
            // INVISIBLE keeps the label's space, so the layout does not shift while typing.
            errorLabel.visibility = View.INVISIBLE
            inputView.updateBackground()
            if (clearInput) {
                inputView.clearWithoutAnnouncingAccessibilityError()
            }
        } else {
            // On losing focus, the field shows its validation result.
            inputView.displayValidationStatus()
        }
    }

    // Inserts the slash of the expiry date while typing and drops a trailing slash on delete.
    private fun exprTextWatcher(s: String) {
        getBinding()?.apply {
            val date = s
            if (!dateKeyDel && !removingSlash) {
                // After two characters the slash is appended. Example: "12" becomes "12/".
                if (!date.endsWith("/") && date.length == 2) {
                    val editText = date + "/"
                    expDateField.editText.setText(editText)
                    expDateField.editText.setSelection(editText.length)
                } else if (!date.endsWith("/") &&
                    date.length == 3 &&
                    !date.contains("/")
                ) {
                    // Three characters with no slash, as from fast typing, get the slash before
                    // the last one. Example: "123" becomes "12/3".
                    val head = date.substring(0, date.length - 1)
                    val tail = date.substring(date.length - 1)
                    val editText = "$head/$tail"
                    expDateField.editText.setText(editText)
                    expDateField.editText.setSelection(editText.length)
                } else if (date.length == 6 && !date.contains("/")) {
                    // Six characters with no slash, as from a paste, are formatted by
                    // CardValidator.addSlashToDate.
                    val editText = CardValidator.addSlashToDate(date)
                    expDateField.editText.setText(editText)
                    expDateField.editText.setSelection(editText.length)
                }
            } else {
                // Delete branch. A trailing slash is dropped, so "12/" becomes "12".
                if (!removingSlash) {
                    if (date.endsWith("/")) {
                        val trimmed = date.substring(0, date.length - 1)
                        expDateField.editText.setText(trimmed)
                        // setSelection throws if the index is past the end of the text, so fall
                        // back to the text's actual length.
                        try {
                            expDateField.editText.setSelection(trimmed.length)
                        } catch (ex: IndexOutOfBoundsException) {
                            expDateField.editText.setSelection(expDateField.editText.text.length)
                        }
                    }
                    // While removingSlash is true the insert branch is skipped, so the slash just
                    // deleted is not added back.
                    removingSlash = true
                    dateKeyDel = false
                }
            }
        }
    }

    fun fullAddress(): Address {
        return Address(
            getBinding()?.creditPostalCodeField?.text.toString(),
            if (getBinding()?.creditStateField?.visibility == View.VISIBLE) {
                getBinding()?.creditStateField?.text.toString()
            } else {
                getBinding()?.creditStatePickerField?.selectedEntry?.let { entry ->
                    (entry as State).code
                }
            },
            getBinding()?.creditAddressLineOneField?.text.toString(),
            getBinding()?.creditAddressLineTwoField?.text.toString(),
            getBinding()?.creditCountryPickerField?.selectedEntry?.let { entry -> (entry as Country).iso2 },
            getBinding()?.creditCityField?.text.toString()
        )
    }
}
