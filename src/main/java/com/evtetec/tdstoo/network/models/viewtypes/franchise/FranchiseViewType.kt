package com.evtetec.tdstoo.network.models.viewtypes.franchise

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

/**
 * Concrete implementation of this FranchiseViewType that takes in parameters having to do with
 * the franchise parameters.
 *
 * @param[id] The unique id.
 * @param[isSelected] Is the FranchiseViewType selected.
 * @param[franchiseValue] The RefinementInformation.value instance.
 * @param[accessibilityTextRes] The accessibilityTextRes.
 * @param[imageDrawable] The imageDrawable.
 * @param[multiSelect] The multiSelect option is selected.
 * @param[onClick] function to execute on click.
 * @param[onSelected] function to execute on selection, given a value and a boolean.
 *
 * @property[id] id to be called upon.
 * @property[isSelected] is selected to be called upon.
 * @property[franchiseValue] franchiseValue to be called upon.
 * @property[accessibilityTextRes] accessibilityTextRes to be called upon.
 * @property[imageDrawable] imageDrawable to be called upon.
 * @property[multiSelect] multiSelect to be called upon.
 * @property[onClick] onClick to be called upon.
 * @property[onSelected] onSelected to be called upon.
 */
data class FranchiseViewType(
    val id: String,
    var isSelected: Boolean,
    var franchiseValue: RefinementInformation.Value,
    val accessibilityTextRes: Int,
    val imageDrawable: Int,
    val multiSelect: Boolean,
    val onClick: ((id: String) -> Unit)?,
    val onSelected: ((value: RefinementInformation.Value, isSelected: Boolean) -> Unit)?
): FlatRecyclerViewType(
    2001
)
