/*
 * Fills a three-text checkout row with a contact heading, the basket's email and a phone number,
 * then sets its accessibility text. A non-empty profile number is shown as given; otherwise the
 * billing address's phone is used, or the shipping address's when billing has none, formatted for
 * the matching country when possible.
 */
package com.evtetec.tdstoo.ui.wedgits.purchase

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.util.AttributeSet
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.wedgits.checkoutitem.CheckoutItemTwoCellsThreeTextView
import app.resources.StringResources

class PurchaseContactInfoView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) :
    CheckoutItemTwoCellsThreeTextView(context, attrs) {
    fun setContactInfo(
        basket: OcapiBasket,
        profilePhoneNumber: String,
    ) {
        val email = basket.customerInfo.email
        // Each value falls back to the shipping address when billing is null or lacks it; the !!
        // throws if both are null.
        val phone: String = (basket.billingAddress?.phone ?: basket.shippingAddress.phone)!!
        val country: String = (basket.billingAddress?.country ?: basket.shippingAddress.country)!!
        val formattedCanadianPhoneNumber: String? = PhoneNumberUtils.formatNumber(phone, country)

        setText1(context.getString(StringResources.contact))
        setText2(email!!)
        setText3(
            if (profilePhoneNumber.isNotEmpty()) {
                profilePhoneNumber
            } else {
                formattedCanadianPhoneNumber ?: phone
            },
        )
        setAccessibilityDescription(StringResources.accessibility_edit_contact)
    }
}
