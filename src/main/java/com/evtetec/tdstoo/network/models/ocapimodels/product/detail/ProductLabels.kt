package com.evtetec.tdstoo.network.models.ocapimodels.product.detail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Item labels.
 */
data class ProductLabels(
        @SerializedName("label_type")
        val labelType: String = "",
        @SerializedName("label_text")
        val labelText: String = ""
): Serializable
