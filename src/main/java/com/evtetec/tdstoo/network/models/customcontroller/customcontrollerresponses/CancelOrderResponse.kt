package com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses

import com.google.gson.annotations.SerializedName

/**
 * Cancel Order request response object
 */
data class CancelOrderResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("action")
    val action: String?,

    @SerializedName("queryString")
    val queryString: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("fault")
    val fault: Fault?
)
