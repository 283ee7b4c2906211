/*
 * Product availability model whose two fields both default to null, so JSON may omit either.
 */
package com.evtetec.tdstoo.network.models.product.availability

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductEnhancedAvailability(
    @Json(name = "status") val status: ProductEnhancedStatus? = null,
    @Json(name = "inStockDate") val inStockDate: String? = null
)
