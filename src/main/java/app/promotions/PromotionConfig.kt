package app.promotions

/**
 * A promotion row of the bag: the coupon or promotion it shows, its styles and its link actions.
 * Written from its implementers (AppliedCouponItem, IneligiblePromotionItem, PromotionItem) and
 * BagAdapter, which keys the rows by id.
 */
interface PromotionConfig {
    val id: String
    val title: String
    val description: String
    val descriptionText: String
    val isVisible: Boolean
    val isIneligible: Boolean get() = false
    val titleStyle: Int
    val descriptionStyle: Int
    val backgroundColor: Int
    val hasCoupon: Boolean
    val onLinkClick: (String) -> Unit
    val clickListener: ((String) -> Unit)? get() = null
}
