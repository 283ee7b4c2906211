/*
 * Carries one order's details as Gson reads them: number, dates and status as strings, plus
 * addresses, line items, discounts, totals, payment methods and flags, each filled from the JSON
 * key in its SerializedName annotation.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the response leaves that property null and
 * callers must check before use. Dates stay as raw strings, not parsed, and shippingDate holds a
 * list of them rather than one value.
 */
data class OrderDetail(
    @SerializedName("orderNo") val orderNo: String?,
    @SerializedName("creationDate") val creationDate: String?,
    @SerializedName("orderStatus") val orderStatus: String?,
    @SerializedName("shippingDate") val shippingDate: List<String>?,
    @SerializedName("deliveryAddress") val deliveryAddress: Address?,
    @SerializedName("isCustomerLoggedIn") val isCustomerLoggedIn: Boolean?,
    @SerializedName("productLineItems") val productLineItems: List<ProductLineItems>?,
    @SerializedName("orderDiscount") val orderDiscount: PriceFormatted?,
    @SerializedName("shippingDiscount") val shippingDiscount: PriceFormatted?,
    @SerializedName("totalSavings") val totalSavings: PriceFormatted?,
    @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo?,
    @SerializedName("totals") val totals: Totals?,
    @SerializedName("paymentMethods") val paymentMethods: List<PaymentMethods>?,
    @SerializedName("isCancelable") val isCancelable: Boolean?,
    @SerializedName("hasShippedItem") val hasShippedItem: Boolean?,
    @SerializedName("billingInfo") val billingInfo: Address?,
    @SerializedName("returnsReboundURL") val returnsReboundURL: String?,
    @SerializedName("hasOrderDetails") val hasOrderDetails: Boolean?,
    @SerializedName("res") val res: String?,
    @SerializedName("hasCarrierShipmentData") val hasCarrierShipmentData: HasCarrierShipmentData?
) : Serializable
