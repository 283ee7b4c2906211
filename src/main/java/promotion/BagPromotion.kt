package promotion

import app.promotion.PromotionConfig
import com.evtetec.tdstoo.network.models.ocapicommercemodels.BasePromotionModel

/**
 * A promotion of the basket as the bag lists it: the promotion's name (or callout) as title, its
 * long description (or details) and instructions; the icon shows for a deal the basket has.
 */
data class BagPromotion(
    private val promotion: BasePromotionModel,
    private val hasDeal: Boolean
) : PromotionConfig {
    override val id: String? get() = promotion.id
    override val title: String get() = promotion.name ?: promotion.calloutMsg ?: ""
    override val description: String? get() = promotion.longDescription ?: promotion.details
    override val instructions: String? get() = promotion.instructions
    override val isIconVisible: Boolean get() = hasDeal
    override val clickAction: ((PromotionConfig) -> Unit)? get() = null
}
