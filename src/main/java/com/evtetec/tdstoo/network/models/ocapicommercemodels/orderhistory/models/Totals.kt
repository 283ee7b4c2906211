/*
 * Groups an order's cost totals: nullable Custom, FinalShippingCost and PriceFormatted parts
 * beside four Price fields that default to InvalidPrice. Because the class is Serializable, each
 * nested value must also be Serializable when it is written.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.evtetec.tdstoo.network.models.product.price.Price
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Totals(
        @SerializedName("custom")
        val custom: Custom?,
        @SerializedName("finalShippingCost")
        val finalShippingCost: FinalShippingCost?,
        @SerializedName("totalShippingCost")
        val totalShippingCost: Price = com.evtetec.tdstoo.network.models.product.price.InvalidPrice(),
        @SerializedName("shippingLevelDiscountTotal")
        val shippingLevelDiscountTotal: PriceFormatted?,
        @SerializedName("totalTax")
        val totalTax: Price = com.evtetec.tdstoo.network.models.product.price.InvalidPrice(),
        @SerializedName("freeTax")
        val freeTax: Price = com.evtetec.tdstoo.network.models.product.price.InvalidPrice(),
        @SerializedName("grandTotal")
        val grandTotal: Price = com.evtetec.tdstoo.network.models.product.price.InvalidPrice(),
        @SerializedName("totalSavings")
        val totalSavings: PriceFormatted?,
        @SerializedName("orderDiscount")
        val orderDiscount: PriceFormatted?
): Serializable
