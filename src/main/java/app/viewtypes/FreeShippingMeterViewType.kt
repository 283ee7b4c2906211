/*
 * A flat recycler item built with 1003 that pairs free shipping meter info with a
 * FreeShippingConfig, and data class equality compares both.
 */
package app.viewtypes

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.network.models.ocapicommercemodels.FreeShippingMeterInfo
import bag.FreeShippingConfig

data class FreeShippingMeterViewType(
    val model: FreeShippingMeterInfo,
    val config: FreeShippingConfig
): FlatRecyclerViewType(1003)
