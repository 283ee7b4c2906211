/*
 * Shows one recently viewed product as a tile with a square image, a title and a price. The only
 * public method, bind, fills the text and price from the model, starts the image load, sizes the
 * image from the parent width, sets the tile's content description and click handler, and then
 * calls the item's viewRecommenderCallback. The image, title and price views come from the binding
 * once in init and are reused on every bind, so a recycled tile is rebound in place.
 */
package com.evtetec.tdstoo.ui.wedgits.recentlyviewed

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.DimenIds
import app.resources.DimenResources
import app.ui.binding.ProductItemBinding
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.recentlyviewed.RecentlyViewedModuleItem
import com.evtetec.tdstoo.utils.PicassoHelper
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper

class RecentlyViewedItemView(context: Context) : ConstraintLayout(context) {

    /**
     * A single price helper, created with LIST, serves every bind of this tile.
     */
    private val priceHelper = ProductPriceHelper(ProductPriceHelper.LIST)
    private var itemImageView: ImageView
    private var itemText: TextView
    private var priceText: TextView

    init {
        val binding = ProductItemBinding.inflate(LayoutInflater.from(context), this, true)
        itemImageView = binding.image
        itemText = binding.text
        priceText = binding.price
    }


    /**
     * Responsible for providing the correct sizes of every element of the
     * [RecentlyViewedView]. Recently Viewed element will take the total horizontal space available
     * divided by the amount of items to show plus a percentage of the next item.
     *
     * @param resources: Resources used to access the item margin, item count and percentage.
    */
    private fun computeItemWidth(resources: Resources, parentWidth: Int): Int {
        val spaceBetweenItems = resources.getDimension(DimenIds.shop_tab_item_separation_margin)
        val itemsToShow = resources.getInteger(DimenResources.recentlyViewedItemsToShow).toFloat()
        val pBy100 = resources.getInteger(DimenResources.recentlyViewedItemPercentage).toFloat()
        // With parentWidth 1080, a margin of 16, 3 items to show and a percentage of 50, the
        // spacing is 48 and the width is (1080 - 48) / 3.5 = 294.86, which truncates to 294.
        return ((parentWidth - computeTotalSpacing(itemsToShow, spaceBetweenItems)) / (itemsToShow + (pBy100 / 100))).toInt()
    }

    private fun computeTotalSpacing(itemsToShow: Float, marginBetweenItems: Float): Float{
        // Adds one margin for each of the itemsToShow - 1 gaps, plus one more margin, so the total
        // equals the margin times itemsToShow.
        return (marginBetweenItems *(itemsToShow - 1)) + resources.getDimension(DimenIds.shop_tab_item_separation_margin)
    }

    private fun setAccessibilityText(accessibilityText: String){
        contentDescription = accessibilityText
    }

    private fun setImageView(imageUrl: String){loadImage(imageUrl, itemImageView)}

    private fun setPrice(pricesOffered: PricesOffered){
        // The call with false sets the visible price text, and the call with true sets the price
        // view's content description.
        priceText.text = priceHelper.recommendationsApplyPriceLogic(priceText.context, pricesOffered, false)
        priceText.contentDescription = priceHelper.recommendationsApplyPriceLogic(priceText.context, pricesOffered, true)
    }

    private fun setTitle(title: String){
        itemText.text = title
    }


    private fun loadImage(categoryImageUrl: String, destImageView: ImageView){
        // fit and centerCrop scale the image to the image view's bounds and crop the overflow, so
        // Picasso waits until the view has been measured before loading.
        PicassoHelper.getPicasso()
                .load(categoryImageUrl)
                .fit()
                .centerCrop()
                .into(destImageView)
    }


    private fun adjustItemSize(resources: Resources, parentWidth: Int) {
        val layoutParams = itemImageView.layoutParams
        val width = computeItemWidth(resources, parentWidth)

        // Width and height get the same value, which keeps the image square.
        layoutParams.width = width
        layoutParams.height = width

        itemImageView.layoutParams = layoutParams
    }

    private fun bindClickListener(item: RecentlyViewedModuleItem, onClick: (RecentlyViewedModuleItem) -> Unit) {
        // Setting a new listener replaces any earlier one, so a rebound tile only reports its
        // latest item.
        setOnClickListener { onItemClick(onClick, item, it) }
    }

    private fun onItemClick(onClick: (RecentlyViewedModuleItem) -> Unit, item: RecentlyViewedModuleItem, it: View?) {
        return onClick(item)
    }

    fun bind(recentlyViewedModuleItem: RecentlyViewedModuleItem, resources: Resources, parentWidth: Int, behavior: (RecentlyViewedModuleItem) -> Unit){
        // The title and the tile's content description both come from getAccessibilityText.
        setTitle(recentlyViewedModuleItem.getAccessibilityText())
        setPrice(recentlyViewedModuleItem.getPricesOffered())
        setImageView(recentlyViewedModuleItem.getImageId())
        adjustItemSize(resources, parentWidth)
        setAccessibilityText(recentlyViewedModuleItem.getAccessibilityText())
        bindClickListener(recentlyViewedModuleItem, behavior)
        // Runs on every bind, after all views are set, so rebinding a recycled tile triggers it
        // again.
        recentlyViewedModuleItem.viewRecommenderCallback()
    }
}
