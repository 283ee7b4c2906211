/*
 * Adapts an order promotion into a PromotionConfig shown as an applied coupon. It is keyed by the
 * coupon item id and uses the applied-item background.
 */
package app.promotion

import app.promotions.PromotionConfig
import app.resources.DrawableResources
import app.resources.StyleResources
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSOrderPromotion
import com.evtetec.tdstoo.utils.Util

class AppliedCouponItem(
    private val orderPromotion: DTSSOrderPromotion,
    override val onLinkClick: (String) -> Unit,
    override val clickListener: ((String) -> Unit)?
) : PromotionConfig {

    override val id: String = orderPromotion.couponItemId
    override val title: String = orderPromotion.couponCode?: ""
    /**
     * Recomputed on every read: it uses the long description when that is non-empty and otherwise
     * falls back to the modal title.
     */
    override val description: String
        get() {
        return if (orderPromotion.longDescription.isNotEmpty()) {
            orderPromotion.longDescription!!
        } else {
            orderPromotion.promotionModalTitle
        }
    }
    /**
     * The promotion details are HTML; they are parsed once, at construction, and flattened to
     * plain text.
     */
    override val descriptionText: String = Util.getParsedTextFromHtml(orderPromotion.promotionDetails).toString()
    override val isVisible: Boolean = true
    override val titleStyle: Int = StyleResources.product_detail_item_title_style
    override val descriptionStyle: Int = StyleResources.product_detail_item_desc_style
    override val backgroundColor: Int = DrawableResources.bg_bag_promotion_applied_item
    /**
     * False for a null or empty code; for example, a null code gives an empty title and hasCoupon
     * false.
     */
    override val hasCoupon: Boolean = !orderPromotion.couponCode.isNullOrEmpty()
}
