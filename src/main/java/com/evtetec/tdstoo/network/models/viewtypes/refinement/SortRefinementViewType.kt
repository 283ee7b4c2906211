/*
 * Wraps a refinement's information and a sort-selection listener as a flat recycler row of view
 * type 2304, with equality decided by the refinement's label and id.
 */
package com.evtetec.tdstoo.network.models.viewtypes.refinement

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.sort.SortOptionSelectedListener

class SortRefinementViewType(
    val refinementInformation: RefinementInformation,
    val sortOptionSelectedListener: SortOptionSelectedListener
) : FlatRecyclerViewType(2304) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Exact runtime classes are compared, so a subclass never equals this one, and a null
        // argument yields false because its javaClass is null.
        if (other?.javaClass != SortRefinementViewType::class.java) {
            return false
        }

        other as SortRefinementViewType
        // Same label and id with different listener objects still returns true.
        if (refinementInformation.label == other.refinementInformation.label &&
                refinementInformation.id == other.refinementInformation.id) {
            return true
        }
        // The listener comparison result is not used; differing label or id always means not equal
        sortOptionSelectedListener == other.sortOptionSelectedListener
        return false
    }

    override fun hashCode(): Int {
        // Hashes the whole refinement information, then mixes in the listener with the usual 31
        // multiplier.
        var result = refinementInformation.hashCode()
        result = 31 * result + sortOptionSelectedListener.hashCode()
        return result
    }
}
