package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * The parts a session's Content is made of.
 */
class SubContent : Serializable {

    /**
     * A country of the address data: its name, ISO2 code and dial prefix.
     */
    data class Country(
        val name: String = "",
        val iso2: String = "",
        val phonePrefix: String = ""
    ) : Serializable {
        override fun toString(): String = name
    }

    /**
     * A state or province: its code and name.
     */
    data class State(
        val code: String = "",
        val name: String = ""
    ) : Serializable {
        override fun toString(): String = name
    }

    /**
     * The countries and, keyed by country ISO2 code, their states.
     */
    data class AddressData(
        val countries: List<Country> = emptyList(),
        val states: Map<String, List<State>> = emptyMap()
    ) : Serializable

    /**
     * Length limits and pattern of one input field.
     */
    data class FieldRule(
        val minLen: Int? = null,
        val maxLen: Int? = null,
        val regEx: String? = null
    ) : Serializable

    /**
     * Patterns of a postal code: for Canada, Great Britain and any other country.
     */
    data class PostalRule(
        val regExCA: String? = null,
        val regExGB: String? = null,
        val regExOther: String? = null
    ) : Serializable

    data class BillingInfoValidations(
        val cardholderName: FieldRule? = null
    ) : Serializable

    data class AddressValidations(
        val address1: FieldRule? = null,
        val address2: FieldRule? = null,
        val city: FieldRule? = null,
        val state: FieldRule? = null,
        val postal: PostalRule? = null
    ) : Serializable

    data class BillingInfoRules(val validations: BillingInfoValidations? = null) : Serializable

    data class AddressRules(val validations: AddressValidations? = null) : Serializable

    /**
     * Validation rules of the card forms: billing info and address.
     */
    data class ValidationRules(
        val billingInfo: BillingInfoRules? = null,
        val address: AddressRules? = null
    ) : Serializable

    /**
     * The copy of the payments screens, by section, and the card images by issuer and size.
     */
    data class ContentCopyData(
        val CREDIT_CARD: Map<String, Any> = emptyMap(),
        val DVIC: Map<String, Any> = emptyMap(),
        val GIFT_CARD: Map<String, Any> = emptyMap(),
        val REWARDS_CARD: Map<String, Any> = emptyMap(),
        val globals: Map<String, Any> = emptyMap(),
        val globalErrors: Map<String, Any> = emptyMap(),
        val validationErrors: Map<String, Any> = emptyMap(),
        val mobileSdk: Map<String, Any> = emptyMap(),
        val walletMerge: Map<String, Any> = emptyMap(),
        val images: Map<String, Map<String, String>> = emptyMap()
    ) : Serializable
}
