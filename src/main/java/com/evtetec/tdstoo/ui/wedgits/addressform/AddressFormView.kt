package com.evtetec.tdstoo.ui.wedgits.addressform

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.containsDigitAndLetter
import app.extensions.removeFormatChars
import app.extensions.removePrivateUseChars
import app.form.FieldChain
import app.form.FormFieldChain
import app.resources.LayoutResources
import app.resources.StringResources
import app.ui.binding.AddressFormViewBinding
import com.evtetec.tdstoo.network.models.address.AddressFormModel
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.ui.adapters.CityArrayAdapter
import com.evtetec.tdstoo.ui.adapters.StateAdapter
import com.evtetec.tdstoo.ui.models.City
import com.evtetec.tdstoo.ui.models.Country
import com.evtetec.tdstoo.ui.models.State
import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText
import com.evtetec.tdstoo.ui.wedgits.floatinginput.spinner.ShopDisneyFloatingInputSpinner
import com.evtetec.tdstoo.ui.wedgits.phoneview.PhoneNumberView
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.evtetec.tdstoo.utils.generators.CityGenerator
import com.evtetec.tdstoo.utils.generators.CountryGenerator
import com.evtetec.tdstoo.utils.generators.StateGenerator
import validation.FormValidator
import validation.ValidationRule

class AddressFormView : ConstraintLayout {

    var showSwitch: Boolean = false
        set(value) {
            field = value
            // GONE removes the switch from the layout rather than only hiding it.
            saveAddressSwitch.visibility = if(value) View.VISIBLE else View.GONE
        }

    private lateinit var statesAdapter: StateAdapter
    private lateinit var countriesAdapter: ArrayAdapter<Country>
    private lateinit var zipValidator: ValidationRule
    private lateinit var currentStateSelected: State

    private val firstNameField: ShopDisneyFloatingInputEditText
    private val lastNameField: ShopDisneyFloatingInputEditText
    private val countrySpinner: ShopDisneyFloatingInputSpinner
    private val addressField: ShopDisneyFloatingInputEditText
    private val address2Field: ShopDisneyFloatingInputEditText
    private val zipCodeField: ShopDisneyFloatingInputEditText
    private val cityField: ShopDisneyFloatingInputEditText
    private val militaryCitySpinner: ShopDisneyFloatingInputSpinner
    private val stateSpinner: ShopDisneyFloatingInputSpinner
    private val phoneView: PhoneNumberView
    private val saveAddressSwitch: SwitchCompat
    private val cityValidator: ValidationRule
    private val validationManager: FormValidator
    private val viewHelper: FieldChain

    /**
     * Applies the selected country to the form and returns its name.
     */
    private val countrySelectionListener = object : ShopDisneyFloatingInputSpinner.SpinnerCallback {

        override fun getItemText(spinner: AdapterView<*>?, position: Int): String {

            // A null spinner makes this cast throw, so the callback expects a non-null AdapterView
            // holding Country items.
            val country = spinner?.getItemAtPosition(position) as Country

            // Building the item text is also where the whole country setup runs: states, city
            // input, zip filters and validators.
            handleCountrySelected(country)

            return country.name
        }
    }

    /**
     * Returns the name of the selected military city.
     */
    private val citySelectionListener = object : ShopDisneyFloatingInputSpinner.SpinnerCallback {

        override fun getItemText(spinner: AdapterView<*>?, position: Int): String {
            val city = spinner?.getItemAtPosition(position) as City

            return city.name
        }
    }

    /**
     * Stores the selected state and returns its name.
     */
    private val stateSelectionListener = object : ShopDisneyFloatingInputSpinner.SpinnerCallback {
        override fun getItemText(spinner: AdapterView<*>?, position: Int): String {

            val state = spinner?.getItemAtPosition(position) as State

            // This is stored before returning so addressFormModel reports the code of the state
            // shown in the spinner.
            currentStateSelected = state

            return currentStateSelected.name
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val binder = AddressFormViewBinding.inflate(LayoutInflater.from(context), this)

        firstNameField = binder.firstName
        lastNameField = binder.lastName
        countrySpinner = binder.country
        addressField = binder.address
        address2Field = binder.address2
        zipCodeField = binder.zipCode
        cityField = binder.city
        militaryCitySpinner = binder.militaryCity
        stateSpinner = binder.state
        phoneView = binder.phoneNumber.apply {
            initialize()
        }
        saveAddressSwitch = binder.saveAddress

        // This must be assigned before setupCountries, because a country selection can reach
        // setupCityValidator, which reads cityValidator.
        cityValidator = ValidationRule(context.getString(StringResources.invalid_city_error)) {
            isValidCity(it)
        }

        setupCountries()

        validationManager = FormValidator(context, this)
        viewHelper = FormFieldChain(this)

        applyInputLengthLimits()
        setupCityValidator()
    }

    /**
     * set the input length limits for address, address2, and city fields
     */
    private fun applyInputLengthLimits() {
        // Address lines are capped at 30 characters and the city at 25.
        val inputFilter = InputFilter.LengthFilter(30)

        addressField.addInputFilters(inputFilter)
        address2Field.addInputFilters(inputFilter)
        cityField.addInputFilters(InputFilter.LengthFilter(25))
    }

    /**
     * sets the inputWatcher for zipCodeField
     *
     * @param formatZip
     * - true, if the enter address country is american, else false
     */
    private fun setZipFormatWatcher(formatZip: Boolean) {

        zipCodeField.setTextWatcher(object : TextWatcher {

            override fun afterTextChanged(text: Editable?) {
                text?.let {

                    // For american zip codes of more than 5 digits, insert a hyphen (-) at the 5th index
                    if (it.length > 5 && TextUtils.isDigitsOnly(it) && formatZip) {
                        // Inserting into the Editable fires afterTextChanged again. The hyphen
                        // then makes isDigitsOnly false, which ends the recursion, so "123456"
                        // becomes "12345-6" and a later digit adds no second hyphen.
                        it.insert(5, "-")
                    }

                    setZipCodeAccessibility(it)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Adds the current zip validator to zipCodeField.
     */
    private fun applyZipValidator() {

        zipCodeField.addValidators(mutableListOf(zipValidator))
    }

    // Sets the zip code key listener and text watcher for the country
    private fun setZipCodeProperties(country: Country) {
        val addHyphen = country.isAmerican

        // American zips accept only digits and the hyphen the watcher inserts. Other countries
        // accept any text, typed as capitals.
        zipCodeField.inputEditText?.keyListener =
            if (addHyphen) DigitsKeyListener.getInstance("0123456789-")
            else TextKeyListener.getInstance(false, TextKeyListener.Capitalize.CHARACTERS)

        /*
            Adds text watcher to the zipcode field that add a hyphen for american zipcodes
            and adds appropriate accessibility for the zip field and hyphens
         */
        setZipFormatWatcher(addHyphen)
    }

    /**
     * filters the input string for the postal field.
     * This code basically filters for alphanumeric characters, cant type commas, dots etc.
     */
    private fun getCanadianPostalCodeFilters(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            filterAlphanumeric(source, start, end, dest, dstart, dend)
        }
    }

    /**
     * Set the city spinner visibility based on the enter country.
     *
     * @param isMilitary - true, if the selected country is military
     */
    private fun setCitySpinnerVisibility(isMilitary: Boolean) {
        // INVISIBLE keeps the city field's space in the layout, so views constrained to it do not
        // move while the spinner is shown.
        cityField.visibility = if (isMilitary) View.INVISIBLE else View.VISIBLE
        militaryCitySpinner.visibility = if (!isMilitary) View.GONE else View.VISIBLE
    }

    /**
     * Sets the accessibility text of the zip field, reading hyphens as dashes.
     */
    private fun setZipCodeAccessibility(text: Editable) {

        val zipCodeView = zipCodeField.inputEditText

        val formattedString = AccessibilityUtils.getHyphenTextAsDash(text.toString(), context)

        AccessibilityUtils.addTextInputLayoutAccessibility(
            zipCodeView!!,
            formattedString,
            context.getString(StringResources.zip_code)
        )
    }

    private fun selectCountry(it: Country) {
        val position = countriesAdapter.getPosition(it)

        countrySpinner.setItemSelected(position)
    }

    /**
     * Set the state based on the enter state and also set the state position into the spinner.
     */
    private fun selectState(selectedState: State?) {

        var statePosition = statesAdapter.indexOfState(selectedState)

        // A null state or one not in the current list gives a negative index, so the first entry
        // is selected instead.
        if (statePosition <= -1) statePosition = 0

        stateSpinner.setItemSelected(statePosition)
    }

    /**
     * clears the form fields before a new model is set
     */
    private fun clearErrors() {
        firstNameField.clearText()
        lastNameField.clearText()
        addressField.clearText()
        address2Field.clearText()
        zipCodeField.clearText()
        phoneView.resetPhone()
        cityField.clearText()
    }

    private fun clearCityAndZip() {
        cityField.setText("")
        zipCodeField.setText("")
    }

    /**
     * Sets the list of cities required for military countries
     *
     * @param isMilitaryCountry
     * - true, if the selected country is military
     */
    private fun setupMilitaryCities(isMilitaryCountry: Boolean) {
        if (isMilitaryCountry) {
            val cities = CityGenerator.getMilitaryCities()

            val adapter = CityArrayAdapter(context, LayoutResources.item_simple_text, cities).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            militaryCitySpinner.setSpinnerAdapter(adapter, citySelectionListener)
        }
    }

    /**
     * Sets up the countries in the country spinner
     */
    private fun setupCountries() {
        val countries = CountryGenerator.getCountries()

        // The state adapter is created from the first country before the country adapter exists. A
        // country selection reaches handleCountrySelected, which calls statesAdapter.updateStates
        // and would throw on an uninitialized lateinit.
        setupStates(countries[0].code)

        countriesAdapter = ArrayAdapter<Country>(
            context,
            LayoutResources.item_simple_text,
            countries
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        countrySpinner.setSpinnerAdapter(countriesAdapter, countrySelectionListener)
        // Position 1, the second country in the generated list, is the default selection.
        countrySpinner.setItemSelected(1)
    }

    /**
     * Sets up the states of the given country in the state spinner.
     */
    private fun setupStates(countryCode: String) {
        val states = StateGenerator.getStates(countryCode)

        statesAdapter = StateAdapter(context, LayoutResources.item_simple_text, states).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        stateSpinner.setSpinnerAdapter(statesAdapter, stateSelectionListener)
    }

    /**
     * A Utility method that does multiple things based on the enter country.
     * It sets the states corresponding to the selected country, clears the city, zipcode field
     * and sets the city spinner visibility.
     *
     * @param country - the enter country from the user
     */
    private fun handleCountrySelected(country: Country) {
        statesAdapter.updateStates(country.states)

        stateSpinner.selectFirstItem()

        clearCityAndZip()

        setCitySpinnerVisibility(country.isMilitary)

        setupMilitaryCities(country.isMilitary)

        // text input for canadian postal codes, numeric input otherwise
        zipCodeField.setInputType(getZipCodeInputType(country))

        setZipCodeProperties(country)

        setupZipCodeValidation(country)

        setupCityValidation(country.isMilitary)
    }

    /**
     * Canada is the only country that gets the first input type. All others get the second.
     */
    private fun getZipCodeInputType(country: Country): Int = if (country.isCanada) 97 else 2

    /**
     * Sets up the required zip code validation and also adds the valid max allowed characters
     * and accepted characters
     */
    private fun setupZipCodeValidation(country: Country) {

        disableZipCodeValidator()

        setZipCodeValidatorProperties(country.code)

        applyZipValidator()
    }

    /**
     * removes the current zip validator from zipCodeField
     */
    private fun disableZipCodeValidator() {
        // On the first country selection no zip validator exists yet, so there is nothing to
        // remove.
        if (::zipValidator.isInitialized) {
            zipCodeField.removeValidator(zipValidator)
        }
    }

    /**
     * Sets the validation rule for  AdressFormView based on the provided countryCode
     *
     * @param countryCode
     * - the code of the specified country
     */
    private fun setZipCodeValidatorProperties(countryCode: String) {
        // The previous country's length filter and the Canadian alphanumeric filter would
        // otherwise stay on the field, so every branch below adds its own filters after this.
        zipCodeField.clearInputFilters()

        when (countryCode) {
            "USM" -> {
                // rule to check for a 9 digit zip code
                zipValidator = ValidationRule(context.getString(StringResources.nine_digit_zip_required)) {
                    it.removePrivateUseChars().length == 9
                }
                // default US hints must be set after clearInputFilters
                applyDefaultZipHints()
            }
            "CA" -> {
                zipValidator = ValidationRule(context.getString(StringResources.invalid_postal_code_error)) {
                    // Spaces are dropped before counting, so "A1A 1A1" (7 characters, the most
                    // LengthFilter(7) allows) is checked as 6.
                    val postalCode = it.replace(" ", "")
                    postalCode.length == 6 && postalCode.containsDigitAndLetter()
                }

                setupCanadianZip()
            }
            else -> {

                zipValidator = ValidationRule(context.getString(StringResources.invalid_zip_error)) {
                    (it.removePrivateUseChars().length == 9 || it.removePrivateUseChars().length == 5)
                }

                // default US hints must be set after clearInputFilters
                applyDefaultZipHints()
            }
        }
    }

    private fun applyDefaultZipHints() {
        // Ten characters fit five digits, a hyphen and four more, as in "12345-6789".
        zipCodeField.addInputFilters(InputFilter.LengthFilter(10))

        zipCodeField.setHint(zipCodeField.context.getString(StringResources.zip_code))

        stateSpinner.setHint(context.getString(StringResources.state))
    }

    private fun setupCanadianZip() {
        // Seven characters fit the six postal code characters plus one separating space.
        zipCodeField.addInputFilters(InputFilter.LengthFilter(7))
        zipCodeField.addInputFilters(getCanadianPostalCodeFilters())

        /*
            for canadian country, set the zip code and province hints as "postal code" and
            "province" respectively.
         */
        zipCodeField.setHint(zipCodeField.context.getString(StringResources.postal_code))

        stateSpinner.setHint(context.getString(StringResources.province))
    }

    /**
     * Based on the enter country either set the city validation or clears it
     *
     * @param isMilitaryCountry
     * - true, if it is a military country else false
     */
    private fun setupCityValidation(isMilitaryCountry: Boolean) {

        if (isMilitaryCountry) {

            // This clears every validator on the city field, not only cityValidator, because a
            // military city comes from the spinner instead.
            disableCityValidation()
        } else {

            setupCityValidator()
        }
    }

    private fun disableCityValidation() {

        cityField.clearValidators()
    }

    private fun setupCityValidator() {

        cityField.addValidators(listOf(cityValidator))
    }

    /**
     * Tells whether the validation was successful or not.
     *
     * @return - the boolean result(true -> valid else invalid)
     */
    fun validateForm(): Boolean {
        // The rules run first, and the result is then read from the validator.
        validationManager.apply()

        return validationManager.isValid()
    }

    /**
     * Fills the form with the given address form model
     *
     * @param addressFormModel
     * - the AddressFormModel containing state, country and city details
     */
    fun setAddressFormModel(addressFormModel: AddressFormModel) {
        val address = addressFormModel.address

        val saveUserProfile = addressFormModel.isCheckedSaveUserProfile

        clearErrors()

        val formattedAddress1 = address.address1.removeFormatChars()
        val formattedAddress2 = address.address2.removeFormatChars()

        firstNameField.setText(address.firstName)
        lastNameField.setText(address.lastName)
        addressField.setText(formattedAddress1)
        address2Field.setText(formattedAddress2)
        phoneView.setPhoneValue(address.country, address.phone)
        val country = CountryGenerator.getCountryByNameOrCode(address.country)
        // The country goes first so its state list, zip filters and zip watcher are in place
        // before the state and zip are set.
        selectCountry(country)
        selectState(StateGenerator.getStateForCountry(country, address.state))
        // The city and zip are set after the country, because a country selection clears both fields.
        zipCodeField.setText(address.zipCode)
        cityField.setText(address.city)
        saveAddressSwitch.isChecked = saveUserProfile

    }

    /**
     * Returns a model containing state, country and city details.
     */
    val addressFormModel: AddressFormModel
        get() {
            // A military country's city comes from the spinner, which is only VISIBLE for military
            // countries.
            val city = if (militaryCitySpinner.isVisible) {
                militaryCitySpinner.text
            } else {
                cityField.text
            }

            // The country is looked up again from the spinner's displayed text, which is the
            // country name returned by the selection callback.
            val country = CountryGenerator.getCountryByNameOrCode(countrySpinner.text)

            // currentStateSelected is set only by the state spinner callback. Reading this before
            // any state was selected throws UninitializedPropertyAccessException.
            val state = currentStateSelected.code

            val address = Address(
                firstNameField.text,
                lastNameField.text,
                phoneView.getPhoneText(),
                addressField.text,
                address2Field.text,
                "",
                city,
                state,
                country.code,
                zipCodeField.text
            )

            val save = saveAddressSwitch.isChecked

            return AddressFormModel(address, save)
        }

    /**
     * Only this view's own state is restored. Child fields do not restore their own state from the
     * container.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    /**
     * Only this view's own state is saved, so child fields' states are not written to the
     * container separately.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchFreezeSelfOnly(container)
    }

    /**
     * Checks if string passed as arg contains letters
     *
     * @return - the boolean result(true -> valid else invalid)
     */
    private fun isValidCity(s: String) = Regex("[a-zA-Z]").containsMatchIn(s)


    override fun onRestoreInstanceState(state: Parcelable?) {

        if (state is Bundle) {
            // The superclass state is unwrapped from the Bundle under the same key used in
            // onSaveInstanceState. Any other state is passed on as it is.
            super.onRestoreInstanceState(state.getParcelable("AddressFormState"));
        } else {
            super.onRestoreInstanceState(state)
        }

    }

    override fun onSaveInstanceState(): Parcelable? {
        val outBundle = Bundle()

        // The superclass state is wrapped in a Bundle under a key that onRestoreInstanceState must
        // read back unchanged.
        outBundle.putParcelable("AddressFormState", super.onSaveInstanceState())

        return outBundle
    }


    /**
     * Sets the callback when validation is executed
     * @param listener a value of type [FormValidator.ValidityListener]
     */
    fun setOnExecutedValidation(listener: FormValidator.ValidityListener?) {
        validationManager.listener = listener
    }

    companion object {

        /** A utility method that filter non alphanumeric characters */
        private fun filterAlphanumeric(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {

            // Deletions arrive as an empty source and are let through unchanged.
            if (source == "") return source

            // The whole inserted chunk is kept or dropped, so pasting "A1A-1A1" inserts nothing
            // because of the hyphen.
            return if (source.toString().matches("[a-zA-Z0-9 ]+".toRegex())) source else ""
        }
    }
}
