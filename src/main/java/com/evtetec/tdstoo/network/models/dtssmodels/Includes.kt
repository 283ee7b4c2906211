/*
 * Included products in a string-keyed map plus a list of strings; each is null when absent.
 */
package com.evtetec.tdstoo.network.models.dtssmodels

import com.google.gson.annotations.SerializedName

data class Includes(
    @SerializedName("Products") val products: Map<String, DTSSProduct>? = null,
    @SerializedName("ProductsOrder") val productsOrder: List<String>? = null
)
