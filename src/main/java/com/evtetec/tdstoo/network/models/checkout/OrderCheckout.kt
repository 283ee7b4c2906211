package com.evtetec.tdstoo.network.models.checkout

import com.google.gson.annotations.SerializedName

/**
 * This is the data class for Order Checkout
 */
data class OrderCheckout(

    @SerializedName("payment_type")
    val paymentType: String?,

    /**
     * App session ID sent when creating an order.
     */
    @SerializedName("app_session_id")
    val appSession: String?,

    @SerializedName("nrt_code")
    val nrtCode:String,


    /**
     * Source code of the checkout. R2D2 is the default value.
     */
    @SerializedName("src_code")
    private val srcCode:String = "R2D2"



)
