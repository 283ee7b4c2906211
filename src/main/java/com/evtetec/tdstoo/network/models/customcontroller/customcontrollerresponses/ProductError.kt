package com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses

import com.google.gson.annotations.SerializedName

/**
 * Class to parse a product error
 */
data class ProductError(
    @SerializedName("id")
    val id: String,

    @SerializedName("errorMsg")
    val errorMsg: String,

    @SerializedName("errorData")
    val errorData: List<ErrorData>?,

    @SerializedName("errorHTML")
    val errorHTML: String?
)
