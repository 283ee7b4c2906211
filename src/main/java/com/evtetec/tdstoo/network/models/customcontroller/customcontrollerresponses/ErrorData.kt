/*
 * Gson-mapped error detail carrying an optional product id from the productId key.
 */
package com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses

import com.google.gson.annotations.SerializedName

data class ErrorData(
    @SerializedName("productId")
    val productId: String?
)
