/*
 * Holds the homepage view model, a listener and an integer offsetView, and passes the fixed code
 * 2104 to FlatRecyclerViewType; offsetView also counts in data-class equality.
 */
package com.evtetec.tdstoo.network.models.viewtypes.modules

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.HomepageViewModel
import com.evtetec.tdstoo.ui.models.ModuleItemListener

data class TwoUpOffsetView(
    val homepageViewModel: HomepageViewModel,
    val listener: ModuleItemListener,
    val offsetView: Int
) : FlatRecyclerViewType(
    2104
)
