/*
 * Bundles a shared RecycledViewPool, the homepage view model, a nullable clpCategoryId and a
 * listener into one item that passes the fixed code 2100 to FlatRecyclerViewType.
 */
package com.evtetec.tdstoo.network.models.viewtypes.modules

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.HomepageViewModel
import com.evtetec.tdstoo.ui.models.ModuleItemListener

data class SquareCarouselView(
    val viewPool: RecyclerView.RecycledViewPool,
    val homepageViewModel: HomepageViewModel,
    val clpCategoryId: String?,
    val listener: ModuleItemListener
) : FlatRecyclerViewType(
    2100
)
