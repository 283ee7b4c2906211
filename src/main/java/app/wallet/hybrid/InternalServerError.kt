/*
 * Gson model for the server error carried inside a payment error response; each field is read from
 * the JSON key named in its annotation.
 */
package app.wallet.hybrid

import com.google.gson.annotations.SerializedName

data class InternalServerError(
        @SerializedName("ConversationID") val conversationID: String,
        @SerializedName("message") val message: String,
        @SerializedName("name") val name: String,
        @SerializedName("ok") val ok: Boolean,
        @SerializedName("status") val status: Int,
        @SerializedName("statusText") val statusText: String,
        @SerializedName("url") val url: String
)
