package com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses

import com.google.gson.annotations.SerializedName

/**
 * saveForLaterId is read from the JSON key custom_1, not a matching name.
 */
data class ProductListType(
    @SerializedName("custom_1")
    var saveForLaterId: String?,

    @SerializedName("wish_list")
    var wishListId: String?
)
