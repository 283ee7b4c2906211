/*
 * Provides a shipping-address entry form as an Android compound view: it inflates the layout,
 * binds fields and spinners, prefills them from a stored Address or a device contact, and builds
 * an Address back from what the user entered. The constructor loads the country, phone-code and
 * military-city lists and wires the listeners. onFinishInflate creates the adapters and the
 * subscription container, so anything that uses those depends on it having run. Validation happens
 * in two ways: live, through an Rx combineLatest over the text fields that restyles a highlight
 * view, and on demand, through validateForm, which reports to the listener. Fields shared across
 * methods include countryCode for phone parsing, spinnerValid between a check and its read, and
 * initialFormText for change detection.
 */
package com.evtetec.tdstoo.ui.wedgits;

import android.content.Context;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import rx.subscriptions.CompositeSubscription;

import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.network.models.request.ContactInformation;
import com.evtetec.tdstoo.ui.activities.BaseActivity;
import com.evtetec.tdstoo.ui.adapters.CityArrayAdapter;
import com.evtetec.tdstoo.ui.adapters.StateAdapter;
import com.evtetec.tdstoo.ui.models.City;
import com.evtetec.tdstoo.ui.models.Country;
import com.evtetec.tdstoo.ui.models.CountryCodeDetails;
import com.evtetec.tdstoo.ui.models.State;
import com.evtetec.tdstoo.utils.ContentResolverContactsHelper;
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils;
import com.evtetec.tdstoo.utils.generators.CityGenerator;
import com.evtetec.tdstoo.utils.generators.CountryCodesGenerator;
import com.evtetec.tdstoo.utils.generators.CountryGenerator;
import com.evtetec.tdstoo.utils.generators.StateGenerator;
import com.evtetec.tdstoo.utils.generators.placeholder.AddressPlaceholderImpl;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.resources.ColorResources;
import app.resources.ConnectErrorIgnoringSubscriber;
import app.resources.DrawableResources;
import app.resources.LayoutResources;
import app.resources.StringResources;

import app.extensions.SpannedUtilsKtKt;

import app.ui.interaction.DeviceUtils2;

import rx.Observable;

import com.jakewharton.rxbinding.widget.RxTextView;

import app.ui.binding.ShippingAddressBinding;

@Instrumented
public class AddressView extends LinearLayout {

    private static final String TAG = "AddressView";
    private Spinner countrySpinner;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText companyNameField;
    private EditText address1Field;
    private EditText address2Field;
    private EditText cityField;
    private Spinner stateSpinner;
    private TextView stateLabel;
    private FrameLayout cityFrame;
    private Spinner citySpinner;
    private TextView cityLabel;
    private EditText zipField;
    private Spinner phoneCodeSpinner;
    private EditText phoneField;
    private TextView importContactsButton;
    private LinearLayout contactsLayout;

    /**
     * Can be null: notifyImportRequested and validateForm skip the call in that case.
     */
    private AddressViewListener listener;
    /**
     * Holds the live-validation subscription. It is cleared before each resubscribe and when the
     * view is detached.
     */
    private CompositeSubscription subscriptions;

    private ArrayAdapter countryAdapter;
    private ArrayAdapter phoneCodeAdapter;
    private StateAdapter stateAdapter;
    private CityArrayAdapter cityAdapter;
    /**
     * Backs countrySpinner, and several methods index it by the spinner position, so its order
     * must match the adapter's.
     */
    private List countries;
    /**
     * Backs phoneCodeSpinner. getPhoneNumberString indexes it by the spinner position.
     */
    private List countryCodeDetails;
    /**
     * Backs citySpinner. getAddress indexes it by the city spinner position to get the city code.
     */
    private List militaryCities;
    private Context context;
    /**
     * ISO region used as the default region when parsing the phone number. It starts as "US" and
     * is replaced by the phone-code listener on each selection.
     */
    private String countryCode = "US";
    private PhoneNumberUtil phoneNumberUtil;
    /**
     * Snapshot of getConcatAddress taken by setInitialFormText. hasFormChanged compares the
     * current form against it.
     */
    private String initialFormText = "";
    /**
     * Kept so that onCountrySelected and refreshValidation can resubscribe using the same
     * highlight view.
     */
    private TextView highlightView;
    /**
     * Written by checkSpinnerEmpty and read right after by validateSpinner, so it only means
     * something directly after a check.
     */
    private boolean spinnerValid = true;

    public AddressView(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * The data lists are loaded before bindViews, and bindViews must run before setupListeners,
     * which attaches listeners to the bound views.
     */
    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        AddressPlaceholderImpl placeholder = new AddressPlaceholderImpl(this.context);
        countries = CountryGenerator.Companion.getCountries(placeholder);
        countryCodeDetails = CountryCodesGenerator.Companion.getCountryCodesData(getContext());
        militaryCities = CityGenerator.Companion.getMilitaryCities(placeholder);
        bindViews();
        setupListeners();
    }

    /**
     * Returns false when name is empty and also turns that spinner's text red; otherwise it passes
     * isValid through. Examples: isValid true with name "" gives false; isValid false with name
     * "TX" still gives false.
     */
    private boolean validateSpinner(boolean isValid, String name, Spinner spinner) {
        checkSpinnerEmpty(name, spinner);

        return isSpinnerValid() ? isValid : false;
    }

    /**
     * Numbers without a leading "+" are read in the region countryCode. Text that cannot be parsed
     * counts as invalid instead of throwing.
     */
    private boolean isPhoneValid() {
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phoneField.getText()
                .toString()
                .trim(), countryCode);
            return phoneNumberUtil.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            return false;
        }
    }

    private boolean isUnchangedForm(String form) {
        return form.equals(initialFormText);
    }

    private boolean isSpinnerValid() {
        return spinnerValid;
    }

    /**
     * Only fails when the country is military, the text equals the zip field's text and its length
     * is not 9. For a military country, zip "12345" fails and "123456789" passes; for any other
     * country this always returns true.
     */
    private boolean isFieldValid(boolean isMilitary, EditText field, CharSequence charSequence) {
        return !isMilitary || !field.getText()
            .toString()
            .equals(charSequence.toString()) || charSequence.toString().length() == 9;
    }

    /**
     * Receives the latest value of each observed field from combineLatest. Every value must be
     * non-empty and both country and state positions must be above 0, since position 0 counts as
     * no selection. Example: all fields filled, country 2, state 0 gives false.
     */
    private Boolean areFieldsValid(Object[] optionalFields) {
        int countryPosition = countrySpinner.getSelectedItemPosition();
        int state = stateSpinner.getSelectedItemPosition();
        boolean allFieldsValid = true;
        int fieldSize = optionalFields.length;

        for (int i = 0; i < fieldSize; i++) {
            CharSequence charSequence = (CharSequence) optionalFields[i];
            // The &= keeps the result from earlier fields, so a single failing field makes the
            // whole result false.
            allFieldsValid &= !TextUtils.isEmpty(charSequence)
                && countryPosition > 0
                && state > 0
                && isFieldValid(((Country) countries.get(countryPosition)).isMilitary(), zipField, charSequence);
        }

        return allFieldsValid;
    }

    private void onStateLabelClicked(View view) {
        showStateSpinner();
    }

    private void onMilitaryCityLabelClicked(View view) {
        showMilitaryCitySpinner();
    }

    private void onContactsClicked(View view) {
        notifyImportRequested();
    }

    private void setupCityAdapter() {
        cityAdapter = new CityArrayAdapter(getContext(), LayoutResources.item_simple_text, militaryCities);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);
    }

    /**
     * Replaces the state adapter outright; later country changes refill it through updateStates.
     */
    private void setupStateAdapter(List states) {
        stateAdapter = new StateAdapter(getContext(), LayoutResources.item_simple_text, states);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);
    }

    /**
     * Clears the old subscription because subscribeValidation picks its field set from the current
     * country: military countries drop the free-text city. The city input is reset to free text
     * first and switched to the military spinner only when needed. Canada gets a text keyboard for
     * postal codes, and every other country gets a numeric one.
     */
    private void onCountrySelected(int positionSelected) {
        subscriptions.clear();
        Country selectedCountry = (Country) countries.get(positionSelected);
        stateAdapter.updateStates(selectedCountry.getStates());
        LogInstrumentation.i(TAG, String.valueOf(positionSelected));
        cityField.setVisibility(VISIBLE);
        cityFrame.setVisibility(GONE);
        subscribeValidation(highlightView);
        if (selectedCountry.isMilitary()) {
            showMilitaryCityField();
        }
        if (selectedCountry.isCanada()) {
            LogInstrumentation.i(TAG, "Setting keyboard to TEXT");
            zipField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        } else {
            LogInstrumentation.i(TAG, "Setting keyboard to NUMBER");
            zipField.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * RxTextView.textChanges emits the current text on subscribe, so resubscribing evaluates the
     * form again right away.
     */
    private void refreshValidation() {
        subscriptions.clear();
        subscribeValidation(highlightView);
    }

    /**
     * Reverses setStateData, which shows the label and hides the spinner.
     */
    private void showStateSpinner() {
        stateLabel.setVisibility(GONE);
        stateSpinner.setVisibility(VISIBLE);
    }

    /**
     * An empty name leaves the city untouched. A military country routes the name to the label and
     * spinner instead of the text field.
     */
    private void setCityField(String cityName, Country selectedCountry) {
        if (!TextUtils.isEmpty(cityName)) {
            if (selectedCountry != null && selectedCountry.isMilitary()) {
                setMilitaryCityData(cityName);
            } else {
                cityField.setText(cityName);
            }
        }
    }

    /**
     * On each phone-code selection, countryCode is updated from the item's iso2 and the phone text
     * is rewritten. userPhone comes from getAddress, so it already carries the previous code
     * prefix when one was selected. The item text needs a space: start is the index of its first
     * space and codeText is the text before it. For example, "+44 - United Kingdom" gives start 3
     * and codeText "+44".
     */
    private void setupPhoneCodeListener() {
        phoneCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                String userPhone = getAddress().getPhone1();
                int selectedPosition = phoneCodeSpinner.getSelectedItemPosition();
                String selection = phoneCodeSpinner.getItemAtPosition(selectedPosition).toString();
                countryCode = ((CountryCodeDetails) phoneCodeSpinner.getSelectedItem()).getIso2();

                int start = selection.indexOf(" ");
                int position2 = userPhone.indexOf(" ");
                String codeText = selection.substring(0, start).trim();
                // No space in the stored phone means it carries no code prefix, so the shorter
                // formatter is used.
                if (position2 < 0) {
                    formatPhoneNoSpace(selection, userPhone, codeText, start);
                } else {
                    formatPhoneWithIndex(selection, codeText, start, userPhone, position2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView parent) {

            }
        });
    }

    /**
     * Replaces every existing filter on the view with this single length filter.
     */
    private void setMaxLength(TextView view, int targetLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(targetLength);
        view.setFilters(filterArray);
    }

    /**
     * Shows the raw state text in the label and hides the spinner, while still moving the spinner
     * to the index looked up by code. A country index of 0 or below skips all of this.
     */
    private void setStateData(String stateName, int countryIndex) {
        if (!TextUtils.isEmpty(stateName) && countryIndex > 0) {
            stateLabel.setText(stateName);
            stateLabel.setVisibility(VISIBLE);
            int index = StateGenerator.Companion.getIndexByCode(stateName, countryIndex);
            stateSpinner.setSelection(index);
            stateSpinner.setVisibility(GONE);
        }
    }

    private void showMilitaryCityField() {
        cityField.setVisibility(GONE);
        cityFrame.setVisibility(VISIBLE);
    }

    /**
     * A null selection fails at once; otherwise the country code must be non-empty.
     */
    private boolean validateCountry(boolean isValid) {
        Country country = (Country) countrySpinner.getSelectedItem();
        if (country == null) {
            return false;
        } else {
            return validateSpinner(isValid, country.getCode(), countrySpinner);
        }
    }

    /**
     * A null selection fails at once; otherwise the city name must be non-empty.
     */
    private boolean validateCity(boolean isValid) {
        City cit = (City) citySpinner.getSelectedItem();
        if (cit == null) {
            return false;
        }
        return validateSpinner(isValid, cit.getName(), citySpinner);
    }

    /**
     * The red highlight is only applied on failure, and success does not reset the text color.
     */
    private void checkSpinnerEmpty(String name, Spinner spinner) {
        if (TextUtils.isEmpty(name)) {
            setHighlightSpinner(spinner);
            spinnerValid = false;
        } else {
            spinnerValid = true;
        }
    }

    private boolean validateState(boolean isValid) {
        State state = (State) stateSpinner.getSelectedItem();
        if (state == null) {
            return false;
        } else {
            return validateSpinner(isValid, state.getName(), stateSpinner);
        }
    }

    /**
     * Builds a fingerprint of the form for change detection. Spinner positions are added as
     * decimal text. The military city spinner and the phone-code spinner are not included, so
     * changing only those does not count as a change.
     */
    private String getConcatAddress() {
        String addressConcat = firstNameField.getText()
            .toString()
            .concat(lastNameField.getText()
                .toString())
            .concat(companyNameField.getText()
                .toString())
            .concat(address1Field.getText()
                .toString())
            .concat(address2Field.getText()
                .toString())
            .concat(String.valueOf(countrySpinner.getSelectedItemPosition()))
            .concat(String.valueOf(stateSpinner.getSelectedItemPosition()))
            .concat(cityField.getText()
                .toString())
            .concat(zipField.getText()
                .toString())
            .concat(phoneField.getText()
                .toString());

        return addressConcat;
    }

    /**
     * Reports contacts with several entries, taps on import-from-contacts, and the outcome of
     * validateForm.
     */
    public interface AddressViewListener {

        void onMultipleContacts(ContactInformation contactInformation);

        void onImportRequested();

        void onValidated(boolean isValid);
    }

    /**
     * Position 0 adds no prefix. Any other position adds that entry's display text, then a space,
     * then the typed phone text.
     */
    private String getPhoneNumberString() {
        StringBuilder builder = new StringBuilder();
        int codeSelected = phoneCodeSpinner.getSelectedItemPosition();
        if (codeSelected > 0) {
            builder.append(((CountryCodeDetails) countryCodeDetails.get(codeSelected)).getCountryCodeDisplayText());
            builder.append(" ");
        }
        builder.append(phoneField.getText().toString());
        return builder.toString();
    }

    private void setupImportButton() {
        AccessibilityUtils.INSTANCE.addButtonSuffix(importContactsButton, StringResources.import_from_contacts);
    }

    /**
     * Address lines are limited to 30 characters and the city to 25. Both address fields share one
     * filter array.
     */
    private void setupInputFilters() {
        InputFilter[] addlen = new InputFilter[1];
        addlen[0] = new InputFilter.LengthFilter(30);
        address1Field.setFilters(addlen);
        address2Field.setFilters(addlen);

        InputFilter[] cillen = new InputFilter[1];
        cillen[0] = new InputFilter.LengthFilter(25);
        cityField.setFilters(cillen);
    }

    private void setupLabelTextSize() {
        if (DeviceUtils2.shouldUseLargeText()) {
            importContactsButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    /**
     * Resets the fields before a contact import so earlier input does not mix with the contact's
     * data. The company field is not cleared.
     */
    private void clearForm() {
        countrySpinner.setSelection(0);
        firstNameField.setText("");
        lastNameField.setText("");
        address1Field.setText("");
        address2Field.setText("");
        cityField.setText("");
        stateSpinner.setSelection(0);
        zipField.setText("");
        phoneField.setText("");
    }

    /**
     * Turns "US" into "United States" and "CA" into "Canada" so the result can match phone-code
     * item text through contains. Any other value comes back unchanged.
     */
    private String toCountryName(String city) {
        // Starts at a value that neither case uses, so unmatched input falls through to the
        // default branch.
        char c = 65535;
        switch (city.hashCode()) {
            case 2142:
                if (city.equals("CA")) {
                    c = 1;
                    break;
                }
                break;
            case 2718:
                if (city.equals("US")) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return "United States";
            case 1:
                return "Canada";
            default:
                return city;
        }
    }

    /**
     * Uses substring matching, so the first item whose text contains phoneCode wins. Returns -1
     * when nothing matches.
     */
    private int findPhoneCodeIndex(String phoneCode) {
        for (int i = 0; i < phoneCodeSpinner.getCount(); i++) {
            if (phoneCodeSpinner.getItemAtPosition(i).toString().contains(phoneCode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Country is selected last, after the city and state fields are set. A negative country index
     * falls back to position 0.
     */
    private void setAddressData(ContactInformation info) {
        String removeBeforeLine = SpannedUtilsKtKt.removeFormatChars(info.getAddress());
        address1Field.setText(removeBeforeLine);
        setZipCodeData(info.getZipCode());
        setCityField(info.getCity(), info.getCountry());
        int countryIndex = info.getCountryIndex();
        setStateData(info.getState(), countryIndex);
        countrySpinner.setSelection(countryIndex < 0 ? 0 : countryIndex);
    }

    /**
     * Assumes the spinner's selected view is a TextView and turns its text red.
     */
    private void setHighlightSpinner(Spinner spinner) {
        TextView addressSelect = (TextView) spinner.getSelectedView();
        addressSelect.setTextColor(ContextCompat.getColor(context, ColorResources.textRed));
    }

    /**
     * Shows the city name in the label and hides the spinner, after moving the spinner to the
     * index looked up from the name.
     */
    private void setMilitaryCityData(String cityName) {
        cityLabel.setText(cityName);
        cityLabel.setVisibility(VISIBLE);
        int index = CityGenerator.Companion.getIndexByCode(cityName);
        citySpinner.setSelection(index);
        citySpinner.setVisibility(GONE);
    }

    private void setNameData(ContactInformation info) {
        firstNameField.setText(info.getFirstName());
        lastNameField.setText(info.getLastName());
    }

    /**
     * A phone longer than 10 characters widens the length limit to fit it, for example 12
     * characters sets a limit of 12. Shorter values leave the filters as they are.
     */
    private void setPhoneData(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() > 10) {
                setMaxLength(phoneField, phone.length());
            }
        }

        phoneField.setText(phone);
    }

    /**
     * For text with "+" and a space, the code part keeps the trailing space and the number part
     * keeps the leading one: "+44 7700" gives "+44 " and " 7700". For text with "+" but no space,
     * only the field is set. Without "+", the country is turned into a name to find the phone-code
     * item.
     */
    private void setPhoneNumber(Address address) {
        String completePhone = address.getPhone1();
        int index = completePhone.indexOf(" ");
        if (completePhone.contains("+")) {
            if (index >= 0) {
                String countrycode = completePhone.substring(0, index + 1);
                String phoneNumber = completePhone.substring(index);
                phoneField.setText(phoneNumber);
                phoneCodeSpinner.setSelection(findPhoneCodeIndex(countrycode));
            } else {
                phoneField.setText(completePhone);
            }
        } else {
            phoneField.setText(completePhone);
            phoneCodeSpinner.setSelection(findPhoneCodeIndex(toCountryName(address.getCountry())));
        }
    }

    /**
     * A zip code longer than 9 characters widens the zip length limit to its length before the
     * text is set.
     */
    private void setZipCodeData(String zipCode) {
        if (!TextUtils.isEmpty(zipCode)) {
            if (zipCode.length() > 9) {
                setMaxLength(zipField, zipCode.length());
            }
        }
        zipField.setText(zipCode);
    }

    /**
     * phoneVal takes the text from the first space onward, turns runs of dashes or spaces into
     * single spaces and trims it: "+44 7700-900 123" gives "7700 900 123". The two +1 items
     * restore the full text and pin the spinner to position 0 or 1. Any other code is put in
     * front, and its first start characters are shrunk to size 0, so the code stays in the text
     * but is not visible.
     */
    private void formatPhoneWithIndex(String selection, String codeText, int start, String userPhone, int position2) {
        String phoneVal = userPhone.substring(position2).replaceAll("[-\\s]+", " ").trim();
        if (selection.equals("+1 - United States")) {
            phoneField.setText(userPhone);
            if (phoneCodeSpinner.getSelectedItemPosition() != 0) phoneCodeSpinner.setSelection(0);
        } else if (selection.equals("+1 - Canada")) {
            phoneField.setText(userPhone);
            if (phoneCodeSpinner.getSelectedItemPosition() != 1) phoneCodeSpinner.setSelection(1);
        } else {
            phoneVal = codeText + " " + phoneVal;
            SpannableString ss1 = new SpannableString(phoneVal);
            ss1.setSpan(new RelativeSizeSpan(0), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            phoneField.setText(ss1);
        }
    }

    /**
     * Handles a phone with no code prefix. For +1 the text is kept as is, and the index is 0 for
     * the United States item and 1 for Canada. Any other code is put in front and hidden with a
     * zero-size span, as in formatPhoneWithIndex.
     */
    private void formatPhoneNoSpace(String selection, String userPhone, String codeText, int start) {
        if (selection.equals("+1 - United States") || selection.equals("+1 - Canada")) {
            phoneField.setText(userPhone);
            int index = 0;
            if (!selection.equals("+1 - United States")) {
                index = 1;
            }
            // Only a change of position: the spinner reports a selection to onItemSelected, which calls back here.
            if (phoneCodeSpinner.getSelectedItemPosition() != index) phoneCodeSpinner.setSelection(index);
        } else {
            userPhone = codeText + " " + userPhone;
            SpannableString ss1 = new SpannableString(userPhone);
            ss1.setSpan(new RelativeSizeSpan((float) 0), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            phoneField.setText(ss1);
        }
    }

    /**
     * A country change rebuilds validation through onCountrySelected, and a state change rebuilds
     * it through refreshValidation. Tapping the state or city label swaps it for its spinner.
     */
    private void setupListeners() {
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                onCountrySelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView parent) {

            }
        });

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                refreshValidation();
            }

            @Override
            public void onNothingSelected(AdapterView parent) {

            }
        });

        stateLabel.setOnClickListener(this::onStateLabelClicked);
        cityLabel.setOnClickListener(this::onMilitaryCityLabelClicked);
        contactsLayout.setOnClickListener(this::onContactsClicked);
    }

    private void bindViews() {
        // attachToRoot is true, so the inflated children become children of this LinearLayout.
        ShippingAddressBinding binding = ShippingAddressBinding.inflate(LayoutInflater.from(context), this, true);
        countrySpinner = binding.country;
        firstNameField = binding.firstName;
        lastNameField = binding.lastName;
        companyNameField = binding.company;
        address1Field = binding.address;
        address2Field = binding.address2;
        cityField = binding.city;
        stateSpinner = binding.state;
        stateLabel = binding.stateText;
        cityFrame = binding.militaryCities;
        citySpinner = binding.spMilitaryCities;
        cityLabel = binding.tvMilitaryCity;
        zipField = binding.zipCode;
        phoneCodeSpinner = binding.countryCode;
        phoneField = binding.phone;
        importContactsButton = binding.importFromContactsTextView;
        contactsLayout = binding.importFromContacts;
    }

    private boolean isFormEmpty(String concat) {
        return TextUtils.isEmpty(concat) && TextUtils.isEmpty(initialFormText);
    }

    /**
     * Validation is rebuilt last so the live check sees the filled-in values.
     */
    public void fillFromContact(ContactInformation info) {
        setNameData(info);
        setPhoneData(info.getPhone());
        setAddressData(info);
        refreshValidation();
    }

    void notifyImportRequested() {
        if (listener != null) {
            listener.onImportRequested();
        }
    }

    void showMilitaryCitySpinner() {
        cityLabel.setVisibility(GONE);
        citySpinner.setVisibility(VISIBLE);
    }

    /**
     * Empty required fields get a red hint and mark the form invalid. A military country checks
     * the city spinner instead of the city text field. The phone number must then parse as valid.
     */
    public void validateForm() {
        List<EditText> fields = new ArrayList<>();
        fields.add(firstNameField);
        fields.add(lastNameField);
        fields.add(address1Field);
        fields.add(zipField);
        fields.add(phoneField);
        int countryPosition = countrySpinner.getSelectedItemPosition();
        boolean isMilitaryCity = ((Country) countries.get(countryPosition)).isMilitary();
        boolean isValid = true;
        if (!isMilitaryCity) {
            fields.add(cityField);
        } else {
            isValid = validateCity(true);
        }
        for (EditText editText : fields) {
            String data = editText.getText().toString();
            if (TextUtils.isEmpty(data)) {
                editText.setHintTextColor(ContextCompat.getColor(context, ColorResources.textRed));
                isValid = false;
            }
        }
        if (!isPhoneValid()) {
            phoneField.setError(ContextCompat.getString(context, StringResources.invalid_phone_error));
            isValid = false;
        }
        // validateCountry is evaluated as the argument first, so both the country and state checks
        // always run and both spinners get highlighted when they are empty.
        boolean state = validateState(validateCountry(isValid));
        if (listener != null) {
            listener.onValidated(state);
        }
    }

    /**
     * When the country code is "USM", the city is the code of the military city at the spinner
     * position; otherwise it is the typed text. The sixth constructor argument is passed as an
     * empty string, and the company field is not included.
     */
    public Address getAddress() {
        LogInstrumentation.i(TAG, zipField.getText().toString());

        int countryPosition = countrySpinner.getSelectedItemPosition();
        int statePosition = stateSpinner.getSelectedItemPosition();
        int cityPosition = citySpinner.getSelectedItemPosition();
        String userState = getSelectedStateCode(countryPosition, statePosition);
        Country selectedCountry = (Country) countries.get(countryPosition);
        String city;

        if (selectedCountry.getCode().equals("USM")) {
            city = ((City) militaryCities.get(cityPosition)).getCode();
        } else {
            city = cityField.getText().toString();
        }
        return new Address(firstNameField.getText()
            .toString(), lastNameField.getText()
            .toString(), getPhoneNumberString(), address1Field.getText()
            .toString(), address2Field.getText()
            .toString(), "", city, userState, selectedCountry.getCode(), zipField.getText()
            .toString());
    }

    /**
     * combineLatest emits only after every observed field has emitted once, and
     * distinctUntilChanged restyles only when the result flips. A valid result also calls
     * onFormValid, which requires the context to be a BaseActivity.
     */
    public void subscribeValidation(final TextView highlight) {
        highlightView = highlight;

        Observable<CharSequence> text1 = RxTextView.textChanges(firstNameField);
        Observable<CharSequence> text2 = RxTextView.textChanges(lastNameField);
        Observable<CharSequence> text3 = RxTextView.textChanges(address1Field);
        Observable<CharSequence> text5 = RxTextView.textChanges(zipField);
        Observable<CharSequence> text6 = RxTextView.textChanges(phoneField);

        List<Observable<? extends CharSequence>> fieldList = new ArrayList(Arrays.asList(text1, text2, text3,
            text5, text6));
        int countryPosition = countrySpinner.getSelectedItemPosition();
        boolean isMilitaryCity = ((Country) countries.get(countryPosition)).isMilitary();

        // City text joins the observed fields only for non-military countries, matching the rule
        // in validateForm.
        if (!isMilitaryCity) {
            fieldList.add(RxTextView.textChanges(cityField));
        }

        Observable all = Observable.combineLatest(fieldList, this::areFieldsValid);

        subscriptions.add(all.distinctUntilChanged()
            .subscribe(new ConnectErrorIgnoringSubscriber() {
                public void onResult(Boolean valid) {
                    int drawable = DrawableResources.bg_text_view_disabled;

                    if (valid) {
                        drawable = DrawableResources.bg_text_view;
                        ((BaseActivity) context).onFormValid();
                    }

                    if (highlight != null) highlight.setBackground(ContextCompat.getDrawable(context, drawable));
                }

                @Override
                public void onNext(Object result) {
                    onResult((Boolean) result);
                }
            }));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribes the text-change streams when the view leaves the window.
        subscriptions.clear();
    }

    /**
     * Creates the subscription container and the adapters that the selection handlers rely on. The
     * state spinner starts with the United States states, and the military city frame stays hidden
     * until a military country is picked.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        subscriptions = new CompositeSubscription();

        countryAdapter = new ArrayAdapter<>(getContext(), LayoutResources.item_simple_text, countries);
        phoneCodeAdapter = new ArrayAdapter<>(getContext(), LayoutResources.item_spinner_address_text, countryCodeDetails);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        phoneCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(countryAdapter);
        phoneCodeSpinner.setAdapter(phoneCodeAdapter);

        Country us = CountryGenerator.Companion.getCountryByCode("US");
        setupStateAdapter(us.getStates());
        setupCityAdapter();

        cityFrame.setVisibility(GONE);

        phoneNumberUtil = PhoneNumberUtil.getInstance();
        setupLabelTextSize();
        setupImportButton();
        setupInputFilters();
    }

    /**
     * The form is cleared before the contact is read. Any exception is logged and swallowed, which
     * can leave the form cleared but not filled. Contacts with several entries are handed to the
     * listener instead of being filled in.
     */
    public void loadContactFromUri(Uri data) {
        try {
            clearForm();
            ContentResolverContactsHelper helper = new ContentResolverContactsHelper(getContext(), data);
            ContactInformation info = helper.getContactInformation();
            if (info.hasMultipleEntries()) {
                listener.onMultipleContacts(info);
            } else {
                fillFromContact(info);
            }
        } catch (Exception e) {
            LogInstrumentation.e(TAG, e.getMessage(), e);
        }
    }

    public void setAddressViewListener(AddressViewListener listener) {
        this.listener = listener;
    }

    /**
     * Meant to be called after prefilling, so hasFormChanged compares later edits against the
     * prefilled state.
     */
    public void setInitialFormText() {
        initialFormText = getConcatAddress();
    }

    /**
     * Registers the phone-code listener before anything is filled in. The states "AA", "AE" and
     * "AP" redirect the country to "USM" and send the city to the military spinner. Dashes are
     * stripped from the zip, so "12345-6789" becomes "123456789", which also meets the 9-character
     * military rule.
     */
    public void setupExistAddress(Address shippingAddress) {
        setupPhoneCodeListener();
        if (shippingAddress != null) {
            CountryGenerator.Companion companion = CountryGenerator.Companion;
            int positionIndex = companion.getIndexByCode(shippingAddress.getCountry());
            String state = shippingAddress.getState();
            if ("AA".equals(state) || "AE".equals(state) || "AP".equals(state)) {
                positionIndex = companion.getIndexByCode("USM");
                setMilitaryCityData(shippingAddress.getCity());
            } else {
                cityField.setText(shippingAddress.getCity());
            }
            countrySpinner.setSelection(positionIndex);
            firstNameField.setText(shippingAddress.getFirstName());
            lastNameField.setText(shippingAddress.getLastName());
            address1Field.setText(shippingAddress.getAddress1());
            address2Field.setText(shippingAddress.getAddress2());
            setStateData(shippingAddress.getState(), positionIndex);

            if (shippingAddress.hasZipCode()) {
                zipField.setText(shippingAddress.getZipCode().replaceAll("[-]", ""));
            }
            setPhoneNumber(shippingAddress);
        }
    }

    /**
     * A state position of -1 falls back to looking up the state by the label text. If the label is
     * visible and no state matches, the label text is returned as is; otherwise the state's code
     * is returned.
     */
    public String getSelectedStateCode(int selectedCountry, int selectedState) {
        String textLabel = stateLabel.getText().toString();
        State userState;

        if (selectedState > -1) {
            userState = StateGenerator.Companion.getStateSelectedByCountrySelected(selectedCountry, selectedState);
        } else {
            userState = StateGenerator.Companion.getSelectedStateByName(selectedCountry, textLabel);
        }

        if (stateLabel.getVisibility() == VISIBLE && userState == null) {
            return textLabel;
        }

        return userState.getCode();
    }

    /**
     * Returns false when both the current fingerprint and the snapshot are empty; otherwise it
     * returns true whenever the fingerprint differs from the snapshot.
     */
    public boolean hasFormChanged() {
        String concatString = getConcatAddress();
        boolean isFormEmpty = isFormEmpty(concatString);
        if (isFormEmpty)
            return false;
        boolean isUnchangedForm = isUnchangedForm(concatString);
        return !isUnchangedForm;
    }
}
