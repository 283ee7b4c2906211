/*
 * Holds a searcher refinement and its SearcherRefinementBehavior as flat recycler type 2303. Two
 * rows match on the refinement label and id only; equals ignores the behavior and the rest of
 * refinementInformation.
 */
package com.evtetec.tdstoo.network.models.viewtypes.refinement

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import app.searcher.SearcherRefinementBehavior

class SearcherRefinementViewType(
    val refinementInformation: RefinementInformation,
    val searcherRefinementBehavior: SearcherRefinementBehavior
) : FlatRecyclerViewType(2303) {

    // Items are considered equal when their refinement label and id match.
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Comparing javaClass exactly means null and subclasses always yield false, so the
            // cast in the next branch cannot fail.
            other?.javaClass != SearcherRefinementViewType::class.java -> false
            else -> {
                other as SearcherRefinementViewType
                if (refinementInformation.label != other.refinementInformation.label || refinementInformation.id != other.refinementInformation.id) false
                else true
            }
        }
    }

    override fun hashCode(): Int {
        return 31 * refinementInformation.hashCode() +
                searcherRefinementBehavior.hashCode()
    }
}
