package com.evtetec.tdstoo.network.models.checkout

import com.google.gson.annotations.SerializedName

/**
 * This is the data class for the order search request
 */

data class OrderSearchRequest(

    /**
     * Email address for order search
     */
    @SerializedName("email")
    val email: String,
    /**
     * Order Number for order search.
     * This is sent as order_number.
     */
    @SerializedName("order_number")
    val orderNumber: String? = null,

    /**
     * Order Number for order search.
     * This is sent as c_order_number.
     */
    @SerializedName("c_order_number")
    val c_orderNumber: String? = null


)
