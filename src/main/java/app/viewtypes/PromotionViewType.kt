/*
 * A titled list of promotion configs, which is not itself a FlatRecyclerViewType.
 */
package app.viewtypes

import app.promotions.PromotionConfig

data class PromotionViewType(
    val title: String,
    val bagPromotions: List<PromotionConfig>
)
