/*
 * Holds a price-range refinement and a callback that receives the modified value, as flat recycler
 * type 2301. Equality uses the label and id alone, so a row rebuilt with a new lambda still equals
 * the old one.
 */
package com.evtetec.tdstoo.network.models.viewtypes.refinement

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

data class PriceRangeViewType(
    val refinementInformation: RefinementInformation,
    val onPriceRangeModified: (refinementValue: RefinementInformation.Value) -> Unit
) : FlatRecyclerViewType(2301) {

    // Items are considered equal when their refinement label and id match.
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // The exact class check returns false for null or a subclass before the cast below
            // runs.
            other?.javaClass != PriceRangeViewType::class.java -> false
            else -> {
                other as PriceRangeViewType
                if (refinementInformation.label != other.refinementInformation.label || refinementInformation.id != other.refinementInformation.id) false
                else true
            }
        }
    }

    override fun hashCode(): Int {
        return 31 * refinementInformation.hashCode() +
                onPriceRangeModified.hashCode()
    }
}
