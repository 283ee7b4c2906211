package com.evtetec.tdstoo.network.models.viewtypes.checkout.order

import android.view.View

import androidx.core.util.a_2

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

/**
 * Used to create an order header item.
 */
data class OrderHeader(val callback: a_2<View>
):  FlatRecyclerViewType(1800)
