/*
 * A flat recycler item built with 1005 that holds applied and not-eligible promotion groups, and
 * either group may be null.
 */
package app.viewtypes

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class PromotionsViewType(
    val appliedPromotions: PromotionViewType?,
    val notEligiblePromotions: PromotionViewType?
) : FlatRecyclerViewType(1005)
