package com.evtetec.tdstoo.ui.fragments.order.detail.views.adapter

import app.resources.DrawableResources
import app.resources.StyleResources
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSOrderPromotion
import promotion.PromotionConfig

/**
 * Maps an order promotion to PromotionConfig. The description and message are always empty, the
 * item is never selected and is always visible.
 */
internal class PromotionItem(orderPromotion: DTSSOrderPromotion, private val onClick: ((Any?) -> Unit)? = null) :
    PromotionConfig {
    override fun getId(): String {
        return promotionId
    }

    override fun getTitle(): String {
        return title
    }

    override fun getDescription(): String {
        return description
    }

    override fun getMessage(): String {
        return message
    }

    override fun getBackgroundColor(): Int {
        return backgroundColor
    }

    override fun getOnClick(): ((Any?) -> Unit)? {
        return onClick
    }

    override fun getTitleStyle(): Int {
        return titleStyle
    }

    override fun getDescriptionStyle(): Int {
        return descriptionStyle
    }

    override fun isSelected(): Boolean {
        return selected
    }

    override fun isVisible(): Boolean {
        return visible
    }

    /**
     * The fields are set during construction, so the getters above read them only after they are
     * initialized.
     */
    private val promotionId: String = orderPromotion.promotionId
    /**
     * The coupon code serves as the title, and a missing code gives an empty title.
     */
    private val title = orderPromotion.couponCode.orEmpty()
    private val description = ""
    private val message = ""
    private var selected = false
    private val visible = true
    private var titleStyle = StyleResources.product_detail_item_title_style
    private var descriptionStyle = StyleResources.product_detail_item_desc_style
    /**
     * getBackgroundColor returns this drawable resource, not a color value.
     */
    private var backgroundColor = DrawableResources.bg_bag_promotion_item
}
