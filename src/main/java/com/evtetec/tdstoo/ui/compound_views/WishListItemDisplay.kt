/*
 * Binds one wish list product to a set of views that each implementer supplies, using default
 * methods. setUpWishListItem stores the context and product first, then loads the image, name,
 * price and accessibility text; every later step reads those two stored properties, so it must run
 * before updateContainerVisibility or any click. The click setters forward the stored product to
 * an ItemClickListener, and hideInteractiveViews removes those interactions again. The price text
 * is built in two places, once for the label and once for the content description.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.show
import app.resources.DrawableResources
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.utils.PicassoHelper
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.evtetec.tdstoo.utils.accessibility.ContentDescriptionBuilder
import com.evtetec.tdstoo.utils.prices.ProductPriceHelper

interface WishListItemDisplay {
    /**
     * Mutable so setUpWishListItem can overwrite them each time the view is bound to a new
     * product.
     */
    var mContext: Context
    var wishListProductItem: IWishListProduct

    val mainWishListItemContainer: ConstraintLayout

    val imgWishListHeart: ImageView
    val btnWishListCTA: Button
    val textViewWishListEditOptions: TextView
    val textViewWishListQuantity: TextView
    val textViewWishListVariants: TextView
    val textViewWishListGiftOptions: TextView
    val imgWishListProduct: ImageView
    val textViewWishListName: TextView
    val textViewWishListPrice: TextView

    /**
     * The heart uses makeInvisible while the other controls use hide, and the image and name lose
     * their click handlers.
     */
    fun hideInteractiveViews() {
        imgWishListHeart.makeInvisible()
        btnWishListCTA.hide()
        textViewWishListEditOptions.hide()
        textViewWishListQuantity.hide()
        textViewWishListVariants.hide()
        textViewWishListGiftOptions.hide()

        // An empty lambda replaces any earlier listener, so taps on the image do nothing but the
        // view still takes the click.
        imgWishListProduct.setOnClickListener { }

        textViewWishListName.setOnClickListener { }
    }

    /**
     * The lambda reads the product only when the tap happens, so a view rebound to another product
     * reports the newer one.
     */
    fun setOnImageClickListener(onProductItemViewClickListener: ItemClickListener) {
        imgWishListProduct.setOnClickListener { view ->
            onImageClick(
                onProductItemViewClickListener,
                this,
                view
            )
        }
    }

    /**
     * The view argument is the display itself, so the product is read at click time; v is unused.
     */
    private fun onImageClick(listener: ItemClickListener, view: WishListItemDisplay, v: View) {
        listener.onImageClicked(view.wishListProductItem)
    }

    fun setOnNameClickListener(onProductItemViewClickListener: ItemClickListener) {
        textViewWishListName.setOnClickListener { view ->
            onNameClick(
                onProductItemViewClickListener,
                this,
                view
            )
        }
    }

    private fun onNameClick(listener: ItemClickListener, view: WishListItemDisplay, v: View) {
        listener.onNameClicked(view.wishListProductItem)
    }

    /**
     * Context and product must be assigned before the other steps, because each of them reads
     * mContext or wishListProductItem.
     */
    fun setUpWishListItem(context: Context, wishListProductItem: IWishListProduct) {
        assignContext(context)
        assignProduct(wishListProductItem)
        loadProductImage()
        bindName()
        bindPrice()
        bindAccessibility()
    }

    private fun assignContext(context: Context) {
        mContext = context
    }

    private fun assignProduct(product: IWishListProduct) {
        wishListProductItem = product
    }

    /**
     * Shows the gray placeholder until the image loads, then scales it to fit inside the view
     * without cropping.
     */
    private fun loadProductImage() {
        val imageUrl = wishListProductItem.getImageUrl()
        PicassoHelper.getPicasso()
            .load(imageUrl)
            .placeholder(DrawableResources.image_gray_placeholder)
            .fit()
            .centerInside()
            .into(imgWishListProduct)
    }

    private fun bindName() {
        textViewWishListName.text = wishListProductItem.getName()
    }

    /**
     * Creates a new ProductPriceHelper in list mode on every call; it is called both by bindPrice
     * and by applyContentDescriptions.
     */
    private fun getPriceText(): CharSequence{
        return ProductPriceHelper(ProductPriceHelper.LIST).wishListApplyPriceLogic(mContext,
            wishListProductItem.getPricesOffered())
    }

    private fun bindPrice() {
        textViewWishListPrice.text = getPriceText()
    }

    /**
     * setUpWishListItem does not call this, so callers must invoke it after binding;
     * mobile-excluded products hide the whole container.
     */
    fun updateContainerVisibility() {
        val container = mainWishListItemContainer
        if(wishListProductItem.isMobileExcluded()) container.hide() else container.show()
    }

    private fun bindAccessibility() {
        applyContentDescriptions()
        addEditOptionsAccessibility()
    }

    private fun addEditOptionsAccessibility() {
        AccessibilityUtils.addButtonSuffix(textViewWishListEditOptions, StringResources.wishlist_product_edit_options)
    }

    /**
     * The description is the name followed by the price, joined by the builder's separator, and it
     * goes on the container together with a go-to-detail click action.
     */
    private fun applyContentDescriptions() {
        val contentDescriptionBuilder = ContentDescriptionBuilder(mContext)
        contentDescriptionBuilder.append(wishListProductItem.getName())
            .appendWithSeparator(getPriceText().toString())
        AccessibilityUtils.addActionClick(mainWishListItemContainer, mContext.getString(StringResources.action_go_to_product_detail))
        AccessibilityUtils.addLinkSuffix(mainWishListItemContainer, contentDescriptionBuilder.toString())
    }

    interface ItemClickListener {
        fun onImageClicked(product: IWishListProduct)
        fun onNameClicked(product: IWishListProduct)
    }
}
