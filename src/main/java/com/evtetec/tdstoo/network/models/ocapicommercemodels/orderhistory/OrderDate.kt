/*
 * Holds an order timestamp as a Date, with short and long text forms read from the keys short and
 * long.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class OrderDate(
        @SerializedName("date") val date: Date,
        @SerializedName("short") val shortDate: String = "",
        @SerializedName("long") val longDate: String = ""
) : Serializable
