/*
 * Maps an order promotion the same way as an applied coupon, but marks it ineligible. isIneligible
 * is true, the not-eligible background is used, and the coupon item id is the key.
 */
package app.promotion

import app.promotions.PromotionConfig
import app.resources.DrawableResources
import app.resources.StyleResources
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSOrderPromotion
import com.evtetec.tdstoo.utils.Util

class IneligiblePromotionItem(
    private val orderPromotion: DTSSOrderPromotion,
    override val onLinkClick: (String) -> Unit,
    override val clickListener: ((String) -> Unit)?
) : PromotionConfig {

    override val id: String = orderPromotion.couponItemId
    /**
     * A null coupon code yields an empty title, and hasCoupon below is then false.
     */
    override val title: String = orderPromotion.couponCode?: ""
    /**
     * Computed on each read, preferring a non-empty long description over the modal title.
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
     * HTML details are parsed once, at construction, into plain text.
     */
    override val descriptionText: String = Util.getParsedTextFromHtml(orderPromotion.promotionDetails).toString()
    override val isVisible: Boolean = true
    override val isIneligible: Boolean = true
    override val titleStyle: Int = StyleResources.product_detail_item_title_style
    override val descriptionStyle: Int = StyleResources.product_detail_item_desc_style
    override val backgroundColor: Int = DrawableResources.bg_bag_promotion_not_eligible_item
    override val hasCoupon: Boolean = !orderPromotion.couponCode.isNullOrEmpty()
}
