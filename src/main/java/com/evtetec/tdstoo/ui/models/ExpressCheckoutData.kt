package com.evtetec.tdstoo.ui.models

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.request.Address

class ExpressCheckoutData(
    val basket: OcapiBasket,
    val userProfile: UserProfile,
    val isPaymentRequired: Boolean = false
) {

    /**
     * Both addresses are read once at construction, so later reassignment on the basket is not
     * seen.
     */
    private val billingInfo: Address? = basket.billingAddress
    private val shippingInfo = basket.shippingAddress

    /**
     * The fallback email comes from the basket argument, not the constructor basket. A guest's basket has
     * none until the contact step: empty, so the contact info counts as incomplete.
     */
    fun getEmailValue(basket: OcapiBasket): String {
        return userProfile.email ?: basket.customerInfo?.email ?: ""
    }

    // Get the first name value matching with order of priority
    // First: User profile
    // Second: Basket billing
    // Third: Basket shipping
    fun getFirstNameValue(): String {
        // A non-null empty profile name still wins, because only null falls through. Shipping is
        // used even when it is empty.
        return userProfile.firstName ?: when {
            billingInfo != null && billingInfo.firstName.isNotEmpty() -> billingInfo.firstName
            else -> shippingInfo.firstName
        }
    }

    // Get the last name value with matching order of priority
    // First: User profile
    // Second: Basket billing
    // Third: Basket shipping
    fun getLastNameValue(): String {
        return userProfile.lastName ?: when {
            billingInfo != null && billingInfo.lastName.isNotEmpty() -> billingInfo.lastName
            else -> shippingInfo.lastName
        }
    }

    // Get the phone value with matching order of priority
    // First: Basket billing
    // Second: Basket shipping
    fun getPhoneValue(): String {
        // The profile is never consulted for phone or country.
        return when {
            billingInfo != null && billingInfo.phone.isNotEmpty() -> billingInfo.phone
            else -> shippingInfo.phone
        }
    }

    // Get the country code value with order of priority
    // First: Basket billing
    // Second: Basket shipping
    fun getCountryCode(): String {
        return when {
            billingInfo != null && billingInfo.country.isNotEmpty() -> billingInfo.country
            else -> shippingInfo.country
        }
    }
}
