package com.evtetec.tdstoo.network.models.viewtypes.franchise

import com.evtetec.tdstoo.data.local.model.FranchiseItem
import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

/**
 * A data structure that is used to hold individual Franchise views.
 *
 * @param[franchiseItems] The list of [FranchiseItem]s attributed to the view.
 * @param[onClick] The listener to use when clicks occur.
 *
 * @property[franchiseItems] franchiseItems to be called upon.
 * @property[onClick] onClick to be called upon.
 */
data class FranchisesView(
    val franchiseItems: List<FranchiseItem>,
    val onClick: (id: String) -> Unit
) : FlatRecyclerViewType(
    2002
)
