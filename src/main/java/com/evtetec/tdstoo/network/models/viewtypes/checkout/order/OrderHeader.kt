package com.evtetec.tdstoo.network.models.viewtypes.checkout.order

import android.view.View

import androidx.core.util.Consumer

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

/**
 * Used to create an order header item.
 */
data class OrderHeader(val callback: Consumer<View>
):  FlatRecyclerViewType(1800)
