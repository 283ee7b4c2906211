/*
 * Maps a plain order promotion to a PromotionConfig. It is keyed by promotion id rather than
 * coupon item id, takes no click listener in its constructor, and uses the standard promotion
 * background.
 */
package app.promotion

import app.promotions.PromotionConfig
import app.resources.DrawableResources
import app.resources.StyleResources
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSOrderPromotion
import com.evtetec.tdstoo.utils.Util

class PromotionItem(
    private val orderPromotion: DTSSOrderPromotion,
    override val onLinkClick: (String) -> Unit
) : PromotionConfig {

    override val id: String = orderPromotion.promotionId
    override val title: String = orderPromotion.couponCode?: ""
    /**
     * Evaluated on each read: the long description if it is non-empty, otherwise the modal title.
     */
    override val description: String
        get() {
        return if (orderPromotion.longDescription.isNotEmpty()) {
            orderPromotion.longDescription!!
        } else {
            orderPromotion.promotionModalTitle
        }
    }
    override val descriptionText: String = Util.getParsedTextFromHtml(orderPromotion.promotionDetails).toString()
    override val isVisible: Boolean = true
    override val titleStyle: Int = StyleResources.product_detail_item_title_style
    override val descriptionStyle: Int = StyleResources.product_detail_item_desc_style
    override val backgroundColor: Int = DrawableResources.bg_bag_promotion_item
    /**
     * This is false whatever the coupon code, even though the title still shows the code or an
     * empty string.
     */
    override val hasCoupon: Boolean = false
}
