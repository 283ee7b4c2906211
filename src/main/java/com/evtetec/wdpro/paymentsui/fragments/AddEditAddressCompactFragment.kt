/*
 * Shows a billing address form that either adds a new address or edits one passed in the fragment
 * arguments. onActivityCreated first resolves the activity-scoped view models and the navigation
 * listener through inject(), then sets up field filters, validators, the country and state pickers
 * and a text watcher per field. Every edit or picker change rebuilds an Address with fullAddress()
 * and asks CreditCardEntryViewModel.isValidAddress whether to enable the save button. A country
 * change runs changeAddressCountry, which reconfigures the postal code field and calls loadStates
 * to choose between a state picker and a free-text state field. Saving hands the address to both
 * view models and then to the listener.
 */
package com.evtetec.wdpro.paymentsui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.R
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.databinding.FragmentAddEditAddressCompactBinding
import com.evtetec.wdpro.payments.models.Address
import com.evtetec.wdpro.payments.models.SubContent.Country
import com.evtetec.wdpro.payments.models.SubContent.State
import com.evtetec.wdpro.paymentsui.constants.PaymentsAnalyticsEvent
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.addImageForError
import com.evtetec.wdpro.paymentsui.utils.afterTextChanged
import com.evtetec.wdpro.paymentsui.view.input.ShopDisneyFloatLabelTextField
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.support.input.validation.AbstractValidator
import com.evtetec.wdpro.support.input.validation.Validator
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Locale
import javax.inject.Inject

@Instrumented
class AddEditAddressCompactFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through safe calls, so
     * code running while no view exists does nothing.
     */
    private var _binding: FragmentAddEditAddressCompactBinding? = null
    private val binding get() = _binding

    /**
     * The lateinit fields below are assigned in inject() and must not be read before it runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var creditCardEntryViewModel: CreditCardEntryViewModel
    private lateinit var onPaymentAddNewAddressNavigationListener: OnPaymentAddNewAddressNavigationListener
    @Inject
    lateinit var payViewModelFactory: PaymentViewModelFactory
    private lateinit var paymentViewModel: PaymentViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The same filter instance caps both address lines at 30 characters.
     */
    private val standardFilterLength = InputFilter.LengthFilter(30)

    /**
     * Order matters here: inject() must come before any view model or listener use, and the
     * country set-up before the watchers are attached, so that programmatic selection runs before
     * per-keystroke validation is in place.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        inject()

        // The safe cast yields null both when no address was passed and when the stored value is
        // not an Address; either way the form opens in add mode.
        val editExistingAddress = arguments?.getSerializable(ADDRESS_TO_EDIT_KEY) as? Address

        // The address is read from the fields at click time, and the edited address (null in add
        // mode) is passed alongside it to both view models.
        binding?.saveBillingAddress?.setOnClickListener {
            val newAddress = fullAddress()
            paymentViewModel.saveAddress(newAddress, editExistingAddress)
            creditCardEntryViewModel.updateAddressIfNeeded(newAddress, editExistingAddress)
            onPaymentAddNewAddressNavigationListener.trackAction(PaymentsAnalyticsEvent.CheckoutPaymentSaveAddress, mapOf())
            onPaymentAddNewAddressNavigationListener.onSaveAddress()
        }

        addErrorIconToFields()

        binding?.creditAddressLineOneField?.addFilter(standardFilterLength)
        binding?.creditAddressLineTwoField?.addFilter(standardFilterLength)

        binding?.creditAddressLineOneField?.addValidator(Validator { input -> CardValidator.validateAddressLine(input) })
        binding?.creditAddressLineTwoField?.addValidator(Validator { input -> CardValidator.validateOtherAddressLine(input) })

        // The city is capped at 28 characters, and the validator below checks the same limit.
        binding?.creditCityField?.addFilter(InputFilter.LengthFilter(28))
        binding?.creditCityField?.addFilter(cityFilter)
        binding?.creditCityField?.addValidator(object : AbstractValidator(getString(R.string.payment_city_length_error)) {
            // The city may hold at most as many characters as its length filter lets through
            override fun validate(input: String?): Boolean = input != null && input.length <= 28
        })

        binding?.creditPostalCodeField?.addFilter(InputFilter.LengthFilter(10))
        // A null country list yields an empty adapter and so an empty picker.
        val countryAdapter = ArrayAdapter<Country>(requireActivity(), R.layout.inspire_spinner_layout, creditCardEntryViewModel.countryList?:emptyArray())
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding?.creditCountryPickerField?.setAdapter(countryAdapter)

        // Adds the postal validator for whichever country the picker holds right after the adapter
        // is set; changeAddressCountry later removes it and re-adds it per country.
        if (isPostalRequiredForSelectedCountry()) {
            binding?.creditPostalCodeField?.validators?.add(creditCardEntryViewModel.postalCodeValidator)
        }

        // Bound to the view lifecycle, so the observer stops with the view; null values leave the
        // button unchanged.
        creditCardEntryViewModel.validAddress.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding?.saveBillingAddress?.isEnabled = it
            }
        })

        val headerText =  if (editExistingAddress != null) {
            getString(R.string.payment_edit_billing_address)
        } else {
            getString(R.string.payment_add_new_address)
        }

        onPaymentAddNewAddressNavigationListener.updatePaymentHeader(headerText)

        // Looks the chosen country up in CardValidator.addressData by name or ISO code; when
        // nothing matches, the form is not reconfigured and initialEdit stays true.
        binding?.creditCountryPickerField?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A non-null cast, so it throws if the picker reports a selection while holding no
                // item.
                val countrySelected = binding?.creditCountryPickerField?.selectedItem as Country

                CardValidator.addressData?.countries?.firstOrNull { it.name == countrySelected.name || it.iso2 == countrySelected.iso2 }?.apply {
                    changeAddressCountry(this)
                    updateCurrentAddress()
                    // Cleared only after the first matched selection, so the selection made during
                    // set-up keeps prefilled values, while later country changes wipe the fields.
                    initialEdit = false
                }
            }

        }

        binding?.creditStatePickerField?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The hint entry added by getAdapterWithHintOnLastPosition is also a State, so
                // choosing it triggers revalidation too.
                if(binding?.creditStatePickerField?.selectedItem is State) {

                     updateCurrentAddress()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit


        }

        if (editExistingAddress != null) {
            updateAddressFields(editExistingAddress)
        } else {
            // In add mode the country defaults to the US entry. When the list is null the picker
            // falls back to position 0, and when no US entry exists changeAddressCountry receives
            // null and does nothing.
            val usCountry = creditCardEntryViewModel.countryList?.firstOrNull { it.iso2 == Locale.US.country }
            binding?.creditCountryPickerField?.setSelection(creditCardEntryViewModel.countryList?.indexOf(usCountry) ?: 0, false)
            changeAddressCountry(usCountry)
        }

        binding?.creditAddressLineOneField?.editText?.run {
            afterTextChanged {
                // Puts a space after every digit except a final one, so accessibility services
                // read digits one by one; for example, "12 Elm" becomes "1 2  Elm".
                binding?.creditAddressLineOneField?.contentDescription = it.replace("[0-9](?!$)".toRegex(), "$0 ")
                updateCurrentAddress()
            }
        }

        binding?.creditAddressLineTwoField?.editText?.run {
            afterTextChanged {
                updateCurrentAddress()
            }
        }

        binding?.creditCityField?.editText?.run {
            afterTextChanged {
                updateCurrentAddress()
            }
        }

        binding?.creditStateField?.editText?.run {
            afterTextChanged {
                updateCurrentAddress()
            }
        }

        // The error text fills {{arg}} in the "maxLengthDynamic" copy with the state maxLen rule,
        // or 0 when no rule is loaded.
        binding?.creditStateField?.addValidator(object: AbstractValidator(CardValidator.getErrorFromCopy("state", "maxLengthDynamic")?.replace("{{arg}}",
            (CardValidator.validatorRules?.address?.validations?.state?.maxLen ?: 0).toString())){
            // Resets the error message on every check, then accepts lengths from minLen to maxLen
            // inclusive (0 and 28 by default); with minLen 2 and maxLen 3, "NY" passes and "N"
            // fails.
            override fun validate(input: String?): Boolean {
                binding?.creditStateField?.setErrorMessage(errorMessage)
                if(input == null){
                    return false
                }
                return input.length in ((CardValidator.validatorRules?.address?.validations?.state?.minLen ?: 0) .. (CardValidator.validatorRules?.address?.validations?.state?.maxLen ?: 28))
            }
        })

        binding?.creditPostalCodeField?.editText?.run {
            afterTextChanged {
                binding?.creditPostalCodeField?.contentDescription = it.replace("[0-9](?!$)".toRegex(), "$0 ")
                updateCurrentAddress()
            }
        }

        // Sets the initial button state from the address being edited; in add mode the view model
        // receives null.
        binding?.saveBillingAddress?.isEnabled = creditCardEntryViewModel.isValidAddress(editExistingAddress)

        onPaymentAddNewAddressNavigationListener.trackAction(PaymentsAnalyticsEvent.CheckoutPaymentAddEditAddress, mapOf())
    }

    /**
     * Gives each text field the same error drawable; the country and state pickers get none.
     */
    private fun addErrorIconToFields() {
        binding?.creditStateField?.let { it.addImageForError(R.drawable.error_icon) }
        binding?.creditAddressLineOneField?.let { it.addImageForError(R.drawable.error_icon) }
        binding?.creditAddressLineTwoField?.let { it.addImageForError(R.drawable.error_icon) }
        binding?.creditCityField?.let { it.addImageForError(R.drawable.error_icon) }
        binding?.creditPostalCodeField?.let { it.addImageForError(R.drawable.error_icon) }
    }


    /**
     * True until the first matched country selection; while true, a country change does not clear
     * the fields.
     */
    private var initialEdit = true

    /**
     * Applies the country's rules to the form: it updates CardValidator, optionally clears fields,
     * rebuilds the postal code filters, validator, label, input type and formatter, then reloads
     * the states. A null country leaves everything unchanged.
     */
    private fun changeAddressCountry(countrySelected: Country?) {
        binding?.apply {
            countrySelected?.let {
                CardValidator.setCountry(it)

                if(!initialEdit) {
                    clearFloatingLabel(creditAddressLineOneField)
                    clearFloatingLabel(creditAddressLineTwoField)
                    clearFloatingLabel(creditCityField)
                    clearFloatingLabel(creditStateField)
                    clearFloatingLabel(creditPostalCodeField)
                }
                // Removing the formatter and all filters first keeps rules from a previous country
                // from piling up, including the 10-character cap set in onActivityCreated.
                creditPostalCodeField.editText.removeTextChangedListener(canadaPostalCodeFormatter)
                creditPostalCodeField.clearFilters()
                // The postal validator follows the selected country's postal requirement.
                creditPostalCodeField.validators?.remove(creditCardEntryViewModel.postalCodeValidator)
                if (it.isPostalRequired) {
                    creditPostalCodeField.validators?.add(creditCardEntryViewModel.postalCodeValidator)
                }

                // Postal rules by country when a code is required: US allows 5 digits; Canada
                // allows 8 uppercase letters, digits or spaces plus auto-spacing; UK allows 8
                // uppercase letters, digits or spaces; any other country allows 10 letters, digits
                // or spaces. The UK and other branches apply their filters even when no code is
                // required.
                when (it.iso2) {
                    Locale.US.country -> {
                        if (!it.isPostalRequired) {
                            creditPostalCodeField.setLabel(getString(R.string.payment_zip_code_label_not_required))
                            creditPostalCodeField.isEmptyAllowed = true
                        } else {
                            creditPostalCodeField.isEmptyAllowed = false
                            creditPostalCodeField.setErrorMessage(getString(R.string.payment_zip_code_empty_error))
                            creditPostalCodeField.setLabel(getString(R.string.payment_zip_code_label))
                            // The US length filter is added only when a ZIP code is required, so
                            // an optional US code has no length cap.
                            creditPostalCodeField.addFilter(InputFilter.LengthFilter(5))
                        }
                        creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    Locale.CANADA.country -> {
                        if (!it.isPostalRequired) {
                            creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label_not_required))
                            creditPostalCodeField.isEmptyAllowed = true
                        } else {
                            creditPostalCodeField.isEmptyAllowed = false
                            creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label))
                            creditPostalCodeField.setErrorMessage(getString(R.string.payment_postal_code_empty_error))
                            creditPostalCodeField.addFilter(zipCodeFilter)
                            creditPostalCodeField.addFilter(InputFilter.LengthFilter(8))
                            creditPostalCodeField.addFilter(InputFilter.AllCaps())
                        }
                        creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_TEXT
                        // The formatter is attached for Canada whether or not a postal code is
                        // required.
                        creditPostalCodeField.editText.addTextChangedListener(canadaPostalCodeFormatter)
                    }
                    Locale.UK.country -> {
                        if (!it.isPostalRequired) {
                            creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label_not_required))
                            creditPostalCodeField.isEmptyAllowed = true
                        } else {
                            creditPostalCodeField.isEmptyAllowed = false
                            creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label))
                            creditPostalCodeField.setErrorMessage(getString(R.string.payment_postal_code_empty_error))
                        }
                        creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_TEXT
                        creditPostalCodeField.addFilter(InputFilter.LengthFilter(8))
                        creditPostalCodeField.addFilter(InputFilter.AllCaps())
                        creditPostalCodeField.addFilter(zipCodeFilter)
                    }
                    else -> {
                        if (!it.isPostalRequired) {
                            creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label_not_required))
                            creditPostalCodeField.isEmptyAllowed = true
                        } else {
                            creditPostalCodeField.isEmptyAllowed = false
                            creditPostalCodeField.setLabel(getString(R.string.payment_postal_code_label))
                            creditPostalCodeField.setErrorMessage(getString(R.string.payment_postal_code_empty_error))
                        }
                        creditPostalCodeField.addFilter(InputFilter.LengthFilter(10))
                        creditPostalCodeField.addFilter(zipCodeFilter)
                        creditPostalCodeField.editText.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }

                // Passing the current form values lets loadStates reselect a state already chosen,
                // if it exists in the new country's list.
                loadStates(it, fullAddress())
            }
        }
    }

    /**
     * Temporarily allows an empty value so that clearing and redisplaying the validation status
     * shows no empty-field error, then restores the saved flag; a null field leaves nothing to do.
     */
    private fun clearFloatingLabel(input: ShopDisneyFloatLabelTextField?) {
        val isEmptyAllowed = input?.isEmptyAllowed ?: true
        input?.isEmptyAllowed = true
        input?.clearWithoutAnnouncingAccessibilityError()
        input?.displayValidationStatus()
        input?.isEmptyAllowed = isEmptyAllowed
    }

    // Keeps only letters, spaces, hyphens, apostrophes and periods in the city
    private val cityFilter = object : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            if (source == null) return null
            val filtered = StringBuilder()
            for (index in start until end) {
                val char = source[index]
                if (char.isLetter() || char == ' ' || char in "-'.") filtered.append(char)
            }
            return if (filtered.length == end - start) null else filtered
        }
    }

    // Inserts the space after the first three characters of a Canadian postal code
    private val canadaPostalCodeFormatter = object: TextWatcher {
        override fun afterTextChanged(input: Editable?) {
            val str = input.toString()
            if (str.length > 3 && str.contains(" ").not()) {
                binding?.creditPostalCodeField?.editText?.text?.insert(3, " ")
            }
        }
        override fun beforeTextChanged(input: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    // Keeps only letters, digits and spaces in the postal code
    private val zipCodeFilter = object : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            if (source == null) return null
            val filtered = StringBuilder()
            for (index in start until end) {
                val char = source[index]
                if (char.isLetterOrDigit() || char == ' ') filtered.append(char)
            }
            return if (filtered.length == end - start) null else filtered
        }
    }

    /**
     * Builds the address from the current field values; the state comes from the free-text field
     * when it is visible and from the picker code otherwise.
     */
    private fun fullAddress(): Address {
        val postalCode = binding?.creditPostalCodeField?.text.toString()
        val state = if (binding?.creditStateField?.visibility == View.VISIBLE) {
            binding?.creditStateField?.text.toString()
        } else {
            // The hint entry has an empty code, so leaving the picker on the hint gives a null
            // state.
            if (binding?.creditStatePickerField?.selectedItem==null|| (binding?.creditStatePickerField?.selectedItem as? State)?.code.isNullOrEmpty()) {
                null
            } else {
                (binding?.creditStatePickerField?.selectedItem as State).code
            }
        }
        val addressLine1 = binding?.creditAddressLineOneField?.text.toString()
        val addressLine2 = binding?.creditAddressLineTwoField?.text.toString()
        val country = if (binding?.creditCountryPickerField?.selectedItem == null)  null else (binding?.creditCountryPickerField?.selectedItem as Country).iso2
        val city = binding?.creditCityField?.text.toString()
        return Address(country = country, addressLine1 = addressLine1, addressLine2 = addressLine2, city = city, stateProvince = state, postalCode = postalCode)
    }

    /**
     * Appends an empty State as a last hint item and reports one item fewer, so the drop-down
     * lists only real states while setSelection(count) can still show the hint; with 3 states the
     * adapter holds 4 items, getCount() returns 3, and position 3 is the hint.
     */
    private fun getAdapterWithHintOnLastPosition(stateList: Array<State>): ArrayAdapter<State> {
        // The empty state appended last acts as the hint and is left out of the drop-down
        val adapter = object : ArrayAdapter<State>(requireActivity(), R.layout.inspire_spinner_layout, stateList.toMutableList() + State( "", "")) {
            override fun getCount(): Int {
                val count = super.getCount()
                return if (count > 0) count - 1 else count
            }
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        return adapter
    }

    /**
     * Picks the label for the state field: state for the US, province for Canada, county for the
     * UK, territory otherwise.
     */
    private fun getStateLabel(countrySelected: Country): String =
            when (countrySelected.iso2) {
                Locale.US.country -> getString(R.string.payment_state)
                Locale.CANADA.country -> getString(R.string.payment_province)
                Locale.UK.country -> getString(R.string.payment_county)
                else -> getString(R.string.payment_territory)
            }

    /**
     * Returns an empty error string for any country other than the US, Canada and the UK.
     */
    private fun getStateError(countrySelected: Country): String {
        val selectedCountryLabel = countrySelected.iso2
        var stateError = ""
        when (selectedCountryLabel) {
            Locale.US.country -> {
                stateError = getString(R.string.payment_state_error)
            }
            Locale.CANADA.country -> {
                stateError = getString(R.string.payment_province_error)
            }
            Locale.UK.country -> {
                stateError = getString(R.string.payment_county_error)
            }
        }
        return stateError
    }


    /**
     * Both view models are scoped to the activity, so other fragments in the same activity get the
     * same instances. The listener is the parent fragment when one exists and the activity
     * otherwise, and a RuntimeException is thrown if that host does not implement the interface.
     */
    private fun inject() {
        creditCardEntryViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(CreditCardEntryViewModel::class.java)
        paymentViewModel =
                ViewModelProvider(requireActivity(), payViewModelFactory).get(PaymentViewModel::class.java)

        this.parentFragment?.let {
            if (it !is OnPaymentAddNewAddressNavigationListener) {
                throw RuntimeException("Parent fragment must implement " + OnPaymentAddNewAddressNavigationListener::class.java.simpleName)
            }
            onPaymentAddNewAddressNavigationListener = it
        } ?: run {
            if (requireActivity() !is OnPaymentAddNewAddressNavigationListener) {
                throw RuntimeException("$context must implement ${OnPaymentAddNewAddressNavigationListener::class.java.simpleName}")
            }
            onPaymentAddNewAddressNavigationListener = requireActivity() as OnPaymentAddNewAddressNavigationListener
        }
    }

    /**
     * Returns false when nothing is selected or the selection is not a Country.
     */
    private fun isPostalRequiredForSelectedCountry(): Boolean = (binding?.creditCountryPickerField?.selectedItem as? Country)?.isPostalRequired ?: false

    /**
     * When the view model has states for the country, it shows the picker with the matching state
     * selected (by name or code) or the hint, and hides the text field. Otherwise it shows the
     * free-text field, which allows an empty value, with a country-specific label and error.
     */
    private fun loadStates(countrySelected: Country, address: Address?) {
        val stateLabel = getStateLabel(countrySelected)
        val stateError = getStateError(countrySelected)

        val stateList = creditCardEntryViewModel.getStates(countrySelected)

        if (stateList.isNotEmpty()) {
            val stateAdapter = getAdapterWithHintOnLastPosition( stateList)

            binding?.creditStatePickerField?.setAdapter(stateAdapter)
            val selected = stateList.firstOrNull {it.name == address?.stateProvince || it.code == address?.stateProvince }
            // The adapter count equals the number of real states, which is also the index of the
            // hint entry.
            val position = if(selected != null) stateList.indexOf(selected) else stateAdapter.count

            binding?.creditStatePickerField?.setSelection(position)

            binding?.creditStatePickerLayout?.visibility = View.VISIBLE
            binding?.creditStateField?.visibility = View.GONE
        } else {
            binding?.creditStatePickerLayout?.visibility = View.GONE
            binding?.creditStateField?.run {
                setLabel(stateLabel)
                isEmptyAllowed = true
                setErrorMessage(stateError)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the form from the saved address. The country is matched by name or ISO code; when no
     * country matches, neither the country nor the states are reloaded, and the state text is set
     * only if the free-text field is already visible.
     */
    private fun updateAddressFields(editExistingAddress: Address) {
        binding?.creditAddressLineOneField?.setText(editExistingAddress.addressLine1)
        // These descriptions go on the inner edit texts, while the text watchers set them on the
        // field views.
        binding?.creditAddressLineOneField?.editText?.contentDescription = editExistingAddress.addressLine1?.replace("[0-9](?!$)".toRegex(), "$0 ")
        binding?.creditAddressLineTwoField?.setText(editExistingAddress.addressLine2)
        binding?.creditAddressLineTwoField?.editText?.contentDescription = editExistingAddress.addressLine2?.replace("[0-9](?!$)".toRegex(), "$0 ")
        binding?.creditCityField?.setText(editExistingAddress.city)
        binding?.creditPostalCodeField?.setText(editExistingAddress.postalCode)
        binding?.creditPostalCodeField?.editText?.contentDescription = editExistingAddress.postalCode?.replace("[0-9](?!$)".toRegex(), "$0 ")
        val country = creditCardEntryViewModel.countryList?.firstOrNull { it.name == editExistingAddress.country || it.iso2 == editExistingAddress.country }

        if(country != null) {
            binding?.creditCountryPickerField?.setSelection(creditCardEntryViewModel.countryList?.indexOf(country) ?: 0 )
            loadStates(country, editExistingAddress)
        }

        if(binding?.creditStateField?.visibility == View.VISIBLE) {
            binding?.creditStateField?.setText(editExistingAddress.stateProvince)
        } else {
            if(country != null) {
                // Repeats the picker selection that loadStates already made with the same
                // name-or-code match.
                val selected = creditCardEntryViewModel.getStates(country).firstOrNull {it.name == editExistingAddress.stateProvince || it.code == editExistingAddress.stateProvince }
                if(selected != null) {
                    binding?.creditStatePickerField?.setSelection(creditCardEntryViewModel.getStates(country).indexOf(selected))
                }
            }
        }
    }

    /**
     * Called from each text watcher and both pickers, so the save button tracks the current form
     * on every change.
     */
    private fun updateCurrentAddress() {
        binding?.saveBillingAddress?.isEnabled = creditCardEntryViewModel.isValidAddress((fullAddress()))
    }



    override fun getAnalyticsPageName() = "ignore"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogInstrumentation.d("AddEditAdrFrag", AddEditAddressCompactFragment::class.java.name)
        // The binding is created here, before onActivityCreated runs, which relies on it.
        _binding = FragmentAddEditAddressCompactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding turns every later binding?. call into a no-op once the view is
        // gone.
        _binding = null
    }

    /**
     * Implemented by the parent fragment or the activity. updatePaymentHeader has an empty default
     * body, so hosts need not override it.
     */
    interface OnPaymentAddNewAddressNavigationListener {
        fun onSaveAddress()
        fun trackAction(event: PaymentsAnalyticsEvent, contextMap: Map<String,String>)
        fun updatePaymentHeader(title: String) {}
    }


    companion object {

        private const val ADDRESS_TO_EDIT_KEY = "ADDRESS_TO_EDIT_KEY"

        /**
         * A null address creates the fragment in add mode; a non-null one opens it for editing
         * with that address prefilled.
         */
        fun newInstance(address: Address?): AddEditAddressCompactFragment {
            val fragment = AddEditAddressCompactFragment()
            val bundle = Bundle()

            bundle.putSerializable(ADDRESS_TO_EDIT_KEY, address)
            fragment.arguments = bundle

            return fragment
        }
    }
}
