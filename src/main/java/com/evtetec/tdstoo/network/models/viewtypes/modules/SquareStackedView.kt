/*
 * Pairs the homepage view model with a listener in one item that passes the fixed code 2101 to
 * FlatRecyclerViewType.
 */
package com.evtetec.tdstoo.network.models.viewtypes.modules

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.HomepageViewModel
import com.evtetec.tdstoo.ui.models.ModuleItemListener

data class SquareStackedView(
    val homepageViewModel: HomepageViewModel,
    val listener: ModuleItemListener
) : FlatRecyclerViewType(
    2101
)
