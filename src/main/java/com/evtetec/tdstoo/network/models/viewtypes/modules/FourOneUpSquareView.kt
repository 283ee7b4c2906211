package com.evtetec.tdstoo.network.models.viewtypes.modules

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.HomepageViewModel
import com.evtetec.tdstoo.ui.models.ModuleItemListener

/**
 * A common implementation of the [FlatRecyclerViewType] and used for some feature modules.
 *
 * @param[homepageViewModel] The homepageViewModel attributed to this view type.
 * @param[listener] The listener used for some click targets.
 *
 * @property[homepageViewModel] homepageViewModel to be called upon.
 * @property[listener] listener to be called upon.
 */
data class FourOneUpSquareView(
    val homepageViewModel: HomepageViewModel,
    val listener: ModuleItemListener
) : FlatRecyclerViewType(
    2107
)
