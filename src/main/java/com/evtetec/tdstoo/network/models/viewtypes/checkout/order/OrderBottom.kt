/*
 * Holds only a View consumer as an item carrying the fixed code 1805.
 */
package com.evtetec.tdstoo.network.models.viewtypes.checkout.order

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import android.view.View
import androidx.core.util.Consumer

data class OrderBottom(val callback: Consumer<View>): FlatRecyclerViewType(1805)
