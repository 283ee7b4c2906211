/*
 * Gson model that pairs a flavor id with its text, read from the c_body field.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.detail

import com.google.gson.annotations.SerializedName

data class ProductFlavor(
        @SerializedName("id") val id: String,
        @SerializedName("c_body") val body: String
)
