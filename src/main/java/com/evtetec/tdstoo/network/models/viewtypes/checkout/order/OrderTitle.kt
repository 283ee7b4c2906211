/*
 * Holds one image URL string as an item under the fixed code 1801.
 */
package com.evtetec.tdstoo.network.models.viewtypes.checkout.order

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class OrderTitle(val imageUrl: String): FlatRecyclerViewType(1801)
