package app.promotion

import com.evtetec.tdstoo.network.models.ocapimodels.ProductPromotion

/**
 * A product promotion in the offers list: its long callout is the title, and only the first item
 * of the list shows the promotion icon.
 */
data class PromotionItemState(
    val promotion: ProductPromotion,
    val isFirst: Boolean,
    val onItemClickListener: (PromotionConfig) -> Unit
) : PromotionConfig {
    override val id: String? get() = promotion.id
    override val title: String get() = promotion.longCallOut.orEmpty()
    override val description: String? get() = promotion.description
    override val instructions: String? get() = promotion.instructions
    override val isIconVisible: Boolean get() = isFirst
    override val clickAction: ((PromotionConfig) -> Unit)? get() = onItemClickListener
}
