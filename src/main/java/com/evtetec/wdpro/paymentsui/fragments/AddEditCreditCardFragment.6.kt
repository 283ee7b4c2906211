package com.evtetec.wdpro.paymentsui.fragments

import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.afterTextChanged
import com.evtetec.wdpro.paymentsui.utils.cannotAddCCToWallet
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.getWalletMergeLabel
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
class AddEditCreditCardFragment : BaseFragment() {

    private var payViewModel: PaymentViewModel? = null
    lateinit var viewModel: CreditCardEntryViewModel

    private fun viewCreated(view: View, loadingFomCamera: Boolean) {
        binding?.apply {
            if (!loadingFomCamera) {
                // Form validity is rechecked in both branches. When loading from the camera, the
                // current visibility of the field is left as it is.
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

            viewModel.securityCode?.let {
                // A blank saved code is not written back, so whatever the field already shows is
                // kept.
                if (!it.isBlank()) {
                    creditSecurityCodeField.text = it
                }
            }
            viewModel.expirationDate?.let {
                expDateField.text = CardValidator.addSlashToFourDigitDate(it)
                checkYearAndMonthValidity()
            }
            viewModel.cardHolderName?.let {
                cardHolderNameField.text = it
            }

            val billingAddress = viewModel.billingAddress
            if (billingAddress != null && !billingAddress.country.isBlank()) {
                // If the saved country code matches no entry in the list, neither the country nor
                // the address fields are applied.
                viewModel.countryList?.find { it.iso2 == billingAddress.country }?.let { country ->
                    changeAddressCountry(country)
                    updateAddressFields(billingAddress)
                }
            } else {
                // With no saved billing country, the picker defaults to the US entry if the list
                // has one.
                val defaultCountry = viewModel.countryList?.find { it.iso2 == Locale.US.country }
                defaultCountry?.let {
                    creditCountryPickerField.setSelectedEntry(it)
                    changeAddressCountry(it)
                }
            }

            if (viewModel.countryCode.isNullOrBlank()) {
                creditCountryCodePicker.setSelectedCountryByCountryCode(Locale.US.country)
            } else {
                // The view model keeps the dial code with its "+", and the picker expects digits
                // only, so "+44" becomes "44".
                creditCountryCodePicker.setSelectedCountryByDialCode(viewModel.countryCode?.replace("+", ""))
            }

            viewModel.phoneNumber?.let {
                creditPhoneNumberField.text = PhoneNumberUtils.formatNumber(it, viewModel.phoneCountry)

                // Inserts a space after every digit except the last, so a screen reader reads the
                // number digit by digit; "555-1234" becomes "5 5 5 -1 2 3 4".
                creditPhoneNumberField.editText.contentDescription = creditPhoneNumberField.text.replace("[0-9](?!$)".toRegex(), "$0 ")
            }

            creditCardNumberField?.addOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus && !creditCardNumberField.text.isNullOrEmpty()) {
                    // A card number already held by the view model is never overwritten on blur.
                    // Later edits reach it through other paths.
                    if (viewModel.cardNumber.isNullOrEmpty()) {
                        viewModel.updateCardNumber(CardValidator.removeSpacesFromCreditCard(creditCardNumberField.text))
                    }
                }
            }

            // The security code field has two focus listeners. This one stores the value on blur.
            // The next one stores it on focus, but only while the view model has no code yet.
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

            expDateField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && expDateField.text.split('/').size > 1) {
                    val (month, year) = expDateField.text.split('/')
                    viewModel.updateExpDate(month, year)
                }
            }

            // In edit mode with the wallet shown, the checkbox, hint and disclaimer are all
            // hidden. Their texts are blanked below under the same condition.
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

            creditSaveCardToProfile.text = if (viewModel.isReplacingCardOnFile) {
                CardValidator.getSaveToProfileLabel() ?: getString(R.string.payment_replace_card)
            } else {
                CardValidator.getSaveToProfileLabel()
                        ?: getString(R.string.payment_save_to_profile)
            }
            // Empty in edit mode with the wallet shown, matching the hidden views set above.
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

            if (tnc != null) {
                // The terms text is only touched when terms exist. The link movement method makes
                // the anchors in the HTML tappable.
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

            // The checked state is set before the listener is attached, so restoring the saved
            // value does not report back to the view model.
            creditSaveCardToProfile.isChecked = viewModel.isSaveToProfile
            creditSaveCardToProfile.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateIsSaveToProfile(isChecked)
            }

            // A wallet limit of zero hides the whole save section. Otherwise the section stays
            // visible but is disabled when the wallet cannot take another card.
            if (CardValidator.financialSettingsHelper.showWallet && CardValidator.financialSettingsHelper.getCreditWalletLimit() == 0) {
                saveToProfileLayout.visibility = View.GONE
            } else {
                val payViewModel = payViewModel

                if (CardValidator.financialSettingsHelper.showWallet && payViewModel != null && cannotAddCCToWallet(payViewModel)) {
                    walletLimitPrompt.visibility = View.VISIBLE
                    saveToProfileLayout.disableAllChildren(false)
                    creditSaveCardToProfileDisclaimer.visibility = View.GONE
                    creditSaveCardToProfileHint.visibility = View.GONE
                } else {
                    saveToProfileLayout.disableAllChildren(true)
                    walletLimitPrompt.visibility = View.GONE
                }
            }

            cardHolderNameField.editText.afterTextChanged {
                viewModel.updateCardHolderName(it)
            }

            creditSecurityCodeField.editText.afterTextChanged {
                viewModel.updateSecurityCode(it)
            }

            expDateField.editText.afterTextChanged {
                exprTextWatcher(it)

                // Without a slash the whole text is treated as the month and the year is sent
                // empty, so "1" becomes updateExpDate("1", "", true).
                val parts = expDateField.text.split("/")

                if (parts.size > 1) {
                    viewModel.updateExpDate(parts[0], parts[1], true)
                    checkYearAndMonthValidity()
                } else {
                    viewModel.updateExpDate(parts[0], "", true)
                }
                viewModel.checkFormValidity()
            }

            // Backspace on text ending in "/" removes the slash here. Returning false still passes
            // the key to the field's own handling, which then works on the shortened text.
            expDateField.editText.setOnKeyListener { _, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_DEL && expDateField.text.length > 1 && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (expDateField.text[expDateField.text.length - 1] == '/') {
                        expDateField.setText(expDateField.text.substring(0, expDateField.text.length - 1))
                        expDateField.editText.setSelection(expDateField.text.length)
                    }
                }
                false
            }

            creditAddressLineOneField.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (!creditAddressLineOneField.text.isNullOrEmpty()) {
                        viewModel.updateAddress(fullAddress())
                    }
                    // The missing-line error is shown only when focus has moved to the container
                    // itself, not to another field.
                    if (creditAddressLineOneField.text.isNullOrEmpty() && content.isFocused) {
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
            // Within the blur branch the checks run in order and the last assignment wins.
            // Non-empty text always ends with no error.
            creditCityField.addOnFocusChangeListener { _, hasFocus ->
                clearFloatingLabel(creditCityField)
                if (!hasFocus) {
                    if (content.isFocused) {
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
                    // As with the other fields, format errors are only raised when focus has
                    // landed on the container.
                    if (content.isFocused) {
                        if (creditPostalCodeField.text.isNullOrEmpty()) {
                            creditPostalCodeField.error = resources.getString(R.string.payment_enter_a_postal_code)
                        } else if (!viewModel.postalCodePattern.matches(creditPostalCodeField.text)) {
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
                    if (content.isFocused) {
                        if (creditPhoneNumberField.text.isNullOrEmpty()) {
                            creditPhoneNumberField.error = resources.getString(R.string.payment_enter_a_phone_number)
                        } else if (!viewModel.phoneNumberPattern.matches(PhoneNumberUtils.stripSeparators(creditPhoneNumberField.text))) {
                            creditPhoneNumberField.error = resources.getString(R.string.payment_invalid_phone_number)
                        }
                    }

                    if (!creditPhoneNumberField.text.isNullOrEmpty()) {
                        creditPhoneNumberField.error = null
                    }
                }
            }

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
                addOnEntryChangeListener {
                    it?.let {
                        viewModel.updateAddress(fullAddress())

                        // The state is matched on its country code against the entry key. If
                        // nothing matches, the field text is set to null.
                        creditStatePickerField.setText(viewModel.statePickerList?.find { state -> state.countryCode == it.key }?.stateName)

                        viewModel.checkFormValidity()

                        clearFloatingLabel(creditStatePickerField)
                        // The postal code is checked again because the state selection changed.
                        validatePostalCode(creditStatePickerField.text, creditPostalCodeField)
                    }
                }
            }

            creditCountryPickerField.run {
                addOnEntryChangeListener {
                    it?.let {
                        if (!it.entrySymbol.isNullOrEmpty()) {
                            viewModel.updateAddressCountry(it.entrySymbol)
                            // If the symbol matches no country, the field text is set to null.
                            creditCountryPickerField.setText(viewModel.countryList?.find { country -> country.iso2 == it.entrySymbol }?.name)

                            clearFloatingLabel(creditCountryPickerField)

                            viewModel.checkFormValidity()

                            validatePostalCode(creditStatePickerField.text, creditPostalCodeField)

                            when (it.entrySymbol) {
                                Locale.US.country, Locale.CANADA.country -> {
                                    creditStatePickerField.visibility = View.VISIBLE
                                    creditStateField.visibility = View.GONE
                                    isStateField = false

                                    // Choosing the US or Canada clears the phone number and its
                                    // error.
                                    creditPhoneNumberField.setText("")

                                    creditPhoneNumberField.error = null
                                    creditSaveCardToProfile.isChecked = viewModel.isSaveToProfile
                                }
                                else -> {
                                    creditStatePickerField.visibility = View.GONE
                                    creditStateField.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }

            creditPhoneNumberField.editText.afterTextChanged {
                // Keeps the spoken description in step with each edit, using the same
                // digit-spacing rule as the initial fill.
                creditPhoneNumberField.editText.contentDescription = it.replace("[0-9](?!$)".toRegex(), "$0 ")
                viewModel.checkFormValidity()
            }

            creditCountryCodePicker.addOnEntryChangeListener {
                it?.let {
                    // Stored without the "+", so the value matches what the picker is given on
                    // restore.
                    viewModel.updatePhoneCountryCode(it.entrySymbol.replace("+", ""))
                }
            }

            // Next, or Enter without Shift, moves focus to the first visible field in this order.
            // Returning true consumes the event.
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

            // Same key handling as the card number field, falling through to the next visible
            // field.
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

            // Clearing focus runs the postal code blur handler, which validates the code and
            // pushes the address.
            creditPostalCodeField.editText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN && !event.isShiftPressed)) {
                    creditPostalCodeField.editText.clearFocus()
                    true
                } else {
                    false
                }
            }

            // The expiry date is applied again here because the assignment above ran before any of
            // these listeners were registered.
            viewModel.expirationDate?.let {
                expDateField.text = CardValidator.addSlashToFourDigitDate(it)
            }
            updateCreditCardIcons()
            setIntroHeaders()

            // Give initial focus to the card usage title
            creditCardUsage.requestFocus()

            // The flag is cleared as soon as it is read, so the merge error label appears once per
            // lookup error and not on every view rebuild.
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
}
