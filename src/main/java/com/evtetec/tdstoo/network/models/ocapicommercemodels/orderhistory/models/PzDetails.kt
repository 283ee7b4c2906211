/*
 * Holds the PZ details of an order line as mapped by Gson from the JSON keys named in
 * @SerializedName. Every field is nullable, so a missing key leaves it null.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PzDetails (
        @SerializedName("isGiftCard")
        val isGiftCard: Boolean?,
        @SerializedName("hasPZ")
        val hasPZ: Boolean?,
        @SerializedName("pzParentLine")
        val pzParentLine: String?,
        @SerializedName("productPZMessage")
        val productPZMessage: List<ProductPZMessage>?,
        @SerializedName("productPZPrice")
        val productPZPrice: PriceFormatted?,
        @SerializedName("productPZTotal")
        val productPZTotal: PriceFormatted?
): Serializable
