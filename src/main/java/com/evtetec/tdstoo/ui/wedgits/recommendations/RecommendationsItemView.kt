/*
 * Presents one wish list product as a recommendation tile by implementing WishListItemDisplay.
 * init inflates the wish list item layout and assigns each view property from the binding.
 * setUpWishListItem runs the interface's default setup first, then hideInteractiveViews and
 * updateContainerVisibility, and finally wires the image and name clicks to the given listener.
 * setLayoutWidth is called separately to give the outer container a width derived from the parent
 * width and the number of items to show.
 */
package com.evtetec.tdstoo.ui.wedgits.recommendations

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.DimenIds
import app.resources.DimenResources
import app.ui.binding.WishlistItemBinding
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.ui.compound_views.WishListItemDisplay

class RecommendationsItemView(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs), WishListItemDisplay{

    /**
     * wishListProductItem and mContext are not assigned in this class's init, so reading either
     * one before it is set throws UninitializedPropertyAccessException.
     */
    override lateinit var wishListProductItem: IWishListProduct
    override lateinit var imgWishListHeart: ImageView
    override lateinit var btnWishListCTA: Button
    override lateinit var textViewWishListEditOptions: TextView
    override lateinit var textViewWishListQuantity: TextView
    override lateinit var textViewWishListVariants: TextView
    override lateinit var textViewWishListGiftOptions: TextView
    override lateinit var imgWishListProduct: ImageView
    override lateinit var mContext: Context
    override lateinit var textViewWishListName: TextView
    override lateinit var textViewWishListPrice: TextView
    override lateinit var mainWishListItemContainer: ConstraintLayout

    init {
        // Each of the ten view properties is assigned from the binding here; only
        // wishListProductItem and mContext are left for later.
        val binding = WishlistItemBinding.inflate(LayoutInflater.from(context), this)
        binding.let {
            imgWishListHeart = it.imgWishlistHeart
            btnWishListCTA = it.btnWishlistCta
            textViewWishListEditOptions = it.textViewWishlistEditoptions
            textViewWishListQuantity = it.textViewWishlistQuantity
            textViewWishListVariants= it.textViewWishlistVariants
            textViewWishListGiftOptions= it.textViewWishlistGiftoptions
            imgWishListProduct= it.imgWishlistProduct
            textViewWishListName = it.textviewWishlistName
            textViewWishListPrice= it.textviewWishlistPrice
            mainWishListItemContainer = it.mainWishlistItemContainer
        }
    }

    fun setUpWishListItem(context: Context, wishListProductItem: IWishListProduct, onProductItemViewClickListener: WishListItemDisplay.ItemClickListener) {
        // The qualified super call runs WishListItemDisplay's default setUpWishListItem, which
        // takes no click listener, so the listener is applied only after that setup and the
        // visibility steps.
        super<WishListItemDisplay>.setUpWishListItem(context, wishListProductItem)
        hideInteractiveViews()
        updateContainerVisibility()
        setViewsClickListener(onProductItemViewClickListener)
    }

    /**
     * Responsible for providing the width of every element of the recommendations list.
     * Each element will take the total horizontal space available divided by the amount
     * of items to show plus a percentage of the next item.
     *
     * @param resources: Resources used to access the item margin and percentage.
     */

    private fun computeItemWidth(resources: Resources, parentWidth: Int, itemsToShow: Float): Int {
        val spaceBetweenItems = resources.getDimension(DimenIds.shop_tab_item_separation_margin)
        val percentage = resources.getInteger(DimenResources.recommendationsItemPercentage).toFloat()
        // For example, with parentWidth 720, a margin of 8, itemsToShow 2 and a percentage of 20,
        // the spacing is 16 and the width is (720 - 16) / 2.2 = 320.
        return ((parentWidth - computeTotalSpacing(itemsToShow, spaceBetweenItems)) / (itemsToShow + (percentage / 100))).toInt()
    }

    private fun computeTotalSpacing(itemsToShow: Float, marginBetweenItems: Float): Float{
        // The margin times the itemsToShow - 1 gaps, plus one more margin, totals the margin times
        // itemsToShow.
        return (marginBetweenItems *(itemsToShow - 1)) + resources.getDimension(DimenIds.shop_tab_item_separation_margin)
    }


    private fun setViewsClickListener(onProductItemViewClickListener: WishListItemDisplay.ItemClickListener) {
        setOnImageClickListener(onProductItemViewClickListener)
        setOnNameClickListener(onProductItemViewClickListener)
    }

    fun setLayoutWidth(parentWidth: Int, itemsToShow: Int){
        val layoutParams = mainWishListItemContainer.layoutParams
        // Reads resources through mContext, so mContext must be initialized before this is called.
        val width = computeItemWidth(mContext.resources, parentWidth, itemsToShow.toFloat())
        // Only the width changes; the container's height stays as the layout defines it.
        layoutParams.width = width
        mainWishListItemContainer.layoutParams = layoutParams
        mainWishListItemContainer.requestLayout()
    }

}
