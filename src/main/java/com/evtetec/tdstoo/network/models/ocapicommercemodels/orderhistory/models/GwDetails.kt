/*
 * Carries gift-wrap data for an order line; Gson maps each JSON key named in @SerializedName onto
 * a nullable field.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class also needs Message and PriceFormatted to be Serializable.
 */
data class GwDetails(

    @field:SerializedName("isGift")
    val isGift: Boolean?,

    @field:SerializedName("parentLine")
    val parentLine: String?,

    @field:SerializedName("messages")
    val messages: List<Message?>?,

    @field:SerializedName("price")
    val price: PriceFormatted?,

    @field:SerializedName("total")
    val total: PriceFormatted?,

    @field:SerializedName("isGiftWrapped")
    val isGiftWrapped: Boolean?
) : Serializable
