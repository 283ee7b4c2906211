package app.viewtypes

/**
 * Not a row type itself, only nested in PromotionsViewType. List entries may be null.
 */
data class PromotionViewType(
    val title: String,
    val bagPromotions: MutableList<Promotion2?>
)
