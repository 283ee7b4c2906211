/*
 * Shows one recommended product as a tile. setupRecommendation fills in the name, image, price
 * text and spoken price, sends taps to the caller's listener and hides the tile when the product
 * is mobile-excluded. setLayoutWidth sizes the inner layout from the parent width and three
 * resource values, so that a row shows a set number of tiles plus part of the next one. The
 * binding is lazy, so the layout is inflated into this view by whichever of those two calls comes
 * first.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.hide
import app.extensions.show
import app.resources.DimenIds
import app.resources.DimenResources
import app.resources.DrawableResources
import app.ui.binding.RecommendationBagItemBinding
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.RecommendationProduct
import com.evtetec.tdstoo.utils.PicassoHelper
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper

class RecommendationsBagItemView(
    context: Context, set: AttributeSet?
) : ConstraintLayout(context, set) {

    private val binding: RecommendationBagItemBinding by lazy {
        RecommendationBagItemBinding.inflate(LayoutInflater.from(context), this, true) }
    private val priceHelper = ProductPriceHelper(ProductPriceHelper.LIST)

    fun setLayoutWidth(width: Int) {
        val params = binding.layout.layoutParams
        params.width = calculateItemWidth(context.resources, width)
        binding.layout.layoutParams = params
        binding.layout.requestLayout()
    }

    /**
     * Subtracts the margins from the parent width, then divides by the items-to-show count plus
     * the percentage as a fraction. For example, viewWidth 1000, margin 10, 2 items and 50 percent
     * give margins of 20, then 980 / 2.5 = 392 px per tile; toInt truncates any fraction.
     */
    private fun calculateItemWidth(resources: Resources, viewWidth: Int): Int {
        val marginBetweenItems = resources.getDimension(DimenIds.shop_tab_item_separation_margin)
        val itemsToShow = resources.getInteger(DimenResources.recommendationsItemsToShow).toFloat()
        val percentageToShow = resources.getInteger(DimenResources.recommendationsItemPercentage).toFloat()

        val viewWidthWithMargin: Float = viewWidth - getTotalMarginWidth(
            itemsToShow,
            marginBetweenItems
        )

        return (viewWidthWithMargin / (((percentageToShow/100) + itemsToShow))).toInt()
    }

    /**
     * Counts one margin between each pair of items plus one more, which equals itemsToShow times
     * the margin; for example, 2 items at 10 px give 20.
     */
    private fun getTotalMarginWidth(itemsToShow: Float, marginBetweenItems: Float): Float =
        ((itemsToShow - 1) * marginBetweenItems) + resources.getDimension(DimenIds.shop_tab_item_separation_margin)


    interface RecommendationsViewClickListener {
        fun onRecommendationClick(recommendationProduct: RecommendationProduct)
    }

    fun setupRecommendation(
        recommendationItem: RecommendationProduct,
        onRecommendationsViewClickListener: RecommendationsViewClickListener
    ) {
        setTitle(recommendationItem.getName())
        setProductImageView(recommendationItem)
        // The same price logic runs twice: with false it builds the visible text, and with true it
        // builds the content description that screen readers use.
        setPrice(recommendationItem.getPricesOffered())
        setPriceDescription(recommendationItem.getPricesOffered())
        bindClickListener(recommendationItem, onRecommendationsViewClickListener)
        // The layout is shown again in the other case, so a view reused for a different product
        // does not stay hidden from an earlier excluded one.
        updateExcludedVisibility(recommendationItem)
    }

    private fun updateExcludedVisibility(recommendationItem: RecommendationProduct) {
        if(recommendationItem.isMobileExcluded())
            binding.layout.hide()
        else
            binding.layout.show()
    }

    private fun setTitle(name: String?) {
        binding.recommendationName.text = name
    }

    private fun setProductImageView(recommendationItem: RecommendationProduct) {
        // Loads through the shared Picasso instance and shows a gray placeholder until the image
        // arrives. fit with centerInside scales the whole image to sit inside the view without
        // cropping.
        PicassoHelper.getPicasso().load(recommendationItem.getImageUrl())
            .placeholder(DrawableResources.image_gray_placeholder)
            .fit()
            .centerInside()
            .into(binding.recommendationProductImage)
    }

    private fun setPrice(pricesOffered: PricesOffered) {
        binding.recommendationPrice.text = priceHelper.recommendationsApplyPriceLogic(context, pricesOffered, false)
    }

    private fun setPriceDescription(pricesOffered: PricesOffered) {
        binding.recommendationPrice.contentDescription = priceHelper.recommendationsApplyPriceLogic(context, pricesOffered, true)
    }

    private fun bindClickListener(
        recommendationItem: RecommendationProduct,
        onRecommendationsViewClickListener: RecommendationsViewClickListener
    ) {
        // Setting a listener replaces any earlier one, so a tap always reports the item from the
        // latest setupRecommendation call.
        binding.layout.setOnClickListener { itemView ->
            dispatchItemClick(
                onRecommendationsViewClickListener,
                recommendationItem,
                itemView
            )
        }
    }

    private fun dispatchItemClick(
        onRecommendationsViewClickListener: RecommendationsViewClickListener,
        recommendationItem: RecommendationProduct,
        itemView: View
    ) {
        onRecommendationsViewClickListener.onRecommendationClick(recommendationItem)
    }
}
