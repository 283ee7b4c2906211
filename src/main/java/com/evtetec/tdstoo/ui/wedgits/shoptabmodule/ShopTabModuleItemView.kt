/*
 * Builds one square product tile for a shop-tab list. bind fills in the title and the
 * accessibility text. It loads the image through Picasso and sizes the image from the parent width
 * and from resource values for the item count and percentage. It also sets a click that reports
 * the item's link target type, link target and title to the ClickBehavior. The binding is lazy,
 * but the field initializers below read it straight away, so the layout is inflated while the tile
 * is being constructed.
 */
package com.evtetec.tdstoo.ui.wedgits.shoptabmodule

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.DimenIds
import app.resources.DimenResources
import app.resources.DrawableResources
import app.ui.binding.ProductItemBinding
import app.ui.interaction.ProductImageUrl
import com.evtetec.tdstoo.network.models.shoptabmodule.ShopTabModuleItem
import com.evtetec.tdstoo.utils.PicassoHelper

class ShopTabModuleItemView constructor(context: Context) : ConstraintLayout(context) {

    interface ClickBehavior {
        fun onLinkClicked(linkTargetType: String, linkTarget: String, imageTitle: String)
    }

    /**
     * The layout is inflated into this view and attached to it. It is forced at once by the
     * itemImageView and itemText initializers.
     */
    private val bindingLazy = lazy { ProductItemBinding.inflate(LayoutInflater.from(context), this, true) }
    private val binding: ProductItemBinding by bindingLazy
    private val itemImageView: ImageView = binding.image
    private val itemText: TextView = binding.text

    /**
     * Returns the configured percentage divided by itemsToShow, as a fraction. For example, with a
     * percentage of 90 and 3 items: 1/3 × 90 = 30, and 30 / 100 = 0.30. With 1 item the result is
     * 0.90.
     */
    private fun calculateItemWidthRatio(itemsToShow: Int, resources: Resources): Float {
        val itemPercentage = if (itemsToShow == 1) {
            resources.getInteger(DimenResources.trendingCollaborationsItemPercentage).toFloat()
        } else {
            1f / itemsToShow * resources.getInteger(DimenResources.trendingCollaborationsItemPercentage)
        }
        return itemPercentage / 100f
    }

    /**
     * Worked example with parentWidth 1000, a margin of 16, 3 items and 90 percent: the total
     * margin is 2 × 16 = 32, leaving 968. Then 968 × 0.30 = 290.4, which toInt truncates to 290.
     */
    private fun calculateItemWidth(resources: Resources, parentWidth: Int): Int {
        val marginBetweenItems = resources.getDimension(DimenIds.shop_tab_item_separation_margin)
        val itemsToShow = resources.getInteger(DimenResources.trendingCollaborationsItemsToShow)
        val widthRatio = calculateItemWidthRatio(itemsToShow, resources)
        val totalMargin = calculateTotalMargin(itemsToShow, marginBetweenItems)
        val availableWidth = parentWidth - totalMargin
        return (availableWidth * widthRatio).toInt()
    }

    private fun calculateTotalMargin(itemsToShow: Int, marginBetweenItems: Float): Float {
        // n items have n − 1 gaps between them, but a single item still reserves one margin.
        val marginsToShow = if (itemsToShow == 1) itemsToShow else itemsToShow - 1
        return marginsToShow * marginBetweenItems
    }

    private fun setAccessibilityText(accessibilityText: String) {
        contentDescription = accessibilityText
    }

    private fun setImageTitle(title: String) {
        itemText.text = title
    }

    private fun setImageView(imageId: String) {
        val imageUrl = ProductImageUrl(imageId).transparentImageUrl
        loadImage(imageUrl, itemImageView)
    }

    /**
     * A null or empty URL loads the white placeholder drawable itself. fit waits until the
     * ImageView has been measured, then the image is scaled to cover it and cropped.
     */
    private fun loadImage(categoryImageUrl: String?, destImageView: ImageView) {
        PicassoHelper.getPicasso().run {
            val builder = (if (categoryImageUrl.isNullOrEmpty()) {
                load(DrawableResources.image_white_placeholder)
            } else {
                load(categoryImageUrl)
            }).placeholder(DrawableResources.image_white_placeholder)
            builder.fit().centerCrop().into(destImageView)
        }
    }

    private fun applyItemSize(resources: Resources, parentWidth: Int) {
        // Width and height are both set to the same value, so the image is square. Assigning
        // layoutParams again requests a new layout.
        itemImageView.layoutParams = itemImageView.layoutParams.apply {
            val calculatedWidth = calculateItemWidth(resources, parentWidth)
            width = calculatedWidth
            height = calculatedWidth
        }
    }

    private fun bindClick(shopTabModuleItem: ShopTabModuleItem, behavior: ClickBehavior) {
        // setOnClickListener replaces any earlier listener, so a rebound tile only reports its
        // latest item.
        setOnClickListener {
            behavior.onLinkClicked(shopTabModuleItem.linkTargetType, shopTabModuleItem.linkTarget, shopTabModuleItem.imageTitle)
        }
    }

    /**
     * Every call overwrites the text, image, size, description and click listener. This lets the
     * same view be reused for another item.
     */
    fun bind(
        shopTabModuleItem: ShopTabModuleItem,
        resources: Resources,
        parentWidth: Int,
        behavior: ClickBehavior
    ) {
        setImageTitle(shopTabModuleItem.imageTitle)
        setImageView(shopTabModuleItem.imageId)
        applyItemSize(resources, parentWidth)
        setAccessibilityText(shopTabModuleItem.accessibilityText)
        bindClick(shopTabModuleItem, behavior)
    }
}
