/*
 * Wraps an order promotion for the promotion list view. It uses the coupon code as the title and
 * fixes the styles and background to the bag promotion look.
 */
package com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter

import app.resources.DrawableResources
import app.resources.StyleResources
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSOrderPromotion
import app.promotions.PromotionConfig

/**
 * Maps an order promotion to PromotionConfig. The description and message are always empty, the
 * item is never selected and is always visible. A tap on its link hands the promotion id to onClick.
 */
internal class PromotionItem(orderPromotion: DTSSOrderPromotion, private val onClick: ((Any?) -> Unit)? = null) :
    PromotionConfig {
    override val id: String get() {
        return promotionId
    }

    override val title: String get() {
        return titleText
    }

    override val description: String get() {
        return descriptionValue
    }

    override val descriptionText: String get() {
        return message
    }

    override val backgroundColor: Int get() {
        return backgroundResource
    }

    fun getOnClick(): ((Any?) -> Unit)? {
        return onClick
    }

    override val titleStyle: Int get() {
        return titleStyleRes
    }

    override val descriptionStyle: Int get() {
        return descriptionStyleRes
    }

    fun isSelected(): Boolean {
        return selected
    }

    override val isVisible: Boolean get() {
        return visible
    }

    /**
     * These fields are declared after the getters but are set during construction, so they hold
     * their values before any getter can be called.
     */
    private val promotionId: String = orderPromotion.promotionId
    private val titleText = orderPromotion.couponCode.orEmpty()
    private val descriptionValue = ""
    private val message = ""
    private var selected = false
    private val visible = true

    /**
     * A promotion without a coupon code gets an empty title and reports no coupon.
     */
    override val hasCoupon: Boolean get() = titleText.isNotEmpty()

    /**
     * The lambda's parameter shadows the promotionId field, so the string passed by the link click
     * is forwarded, not the field. Without an onClick, a tap does nothing.
     */
    override val onLinkClick: (String) -> Unit = { promotionId -> onClick?.invoke(promotionId) }
    private var titleStyleRes = StyleResources.product_detail_item_title_style
    private var descriptionStyleRes = StyleResources.product_detail_item_desc_style
    private var backgroundResource = DrawableResources.bg_bag_promotion_item
}
