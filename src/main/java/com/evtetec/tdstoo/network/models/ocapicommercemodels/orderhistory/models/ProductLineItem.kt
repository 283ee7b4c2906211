/*
 * Holds one product line of an order, with Gson mapping each JSON key named in SerializedName onto
 * the matching property. Prices come in two forms: PriceFormatted for the gross, base, net and
 * total amounts, and Price for the markdown and order discount. It implements Serializable, so
 * Java serialization of an instance succeeds only if every non-null nested object is Serializable
 * too.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When the class is built in Kotlin without priceMarkDown or orderDiscount, each falls back to a
 * new InvalidPrice. The three list properties have non-null types, while every other property
 * other than those two prices may be null.
 */
data class ProductLineItem(
    @SerializedName("productID") val productID: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("grossPrice") val grossPrice: PriceFormatted?,
    @SerializedName("basePrice") val basePrice: PriceFormatted?,
    @SerializedName("netPrice") val netPrice: PriceFormatted?,
    @SerializedName("total") val total: PriceFormatted?,
    @SerializedName("gwDetails") val gwDetails: GwDetails?,
    @SerializedName("productPZ") val productPZ: String?,
    @SerializedName("pzDetails") val pzDetails: PzDetails?,
    @SerializedName("trackingURL") val trackingURL: List<UrlTracked>,
    @SerializedName("primeLineNo") val primeLineNo: String?,
    @SerializedName("images") val images: ImageTypes?,
    @SerializedName("personalizedImage") val personalizedImage: String?,
    @SerializedName("originalPersonalizedImage") val originalPersonalizedImage: String?,
    @SerializedName("variation") val variation: List<Variant>,
    @SerializedName("promotion") val promotion: List<Promotion>,
    @SerializedName("totalSavings") val totalSavings: Int?,
    @SerializedName("priceMarkDown") val priceMarkDown: Price = InvalidPrice(),
    @SerializedName("orderDiscount") val orderDiscount: Price = InvalidPrice(),
    @SerializedName("custom") val custom: CustomShipping?,
    @SerializedName("picture") val picture: Image?
): Serializable
