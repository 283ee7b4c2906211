package com.evtetec.tdstoo.utils

import android.content.Context
import app.checkout.ShippingMethod
import app.resources.StringResources
import com.evtetec.tdstoo.domain.model.IAddress
import com.evtetec.tdstoo.network.models.product.price.Price
import java.math.BigDecimal

/**
 * Builds the address and shipping texts of the checkout screens.
 */
class CheckoutStringFormat {

    /**
     * A zero or invalid total reads "free"; any other is its value with a "$" prefix.
     */
    fun getShippingPrice(context: Context, price: Price): String =
        if (!price.isValid() || price.amount().compareTo(BigDecimal.ZERO) == 0) {
            context.getString(StringResources.free)
        } else {
            OrderDetailStringFormat.formatPrice(price.value())
        }

    fun getFullName(address: IAddress): String =
        "${address.firstName} ${address.lastName}".trim()

    /**
     * Street lines, city, state and zip; withName puts the full name in front.
     */
    fun getAddressDetail(address: IAddress, context: Context, withName: Boolean = false): String {
        val detail = context.getString(
            StringResources.address_detail_text,
            listOf(address.address1, address.address2).filter { it.isNotBlank() }.joinToString(" "),
            address.city,
            address.state,
            address.zipCode,
        )
        return if (withName) "${getFullName(address)}\n$detail" else detail
    }

    fun getShippingMethodDetail(shippingMethod: ShippingMethod, context: Context): String =
        context.getString(
            StringResources.shipping_method_text,
            shippingMethod.getName(),
            getShippingPrice(context, shippingMethod.getShippingTotal()),
        )

    fun getEstimatedArrivalTimeFor(shippingMethod: ShippingMethod, context: Context): String =
        context.getString(
            StringResources.shipping_method_text_estimated_arrival_time,
            shippingMethod.getEstimatedArrivalTime(),
        )
}
