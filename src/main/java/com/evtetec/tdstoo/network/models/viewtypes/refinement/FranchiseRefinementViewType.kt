/*
 * Holds a franchise refinement and a callback that receives a chosen value plus a refresh flag, as
 * flat recycler type 2305. The explicit equals and hashCode replace the data-class versions, while
 * copy and componentN are still generated.
 */
package com.evtetec.tdstoo.network.models.viewtypes.refinement

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

data class FranchiseRefinementViewType(
    val refinementInformation: RefinementInformation,
    val onFranchiseUpdated: (refinementValue: RefinementInformation.Value, shouldRefresh: Boolean) -> Unit
) : FlatRecyclerViewType(2305) {

    // Items are considered equal when their refinement label and id match.
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != FranchiseRefinementViewType::class.java -> false
            else -> {
                other as FranchiseRefinementViewType
                // Example: two rows with the same label and id but different callbacks compare
                // equal.
                if (refinementInformation.label != other.refinementInformation.label || refinementInformation.id != other.refinementInformation.id) false
                else true
            }
        }
    }

    override fun hashCode(): Int {
        return 31 * refinementInformation.hashCode() +
                onFranchiseUpdated.hashCode()
    }
}
