/*
 * Serializable holders for a payment session's content: country and state lists for the address
 * forms, length and pattern rules for the card and address fields, and the screen copy with card
 * images. ValidationRules leads down through BillingInfoRules and AddressRules, then their
 * validations objects, to FieldRule and PostalRule. AddressData pairs the country list with a
 * state map keyed by ISO2 code. ContentCopyData can be built from a loosely typed copy map and
 * keeps a section only if that section is itself a map. Fields are public and mutable, and the
 * getters return the held objects themselves rather than copies.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The parts a session's Content is made of: address data, validation rules and copy.
 */
public class SubContent implements Serializable {

    /**
     * A country of the address data: its name, ISO2 code, dial prefix and whether its addresses
     * need a postal code.
     */
    public static class Country implements Serializable {
        public String name;
        public String iso2;
        public String phonePrefix;
        /**
         * Starts as true, and the three-argument constructor leaves it that way. A country is
         * marked as not needing a postal code only when code writes this public field directly.
         */
        public boolean postalRequired = true;

        public Country() {
        }

        /**
         * Sets only the name, the ISO2 code and the dial prefix, so postalRequired keeps its
         * default of true.
         */
        public Country(String name, String iso2, String phonePrefix) {
            this.name = name;
            this.iso2 = iso2;
            this.phonePrefix = phonePrefix;
        }

        public String getName() {
            return name;
        }

        public String getIso2() {
            return iso2;
        }

        public String getPhonePrefix() {
            return phonePrefix;
        }

        public boolean isPostalRequired() {
            return postalRequired;
        }

        @Override
        public String toString() {
            // Returns the bare name, so anything that shows a Country through toString shows only
            // its name. An instance from the no-argument constructor returns null here until name
            // is set.
            return name;
        }
    }

    /**
     * A state or province: its code and name.
     */
    public static class State implements Serializable {
        public String code;
        public String name;

        public State() {
        }

        public State(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            // Like Country, this returns only the name, which is null until set.
            return name;
        }
    }

    /**
     * The countries and, keyed by country ISO2 code, their states.
     */
    public static class AddressData implements Serializable {
        public List<Country> countries;
        /**
         * The keys are country ISO2 codes. A country with no entry gets null from get, so callers
         * must handle countries that have no states.
         */
        public Map<String, List<State>> states;

        public AddressData() {
            // The default holds immutable empty collections. Reading them works, but adding to
            // what getCountries() or getStates() returns throws UnsupportedOperationException
            // until the fields are replaced.
            this(Collections.emptyList(), Collections.emptyMap());
        }

        public AddressData(List<Country> countries, Map<String, List<State>> states) {
            this.countries = countries;
            this.states = states;
        }

        public List<Country> getCountries() {
            return countries;
        }

        public Map<String, List<State>> getStates() {
            return states;
        }
    }

    /**
     * Length limits and pattern of one input field.
     */
    public static class FieldRule implements Serializable {
        /**
         * Boxed, so a missing limit is null. Unboxing a null minLen or maxLen into an int throws
         * NullPointerException, so check for null before comparing a length.
         */
        public Integer minLen;
        public Integer maxLen;
        /**
         * Only the pattern text is held here; nothing in this class compiles or applies it.
         */
        public String regEx;

        public Integer getMinLen() {
            return minLen;
        }

        public Integer getMaxLen() {
            return maxLen;
        }

        public String getRegEx() {
            return regEx;
        }
    }

    /**
     * Patterns of a postal code: for Canada, Great Britain and any other country.
     */
    public static class PostalRule implements Serializable {
        public String regExCA;
        public String regExGB;
        public String regExOther;

        public String getRegExCA() {
            return regExCA;
        }

        public String getRegExGB() {
            return regExGB;
        }

        public String getRegExOther() {
            return regExOther;
        }
    }

    /**
     * Rules for the billing-info form. It holds only the cardholder-name rule, which is null until
     * set.
     */
    public static class BillingInfoValidations implements Serializable {
        public FieldRule cardholderName;

        public FieldRule getCardholderName() {
            return cardholderName;
        }
    }

    /**
     * Rules for the address form: one FieldRule for each text field and one PostalRule for the
     * postal code. No constructor sets them, so each is null until assigned.
     */
    public static class AddressValidations implements Serializable {
        public FieldRule address1;
        public FieldRule address2;
        public FieldRule city;
        public FieldRule state;
        public PostalRule postal;

        public FieldRule getAddress1() {
            return address1;
        }

        public FieldRule getAddress2() {
            return address2;
        }

        public FieldRule getCity() {
            return city;
        }

        public FieldRule getState() {
            return state;
        }

        public PostalRule getPostal() {
            return postal;
        }
    }

    /**
     * Adds one level, validations, above the field rules, so a read looks like
     * rules.getBillingInfo().getValidations().getCardholderName().
     */
    public static class BillingInfoRules implements Serializable {
        public BillingInfoValidations validations;

        public BillingInfoValidations getValidations() {
            return validations;
        }
    }

    public static class AddressRules implements Serializable {
        public AddressValidations validations;

        public AddressValidations getValidations() {
            return validations;
        }
    }

    /**
     * Validation rules of the card forms: billing info and address.
     */
    public static class ValidationRules implements Serializable {
        /**
         * Top of the rules tree. Both branches are null until set, so code walking down to a
         * FieldRule must check every level for null.
         */
        public BillingInfoRules billingInfo;
        public AddressRules address;

        public BillingInfoRules getBillingInfo() {
            return billingInfo;
        }

        public AddressRules getAddress() {
            return address;
        }
    }

    /**
     * The copy of the payments screens, by section, and the card images by issuer and size.
     */
    public static class ContentCopyData implements Serializable {
        /**
         * Every section starts as an immutable empty map. A no-argument instance therefore never
         * returns null from its getters, and a lookup in a missing section simply misses.
         */
        public Map<String, Object> CREDIT_CARD = Collections.emptyMap();
        public Map<String, Object> creditCardBrand = Collections.emptyMap();
        public Map<String, Object> DVIC = Collections.emptyMap();
        public Map<String, Object> GIFT_CARD = Collections.emptyMap();
        public Map<String, Object> REWARDS_CARD = Collections.emptyMap();
        public Map<String, Object> globals = Collections.emptyMap();
        public Map<String, Object> globalErrors = Collections.emptyMap();
        public Map<String, Object> validationErrors = Collections.emptyMap();
        public Map<String, Object> mobileSdk = Collections.emptyMap();
        public Map<String, Object> walletMerge = Collections.emptyMap();
        /**
         * Keyed by issuer and then by size, as the class comment says; the innermost values are
         * the image strings.
         */
        public Map<String, Map<String, String>> images = Collections.emptyMap();

        public ContentCopyData() {
        }

        /**
         * Copy data read from a content copy map, one section per key; a missing section is empty.
         */
        @SuppressWarnings("unchecked")
        public ContentCopyData(Map<String, Object> copy) {
            // Each section is taken from copy as it is, not copied. For example, copy {"globals":
            // {...}, "DVIC": "text"} gives globals that inner map, while DVIC gets an empty map
            // because a value that is not a map counts as missing. A null copy throws
            // NullPointerException at the first lookup.
            CREDIT_CARD = section(copy, "CREDIT_CARD");
            creditCardBrand = section(copy, "creditCardBrand");
            DVIC = section(copy, "DVIC");
            GIFT_CARD = section(copy, "GIFT_CARD");
            REWARDS_CARD = section(copy, "REWARDS_CARD");
            globals = section(copy, "globals");
            globalErrors = section(copy, "globalErrors");
            validationErrors = section(copy, "validationErrors");
            mobileSdk = section(copy, "mobileSdk");
            walletMerge = section(copy, "walletMerge");
            Object imageMap = copy.get("images");
            // Unlike the sections, images keeps its empty default when the key is absent. Only the
            // outer value is checked, so inner entries that are not string maps pass this cast and
            // fail only later, when they are read as Map<String, String>.
            if (imageMap instanceof Map) images = (Map<String, Map<String, String>>) imageMap;
        }

        @SuppressWarnings("unchecked")
        private static Map<String, Object> section(Map<String, Object> copy, String key) {
            Object value = copy.get(key);
            // instanceof checks only the raw Map type, so the key and value types are never
            // verified. A null value or a value that is not a map gives an empty map.
            return value instanceof Map ? (Map<String, Object>) value : Collections.<String, Object>emptyMap();
        }

        public Map<String, Object> getCREDIT_CARD() {
            return CREDIT_CARD;
        }

        public Map<String, Object> getCreditCardBrand() {
            return creditCardBrand;
        }

        public Map<String, Object> getDVIC() {
            return DVIC;
        }

        public Map<String, Object> getGIFT_CARD() {
            return GIFT_CARD;
        }

        public Map<String, Object> getREWARDS_CARD() {
            return REWARDS_CARD;
        }

        public Map<String, Object> getGlobals() {
            return globals;
        }

        public Map<String, Object> getGlobalErrors() {
            return globalErrors;
        }

        public Map<String, Object> getValidationErrors() {
            return validationErrors;
        }

        public Map<String, Object> getMobileSdk() {
            return mobileSdk;
        }

        public Map<String, Object> getWalletMerge() {
            return walletMerge;
        }

        public Map<String, Map<String, String>> getImages() {
            return images;
        }
    }
}
