/*
 * Holds one applied refinement and its listener as a flat recycler row of type 2302. Equality
 * looks only at the refinement's label and id, so the listener never affects whether two rows
 * match.
 */
package com.evtetec.tdstoo.network.models.viewtypes.refinement

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.ui.listeners.RefinementListener

class AppliedRefinementViewType(
    val refinementInformation: RefinementInformation,
    val appliedRefinementBehavior: RefinementListener
) : FlatRecyclerViewType(2302) {

    // Items are considered equal when their refinement label and id match.
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Comparing the exact runtime class rejects null and any subclass, so only
            // AppliedRefinementViewType instances reach the field checks and the cast below.
            other?.javaClass != AppliedRefinementViewType::class.java -> false
            else -> {
                other as AppliedRefinementViewType
                if (refinementInformation.label != other.refinementInformation.label || refinementInformation.id != other.refinementInformation.id) false
                else true
            }
        }
    }

    override fun hashCode(): Int {
        return 31 * refinementInformation.hashCode() +
                appliedRefinementBehavior.hashCode()
    }
}
