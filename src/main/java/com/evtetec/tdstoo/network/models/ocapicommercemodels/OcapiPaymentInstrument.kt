/*
 * Holds one payment instrument whose fields Gson maps from the JSON keys named in each
 * SerializedName annotation, and which can travel through Java serialization. Kotlin callers that
 * omit amount get an InvalidPrice. Two derived views read the stored fields without changing them:
 * a slash-separated expiration date for display, and a PaymentDetail built from four of the card
 * fields.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels

import com.evtetec.tdstoo.network.models.PaymentDetail
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice
import com.evtetec.tdstoo.network.models.product.price.Price
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Anchored at the start, so only the first two characters are captured; an input shorter than two
 * characters does not match and is returned unchanged.
 */
private const val SECOND_POSITION_INSIDE_STRING = "^(.{2})"

/**
 * Writes back the captured pair followed by a slash, so "12" becomes "12/" and "122025" becomes
 * "12/2025".
 */
private const val FIRST_MATCH_SLASH = "$1/"

data class OcapiPaymentInstrument(
    @SerializedName(value = "_type")
    val type: String,
    @SerializedName(value = "amount")
    val amount: Price = InvalidPrice(),
    @SerializedName(value = "payment_card")
    val paymentCard: OcapiPaymentCard,
    @SerializedName(value = "payment_instrument_id")
    val paymentInstrumentId: String,
    @SerializedName(value = "payment_method_id")
    val paymentMethodId: String,
    @SerializedName(value = "c_cardDisplayNumber")
    val cardDisplayNumber: String,
    @SerializedName(value = "c_cardEntryMode")
    val cardEntryMode: String,
    @SerializedName(value = "c_cardProductName")
    val cardProductName: String,
    @SerializedName(value = "c_cardType")
    val cardType: String?,
    @SerializedName(value = "c_confirmationCode")
    val confirmationCode: String,
    @SerializedName(value = "c_expirationDate")
    val expirationDate: String,
    @SerializedName(value = "c_issuerAuthCode")
    val issuerAuthCode: String,
    @SerializedName(value = "c_issuerAuthTime")
    val issuerAuthTime: String,
    @SerializedName(value = "c_issuerName")
    val issuerName: String,
    @SerializedName(value = "c_orderPaymentInstrumentUUID")
    val orderPaymentInstrumentUUID: String,
    @SerializedName(value = "c_token")
    val token: String,
    @SerializedName(value = "c_tokenVaultCode")
    val tokenVaultCode: String
) : Serializable {

    // Inserts a slash after the first two characters, e.g. "1225" -> "12/25"
    fun getFormattedExpirationDate(): String = expirationDate.replace(Regex(SECOND_POSITION_INSIDE_STRING), FIRST_MATCH_SLASH)

    /**
     * Builds a new PaymentDetail on every access from type, cardDisplayNumber, cardProductName and
     * issuerName only; the first two are passed by position, so their order must match
     * PaymentDetail's parameters.
     */
    val paymentDetails: PaymentDetail
        get() = PaymentDetail(
            type,
            cardDisplayNumber,
            cardProductName = cardProductName,
            issuerName = issuerName
        )
}
