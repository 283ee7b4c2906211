/*
 * Keeps an in-memory map from variant id to master id, filled from product details and queried one
 * variant at a time.
 */
package com.evtetec.tdstoo.managers.mcp

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import javax.inject.Inject

class MCPVariantMasterIdCache @Inject constructor() {
    private val variantToMasterMap = mutableMapOf<String, String>()

    fun clear() {
        variantToMasterMap.clear()
    }

    fun put(variantId: String, masterId: String) {
        variantToMasterMap[variantId] = masterId
    }

    fun getMasterIdForVariant(variantId: String): String? {
        return variantToMasterMap[variantId]
    }

    /**
     * Products without a master id are skipped, so lookups for them return null. A repeated
     * variant id keeps the last master id.
     */
    fun populateFrom(productList: List<OcApiProductDetail>) {
        for (product in productList) {
            val masterId = product.masterInfo?.id
            if (masterId != null) {
                put(product.getId(), masterId)
            }
        }
    }
}
