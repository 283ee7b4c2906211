package com.evtetec.tdstoo.network.models.viewtypes.checkout.order

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import callbacks.ClickCallback

/**
 * Passes 1805, the highest of the order values 1801–1805 used in this package.
 */
data class OrderBottom(val callback: ClickCallback): FlatRecyclerViewType(1805)
