/*
 * Fills a three-text checkout row with the shipping heading, the recipient's name and address, and
 * the estimated arrival for the chosen method, all derived through CheckoutStringFormat.
 * setShippingDetails sets the texts first and the accessibility description last, because the
 * overridden setAccessibilityDescription builds the content description from whatever text2 and
 * text3 currently show.
 */
package com.evtetec.tdstoo.ui.wedgits.purchase

import android.content.Context
import android.util.AttributeSet
import app.checkout.state.ShippingState
import com.evtetec.tdstoo.domain.model.IAddress
import com.evtetec.tdstoo.ui.wedgits.checkoutitem.CheckoutItemTwoCellsThreeTextView
import com.evtetec.tdstoo.utils.CheckoutStringFormat
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.resources.StringResources

class PurchaseShippingDetailsView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) :
    CheckoutItemTwoCellsThreeTextView(context, attrs) {
    private fun setText2(shippingDetails: ShippingState.ShippingDetails) {
        // Throws ClassCastException when the address is any IAddress other than Order.
        val address = shippingDetails.address as IAddress.Order
        val csf = CheckoutStringFormat()
        val formattedAddress: String = formatAddress(csf, address)
        setText2(formattedAddress)
    }

    private fun formatAddress(
        csf: CheckoutStringFormat,
        address: IAddress.Order,
    ): String {
        val name = csf.getFullName(address)
        val detail = csf.getAddressDetail(address, context)
        // Name on the first line, address detail on the second.
        return "$name\n$detail"
    }

    private fun setText3(shippingDetails: ShippingState.ShippingDetails) {
        val estimatedArrivalTime =
            CheckoutStringFormat().getEstimatedArrivalTimeFor(shippingDetails.shippingMethod, context)
        setText3(estimatedArrivalTime)
    }

    fun setShippingDetails(shippingDetails: ShippingState.ShippingDetails) {
        setText1(context.getString(StringResources.shipping))
        setText2(shippingDetails)
        setText3(shippingDetails)
        setAccessibilityDescription(StringResources.accessibility_edit_shipping)
    }

    // Speaks the edit label followed by both visible texts passed through AccessibilityUtils, so a
    // call before text2 and text3 are set reads empty or stale values.
    override fun setAccessibilityDescription(resId: Int) {
        val edit = context.getString(resId)
        val info = text2.text.toString()
        val address = AccessibilityUtils.addCommaAfterDigits(info, context)
        val shippingTypeAndPrice = text3.text.toString()
        val shippingType = AccessibilityUtils.addCommaAfterDigitsForRange(shippingTypeAndPrice, context)
        contentDescription = "$edit. $address $shippingType"
    }
}
