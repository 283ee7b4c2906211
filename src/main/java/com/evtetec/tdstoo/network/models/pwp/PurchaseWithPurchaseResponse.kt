/*
 * Describes a response whose optional recommendations pair a module JSON block with a product
 * list, which Gson reads from the "products" key.
 */
package com.evtetec.tdstoo.network.models.pwp

import com.evtetec.tdstoo.network.models.ocapimodels.ModuleJSON
import com.evtetec.tdstoo.network.models.ocapimodels.Product
import com.google.gson.annotations.SerializedName

/**
 * Recommendations default to null, so check before reading.
 */
data class PurchaseWithPurchaseResponse(val recommendations: PurchaseWithPurchaseRecommendations? = null) {
    data class PurchaseWithPurchaseRecommendations(
        @SerializedName("moduleJSON")
        val moduleJSON: ModuleJSON,
        @SerializedName("products")
        val productList: List<Product>
    )
}
