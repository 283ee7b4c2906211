/*
 * Gson wrapper that reads the internal_server_error object of a payment failure.
 */
package app.wallet.hybrid

import com.google.gson.annotations.SerializedName

data class PaymentError(@SerializedName("internal_server_error") val internalServerError: InternalServerError)
