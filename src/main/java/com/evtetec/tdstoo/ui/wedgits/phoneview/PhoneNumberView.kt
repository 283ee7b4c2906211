/*
 * Combines a country-code spinner with a phone text field so that the chosen country decides how
 * digits are formatted, validated and reported. Choosing a country in the spinner or through
 * setPhoneValue, resetPhone or initialize goes through applyFormatter, which swaps the text
 * watcher and records selectedCountryCode. Validation and getPhoneText read that shared code.
 * initialize() must run before any other method, because countryCodes and its adapter are filled
 * there.
 */
package com.evtetec.tdstoo.ui.wedgits.phoneview

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.LayoutResources
import app.resources.StringResources
import app.ui.binding.PhoneNumberBinding
import com.evtetec.tdstoo.ui.models.CountryCodeDetails
import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText
import com.evtetec.tdstoo.ui.wedgits.floatinginput.spinner.ShopDisneyFloatingInputSpinner
import com.evtetec.tdstoo.utils.generators.CountryCodesGenerator
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import validation.ValidationRule

class PhoneNumberView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * Called only from the spinner callback with the ISO code of the picked country, not when
     * setPhoneValue or resetPhone change the selection.
     */
    interface CountryCodeChangeListener {
        fun onCountryCodeChanged(countryCode: String)
    }

    private val countryCodeSpinner: ShopDisneyFloatingInputSpinner
    private val phoneInput: ShopDisneyFloatingInputEditText
    private val phoneNumberUtil: PhoneNumberUtil

    /**
     * Filled by setupCountryCodes; reading it before initialize() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countryCodes: List<CountryCodeDetails>
    private lateinit var countryCodesAdapter: ArrayAdapter<CountryCodeDetails>
    /**
     * Empty until the first formatter is applied; only applyFormatter writes it.
     */
    private var selectedCountryCode: String = ""
    /**
     * Kept so the previous watcher can be detached before a new one is attached, otherwise two
     * formatters would both rewrite the text.
     */
    private var activePhoneFormatter: PhoneNumberFormattingTextWatcher? = null
    private var codeChangeListener: CountryCodeChangeListener? = null

    init {
        val binding = PhoneNumberBinding.inflate(LayoutInflater.from(context), this)
        countryCodeSpinner = binding.spCountryCode
        phoneInput = binding.etPhone
        phoneNumberUtil = PhoneNumberUtil.getInstance()
    }

    fun setCodeChangeListener(codeChangeListener: CountryCodeChangeListener) {
        this.codeChangeListener = codeChangeListener
    }

    /**
     * Order matters: selectFirstCountry reads the list built by setupCountryCodes and throws
     * NoSuchElementException if that list is empty.
     */
    fun initialize() {
        setupCountryCodes()
        selectFirstCountry()
        setupValidation()
    }

    /**
     * For "+44 20 7946" the split gives ["+44","20","7946"], the country whose phonePrefix is "44"
     * is selected and the field gets "207946". An unknown prefix maps to "" and leaves the
     * selection unchanged.
     */
    fun setPhoneValue(countryCode: String, phoneValue: String) {
        var phoneNumber = phoneValue
        val values = phoneNumber.trim().split(" ")

        if (hasCountryPrefix(values)) {
            val isoCode = findIsoForPrefix(values.first())
            selectCountryCode(isoCode)
            phoneNumber = joinNumberParts(values)
        } else {
            selectCountryCode(countryCode)
        }

        // Set after the formatter is chosen so the active watcher formats the new text.
        phoneInput.setText(phoneNumber)
    }

    fun getCountryCode(): String = selectedCountryCode

    /**
     * Empty when no country has the selected ISO code.
     */
    fun getCountryCodeLabel(): String =
        countryCodes.firstOrNull { it.iso2 == getCountryCode() }?.countryCodeDisplayText
            .orEmpty()

    /**
     * US and CA numbers come back as typed, while others are "label text". trim drops the leading
     * space when the label is empty.
     */
    fun getPhoneText(): String =
        if (requiresCountryPrefix()) {
            "${getCountryCodeLabel()} ${phoneInput.text}".trim()
        } else {
            phoneInput.text
        }

    fun resetPhone() {
        phoneInput.clearText()
        countryCodeSpinner.setItemSelected(0)
        selectFirstCountry()
    }

    private fun selectFirstCountry() =
        applyFormatter(countryCodes.first().iso2)

    private fun setupCountryCodes() {
        countryCodes = CountryCodesGenerator.getCountryCodesData(context)
        countryCodesAdapter = ArrayAdapter(
            context,
            LayoutResources.item_simple_text,
            countryCodes
        )
        countryCodesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        countryCodeSpinner.setSpinnerAdapter(
            countryCodesAdapter,
            countryCodeSpinnerListener
        )
    }

    /**
     * getItemText supplies the display text, but each call also applies the formatter and notifies
     * the listener.
     */
    private val countryCodeSpinnerListener = object : ShopDisneyFloatingInputSpinner.SpinnerCallback {
        override fun getItemText(parentView: AdapterView<*>?, position: Int): String? =
            (parentView?.getItemAtPosition(position) as CountryCodeDetails).apply {
                onCountryItemSelected()
                onCountryCodeChanged()
            }.formattedDisplayText
    }

    private fun CountryCodeDetails.onCountryItemSelected() =
        applyCountryDetails(this)

    private fun CountryCodeDetails.onCountryCodeChanged() =
        notifyCodeChanged(iso2)

    private fun notifyCodeChanged(code: String) {
        codeChangeListener?.onCountryCodeChanged(code)
    }

    private fun applyCountryDetails(countryDetail: CountryCodeDetails) {
        applyFormatter(countryDetail.iso2)
    }

    /**
     * No-op when the code is already selected or not in the list (index -1).
     */
    private fun selectCountryCode(code: String) {
        if(isCountryCodeChanged(code)) {
            val index = indexOfCountry(code)
            if (index != -1) {
                countryCodeSpinner.setItemSelected(index)
                applyFormatter(code)
            }
        }
    }

    private fun isCountryCodeChanged(code: String) =
        code != selectedCountryCode

    /**
     * After the new watcher is attached, afterTextChanged runs once on the current text so
     * existing digits are reformatted at once rather than on the next keystroke.
     */
    private fun applyFormatter(countryCode: String) {
        activePhoneFormatter?.also {
            phoneInput.textInputEditText?.removeTextChangedListener(it)
        }

        activePhoneFormatter = PhoneNumberFormattingTextWatcher(countryCode)
        phoneInput.textInputEditText?.addTextChangedListener(activePhoneFormatter)
        activePhoneFormatter?.afterTextChanged(phoneInput.textInputEditText?.editableText)
        selectedCountryCode = countryCode
    }

    private fun setupValidation() {
        val validator = ValidationRule(
            context.getString(StringResources.invalid_phone_error)
        ) {
            isValidNumber(it)
        }
        phoneInput.addValidators(listOf(validator))
    }

    /**
     * The selected ISO code is the default region, so a number without "+" is read as a national
     * number of that country. Parse failures count as invalid.
     */
    private fun isValidNumber(number: String): Boolean =
        try {
            val numberPro = phoneNumberUtil.parse(number, getCountryCode())
            phoneNumberUtil.isValidNumber(numberPro)
        } catch (e: NumberParseException) {
            false
        }

    private fun requiresCountryPrefix() =
        selectedCountryCode !in setOf("US", "CA")

    private fun hasCountryPrefix(phoneValueSplit: List<String>) =
        phoneValueSplit.size > 1 && phoneValueSplit.first().startsWith("+")

    private fun findIsoForPrefix(phonePrefix: String): String =
        countryCodes.firstOrNull { it.phonePrefix == phonePrefix.removePrefix("+") }?.iso2.orEmpty()

    /**
     * Drops the prefix element and concatenates the rest without separators.
     */
    private fun joinNumberParts(phoneValueSplit: List<String>): String =
        phoneValueSplit.subList(1, phoneValueSplit.size).fold(StringBuilder()) { acc, v ->
            acc.append(v)
        }.toString()

    /**
     * Gives -1 when nothing matches, since indexOf(null) finds no element.
     */
    private fun indexOfCountry(countryCode: String) =
        countryCodes.indexOf(countryCodes.firstOrNull { it.iso2 == countryCode })
}
