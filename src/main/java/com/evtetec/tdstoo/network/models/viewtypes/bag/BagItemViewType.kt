/*
 * Row model that pairs a bag product line with the callback from its view holder, and passes the
 * fixed constructor value 1001 to FlatRecyclerViewType.
 */
package com.evtetec.tdstoo.network.models.viewtypes.bag

import app.listeners.BagItemViewHolder
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import app.teldezo.ProductLine

data class BagItemViewType(
    val product: ProductLine,
    val callback: BagItemViewHolder.Callback
) : FlatRecyclerViewType(1001)
