package com.evtetec.tdstoo.network.models.viewtypes.refinement

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import taldalin.RefinementFocusState

/**
 * lastRefinementFocusState is mutable, starts as null, and is left out of equals and hashCode, so
 * setting it never changes equality.
 */
data class RefinementViewType(
    val refinementInformation: RefinementInformation,
    var lastRefinementFocusState: RefinementFocusState? = null,
    val onRefinementClick: (refinementValue: RefinementInformation.Value, shouldRefresh: Boolean) -> Unit
) : FlatRecyclerViewType(2300) {


    // Items are considered equal when their refinement label and id match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other returns false here.
        if (other?.javaClass != RefinementViewType::class.java) return false

        other as RefinementViewType

        // onRefinementClick is ignored when comparing.
        if (refinementInformation.label != other.refinementInformation.label ||
            refinementInformation.id != other.refinementInformation.id
        ) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 31 * refinementInformation.hashCode() +
                onRefinementClick.hashCode()
    }

}
