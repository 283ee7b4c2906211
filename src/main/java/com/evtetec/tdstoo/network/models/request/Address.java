/*
 * Address model used both as a Gson request body and as a parsed response; alternate JSON names
 * let either key spelling fill the same field when reading. Most getters turn null into an empty
 * string through cleanNullStrings. The constructors and cleanAddress normalise the data: countries
 * other than CA become US, postal codes lose disallowed characters, and an address3 line may move
 * up into address2. prepareToCreate and cleanForVerify set or clear the client, custom fields and
 * default flag. equals and hashCode both use the same eleven fields: the names, company, street
 * lines one and two, city, zip, both phones, country and state.
 */
package com.evtetec.tdstoo.network.models.request;

import android.text.TextUtils;

import com.evtetec.tdstoo.domain.model.IAddress;
import com.evtetec.tdstoo.network.models.dtssmodels.AddressRecommendation;
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSPaymentCard;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

public class Address implements Serializable, IAddress, IAddress.Common, IAddress.Validated, IAddress.Order {
    /**
     * Values for the type field; the ten-argument constructor and prepareToCreate both store
     * SHIPPING_ADDRESS.
     */
    public static final String BILLING_ADDRESS = "billing";
    public static final String SHIPPING_ADDRESS = "shipping";
    public static final String NONE = "none";
    /**
     * Default client value, set by the field initializer whenever a constructor runs and set again
     * by prepareToCreate.
     */
    public static final String SD_ADDRESSBOOK_CLIENT = "ShopDisneyNA";
    /**
     * isDummy matches a nickname equal to this marker together with empty first and last names.
     */
    private static final String DUMMY = "DUMMY";

    @SerializedName("c_external_address_id")
    @Nullable
    private String externalAddressId;

    @SerializedName("c_external_addressbook_id")
    @Nullable
    private String externalAddressBookId;

    /**
     * value is the key written on serialization; alternate only widens what deserialization
     * accepts, so a payload with country_code also lands in this field.
     */
    @SerializedName(alternate = "country_code", value = "country")
    private String country;

    @SerializedName(alternate = "state_code", value = "state")
    private String state;

    @SerializedName(alternate = "postal_code", value = "zip_code")
    private String zipCode;

    @SerializedName("client")
    private String client = SD_ADDRESSBOOK_CLIENT;

    @SerializedName("type")
    private String type;

    /**
     * Nulls the same three fields that prepareToCreate fills with concrete values, so whichever of
     * the two runs last decides what the object carries.
     */
    public void cleanForVerify() {
        client = null;
        customFields = null;
        defaultAddress = null;
    }

    @SerializedName("is_subscription_associated")
    private Boolean isSubscriptionAssociated;

    @SerializedName("custom_fields")
    private ArrayList<CustomField> customFields;

    @SerializedName(alternate = "is_default", value = "default_address")
    private Boolean defaultAddress;


    @SerializedName("countryName")
    private String countryName;
    public String getCountryName() { return cleanNullStrings(countryName); }

    @SerializedName("payments")
    private List<DTSSPaymentCard> payments;
    public List<DTSSPaymentCard> getPayments() { return payments; }

    @SerializedName("address_id")
    private String addressId;
    @SerializedName("first_name")
    private String firstName;
    public String getFirstName() { return cleanNullStrings(firstName); }
    @SerializedName("last_name")
    private String lastName;
    public String getLastName() { return cleanNullStrings(lastName); }

    @SerializedName("company")
    private String company;
    /**
     * Unlike most getters here, returns the raw value, which can be null.
     */
    public String getCompany() { return company; }

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("address1")
    private String address1;
    public String getAddress1() { return cleanNullStrings(address1); }
    public void setAddress1(String address1) { this.address1 = address1; }

    @SerializedName("address2")
    private String address2;
    public String getAddress2() { return cleanNullStrings(address2); }
    public void setAddress2(String address2) { this.address2 = address2; }

    @SerializedName("address3")
    private String address3;
    public String getAddress3() { return cleanNullStrings(address3); }
    public void setAddress3(String address3) { this.address3 = address3; }

    @SerializedName("city")
    private String city;
    public String getCity() { return cleanNullStrings(city); }
    public void setCity(String city) { this.city = city; }
    /**
     * True only for a non-empty city, since getCity has already mapped null to an empty string.
     */
    public boolean hasCity() { return !TextUtils.isEmpty(getCity()); }

    public String getCountry() { return cleanNullStrings(country); }
    /**
     * Any value other than exactly CA, including null, is replaced with US, so the first
     * assignment only survives for CA.
     */
    public void setCountry(String country) { this.country = country; if (!"CA".equals(country)) this.country = "US"; }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getState() { return cleanNullStrings(state); }
    public void setState(String state) { this.state = state; }

    public String getZipCode() { return cleanNullStrings(zipCode); }
    public boolean hasZipCode() { return !TextUtils.isEmpty(getZipCode()); }

    /**
     * Returns the stored value as is, so the result is null when the field is missing.
     */
    @Nullable
    @Override
    public String getExternalAddressBookId() {
        return externalAddressBookId;
    }

    public String getExternalAddressId() {
        return cleanNullStrings(externalAddressId);
    }

    @SerializedName("phone")
    private String phone;
    @SerializedName("phone1")
    private String phone1;
    /**
     * Prefers phone and falls back to phone1 when phone is null or empty; the four-argument
     * constructor fills phone, while the ten-argument one fills phone1.
     */
    public String getPhone() {
        String phone = cleanNullStrings(this.phone);
        String phone1 = cleanNullStrings(this.phone1);
        return TextUtils.isEmpty(phone) ? phone1 : phone;
    }
    public String getPhone1() { return cleanNullStrings(phone1); }
    @SerializedName("dayPhone")
    private String dayPhone;

    public String getDayPhone() { return cleanNullStrings(dayPhone); }

    @SerializedName("email")
    private String email;
    public String getEmail() { return cleanNullStrings(email); }
    public void setEmail(String email) { this.email = email; }

    @SerializedName("full_name")
    private String fullName;
    public String getFullName() { return cleanNullStrings(fullName); }

    @SerializedName("member_id")
    private String memberId;

    @SerializedName("recommendations")
    private ArrayList<AddressRecommendation> recommendations;

    @SerializedName("validation_service_match_level")
    private String validationServiceMatchLevel;
    public String getValidationServiceMatchLevel() { return cleanNullStrings(validationServiceMatchLevel); }

    @SerializedName("is_validation_service_auto_corrected")
    private boolean isValidationServiceAutoCorrected;
    public boolean isValidationServiceAutoCorrected() { return isValidationServiceAutoCorrected; }

    public ArrayList<AddressRecommendation> getRecommendations() {
        return recommendations;
    }

    /**
     * Builds a shipping address from its parts. postalCode must be non-null because replaceAll is
     * called on it directly. cleanAddress runs last, after every field is set.
     */
    public Address(String firstName,
                   String lastName,
                   String phone1,
                   String address1,
                   String address2,
                   String address3,
                   String city,
                   String stateCode,
                   String countryCode,
                   String postalCode) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone1 = phone1;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.city = city;
        this.state = stateCode;
        // The raw countryCode also picks the zip filter below. For US, "12345-6789" keeps only its
        // digits and becomes "123456789"; for CA, "K1A 0B1" stays unchanged. A lowercase "ca" gets
        // the digits-only filter.
        this.country = countryCode;

        // Digits only for US zip codes; letters, digits, dashes and spaces for CA postal codes
        this.zipCode = postalCode.replaceAll("CA".equals(countryCode) ? "[^-a-zA-Z0-9 ]" : "[^0-9]", "");

        // Default Type to 'Shipping" only
        this.type = SHIPPING_ADDRESS;

        // Runs after all fields are assigned, so its checks see the new address lines and country;
        // it also turns a non-CA country into US.
        cleanAddress();
    }

    /**
     * Leaves the country exactly as passed, with no US default, and sets phone rather than phone1;
     * type and the address lines stay null.
     */
    public Address(String firstName, String lastName, String phone, String country) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.country = country;
    }

    /**
     * Only the id is set; every other field stays null, so most getters return empty strings and
     * the country is not defaulted.
     */
    public Address(String addressId) {
        this.addressId = addressId;
    }

    public Address(String addressId,String country){
        this.addressId=addressId;
        this.country=country;

    }

    /**
     * Moves address3 into address2 when address2 is empty and address3 differs from address1,
     * and defaults any country other than CA to US.
     */
    public void cleanAddress() {
        // Example: address1 "1 Main St", an empty address2 and address3 "Apt 4" give address2 "Apt
        // 4" and a null address3. If address3 equals address1, nothing moves. A null address1
        // never equals address3, so the move goes ahead.
        if (TextUtils.isEmpty(address2) && !TextUtils.isEmpty(address3) && !address3.equals(address1)) {
            address2 = address3;
            address3 = null;
        }

        // Only the exact string CA is kept; null, lowercase or any other code becomes US.
        if (!"CA".equals(country)) country = "US";
    }

    /**
     * Restores the client, gives an empty custom field list rather than null, and sets the default
     * flag and the shipping type, undoing cleanForVerify.
     */
    public void prepareToCreate(boolean makeDefault) {

        client = SD_ADDRESSBOOK_CLIENT;
        customFields = new ArrayList<>();
        defaultAddress = makeDefault;
        type = SHIPPING_ADDRESS;
    }

    /**
     * A missing default flag, as after cleanForVerify or from a response without it, reads as
     * false.
     */
    public boolean isDefault() {
        return defaultAddress == null ? false : defaultAddress;
    }

    public void setDefault(boolean isDefault) {
        this.defaultAddress = isDefault;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return cleanNullStrings(type);
    }

    public String getNickName() {
        return cleanNullStrings(nickName);
    }

    public String getMemberId() {
        return cleanNullStrings(memberId);
    }

    /**
     * A missing flag from the response reads as false instead of causing an unboxing failure.
     */
    public boolean isSubscriptionAssociated() { return isSubscriptionAssociated != null && isSubscriptionAssociated;  }

    /**
     * Valid only means address1 is non-empty; the city, zip and other fields are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(address1);
    }

    public String getAddressId() {
        return cleanNullStrings(addressId);
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Reads the raw fields, so a null name counts as empty just like an empty string.
     */
    public boolean isDummy() {
        return DUMMY.equals(nickName) && TextUtils.isEmpty(firstName)
                && TextUtils.isEmpty(lastName);
    }

    private String cleanNullStrings(String value) {
        return value != null ? value : "";
    }

    /**
     * False when o1 is null, even if o2 is also null; equals pairs it with areNull so that two
     * nulls count as a match.
     */
    private boolean areEquals(Object o1, Object o2){
        return o1 != null && o1.equals(o2);
    }

    private boolean areNull(Object o1, Object o2){
        return o1 == null && o2 == null;
    }

    /**
     * Compares eleven fields with null-safe matching. The id, type, nickname, email, address3,
     * default flag and external ids are ignored, so two copies that differ only in id are equal.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Address.
        if (o == null || getClass() != o.getClass()) return false;

        Address address = (Address) o;

        boolean areLastNamesEquals = areNull(lastName,address.lastName) || areEquals(lastName,address.lastName);
        boolean areFirstNamesEquals = areNull(firstName,address.firstName) || areEquals(firstName,address.firstName);
        boolean areCompaniesEquals = areNull(company,address.company) || areEquals(company,address.company);

        boolean areAddress1Equals = areNull(address1,address.address1) || areEquals(address1, address.address1);
        boolean areAddress2Equals = areNull(address2,address.address2) || areEquals(address2, address.address2);

        boolean areCitiesEquals = areNull(city,address.city) || areEquals(city,address.city);
        boolean areZipCodesEquals = areNull(zipCode,address.zipCode) || areEquals(zipCode,address.zipCode);

        boolean arePhone1Equals = areNull(phone1,address.phone1) || areEquals(phone1,address.phone1);
        boolean arePhoneEquals = areNull(phone,address.phone) || areEquals(phone,address.phone);

        boolean areCountriesEquals = areNull(country,address.country) || areEquals(country,address.country);
        boolean areStatesEquals = areNull(state,address.state) || areEquals(state,address.state);

        return areLastNamesEquals && areFirstNamesEquals && areCompaniesEquals
                && areAddress1Equals && areAddress2Equals && areCitiesEquals
                && areZipCodesEquals && arePhoneEquals && arePhone1Equals
                && areCountriesEquals && areStatesEquals;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects get equal hashes;
     * Objects.hash counts a null field as zero.
     */
    @Override
    public int hashCode() {
        return Objects.hash(lastName, firstName, company, address1, address2, city,
                zipCode, phone, phone1, country, state);
    }

}
