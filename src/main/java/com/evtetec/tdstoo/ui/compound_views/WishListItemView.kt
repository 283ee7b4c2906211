/*
 * A ConstraintLayout that inflates the wish list item layout and exposes its views through the
 * WishListItemDisplay properties. Its three-argument setUpWishListItem runs the shared interface
 * binding and then takes one of two paths depending on isMobileExcluded. Excluded products lose
 * their interactive controls and keep only the heart and the badge. Purchasable products get the
 * call to action, edit options, quantity, variants, gift options, the badge and all five click
 * listeners. WishListItemViewListener extends ItemClickListener, so a single object receives the
 * image, name, edit, add-to-bag and heart callbacks.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.hide
import app.extensions.show
import app.resources.StringResources
import app.ui.binding.WishlistItemBinding
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IWishListProduct
import com.evtetec.tdstoo.utils.StringUtil

class WishListItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), WishListItemDisplay {

    /**
     * Assigned in init and then only read there to copy its views into the lateinit properties.
     */
    private var binding: WishlistItemBinding? = null

    /**
     * Filled in init from the binding, so they are ready as soon as construction finishes.
     */
    override lateinit var imgWishListHeart: ImageView
    override lateinit var btnWishListCTA: Button
    override lateinit var textViewWishListEditOptions: TextView
    override lateinit var textViewWishListQuantity: TextView
    override lateinit var textViewWishListVariants: TextView
    override lateinit var textViewWishListGiftOptions: TextView
    override lateinit var imgWishListProduct: ImageView
    override lateinit var textViewWishListName: TextView
    override lateinit var textViewWishListPrice: TextView
    override lateinit var mainWishListItemContainer: ConstraintLayout
    lateinit var productBadgeItemView: BadgeProductItemView
    /**
     * Left unset until setUpWishListItem runs; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var wishListProductItem: IWishListProduct
    override lateinit var mContext: Context

    init {
        binding = WishlistItemBinding.inflate(LayoutInflater.from(context), this)
        binding?.let {
            imgWishListHeart = it.imgWishlistHeart
            btnWishListCTA = it.btnWishlistCta
            textViewWishListEditOptions = it.textViewWishlistEditoptions
            textViewWishListQuantity = it.textViewWishlistQuantity
            textViewWishListVariants = it.textViewWishlistVariants
            textViewWishListGiftOptions = it.textViewWishlistGiftoptions
            imgWishListProduct = it.imgWishlistProduct
            textViewWishListName = it.textviewWishlistName
            textViewWishListPrice = it.textviewWishlistPrice
            mainWishListItemContainer = it.mainWishlistItemContainer
            productBadgeItemView = it.badgeProductItem
        }
    }

    fun setUpWishListItem(context: Context, wishListProductItem: IWishListProduct, wishListItemViewListener: WishListItemViewListener) {
        // Calls the interface default, which assigns the context and product that both branches
        // below read.
        super.setUpWishListItem(context, wishListProductItem)

        if(!wishListProductItem.isMobileExcluded()){
            setUpPurchasableItem(wishListProductItem, wishListItemViewListener)
        }
        else {
            setUpExcludedItem(wishListProductItem, wishListItemViewListener)
        }
    }

    private fun setUpExcludedItem(
        wishListProductItem: IWishListProduct,
        wishListItemViewListener: WishListItemViewListener
    ) {
        // Removes the controls first, then setOnHeartClickListener shows the heart again, so
        // excluded items still keep a working heart.
        hideInteractiveViews()

        setOnHeartClickListener(wishListItemViewListener)
        setBadgeInfo(wishListProductItem)
    }

    private fun setUpPurchasableItem(
        wishListProductItem: IWishListProduct,
        wishListItemViewListener: WishListItemViewListener
    ) {
        bindCallToAction()
        setProductEditOptions(wishListProductItem)
        updateQuantityVisibility()
        bindVariantDetails()
        bindGiftOptions()
        setViewsClickListener(wishListItemViewListener)
        setBadgeInfo(wishListProductItem)
    }

    private fun getQuantityText(): String {
        // The quantity is passed as a String argument into the formatted wishlist_product_quantity
        // resource.
        return mContext!!.getString(StringResources.wishlist_product_quantity, wishListProductItem.getProductQuantity().toString())
    }

    /**
     * True only for a variant or master item that cannot be personalized, and only such items get
     * the edit options link.
     */
    private fun isVariantNonPersonalizable(wishListProductItem: IWishListProduct) =
        wishListProductItem.isVariantOrMasterItem() && !wishListProductItem.isPersonalizable()

    private fun setBadgeInfo(wishListProductItem: IWishListProduct) {
        val productBadges = wishListProductItem.getProductBadges()
        // On a null list this evaluates to the text "null", but that value is used only in the
        // non-empty branch.
        val textToDisplay = productBadges?.firstOrNull()?.badgeText.toString()

        // Hides the badge for a null or empty list; otherwise only the first badge's text and icon
        // are shown.
        if (productBadges == null || productBadges.isEmpty()) {
            productBadgeItemView.hide()
        } else {
            productBadgeItemView.show()
            productBadgeItemView.setText(textToDisplay)

            val imageSource = productBadges.first().getBadgeIconUrl()
            productBadgeItemView.setImage(imageSource)
        }
    }

    private fun onAddToBagClick(listener: WishListItemViewListener, view: WishListItemView, v: View) {
        listener.onAddToBagClicked(view.wishListProductItem)
    }

    private fun onEditOptionsClick(listener: WishListItemViewListener, view: WishListItemView, v: View) {
        listener.onEditOptionsClicked(view.wishListProductItem)
    }

    /**
     * Each of these handlers reads the product from the view when the tap happens rather than when
     * the listener is set.
     */
    private fun onHeartClick(listener: WishListItemViewListener, view: WishListItemView, view2: View) {
        listener.onHeartClicked(view.wishListProductItem)
    }

    private fun setOnAddToBagClickListener(onProductItemViewClickListener: WishListItemViewListener) {
        btnWishListCTA.setOnClickListener { view ->
            onAddToBagClick(
                onProductItemViewClickListener,
                this,
                view
            )
        }
    }

    private fun setOnEditOptionsClickListener(onProductItemViewClickListener: WishListItemViewListener) {
        textViewWishListEditOptions.setOnClickListener { view ->
            onEditOptionsClick(
                onProductItemViewClickListener,
                this,
                view
            )
        }
    }

    private fun setOnHeartClickListener(onProductItemViewClickListener: WishListItemViewListener) {
        // Shown here because hideInteractiveViews may have made the heart invisible on an excluded
        // item.
        imgWishListHeart.show()
        imgWishListHeart.setOnClickListener { view ->
            onHeartClick(
                onProductItemViewClickListener,
                this,
                view
            )
        }
    }

    private fun setProductEditOptions(wishListProductItem: IWishListProduct) {
        if (isVariantNonPersonalizable(wishListProductItem)) {
            bindEditOptionsText()
        } else {
            hideEditOptions()
        }
    }

    /**
     * The edit options listener is attached even when the edit link is hidden; the image and name
     * setters come from WishListItemDisplay.
     */
    private fun setViewsClickListener(wishListItemViewListener: WishListItemViewListener) {
        setOnHeartClickListener(wishListItemViewListener)
        setOnImageClickListener(wishListItemViewListener)
        setOnNameClickListener(wishListItemViewListener)
        setOnAddToBagClickListener(wishListItemViewListener)
        setOnEditOptionsClickListener(wishListItemViewListener)
    }

    private fun updateQuantityVisibility() {
        val isProductQuantityAboveOne = wishListProductItem.getProductQuantity() > 1
        // Resets to GONE first so a rebound view does not keep an old quantity; for example,
        // quantity 1 stays hidden and 3 is shown.
        textViewWishListQuantity.visibility = GONE
        if(isProductQuantityAboveOne) bindQuantity()
    }

    private fun bindQuantity() {
        textViewWishListQuantity.visibility = VISIBLE
        textViewWishListQuantity.text = getQuantityText()
    }

    private fun bindVariantDetails() {
        val variantDetails = wishListProductItem.getVariantDetails()

        textViewWishListVariants.text = variantDetails

        // An empty variant string hides the label, and any non-empty string shows it.
        val length = variantDetails.length
        textViewWishListVariants.visibility = if(length == 0) GONE else VISIBLE
    }

    private fun hideEditOptions() {
        textViewWishListEditOptions.hide()
    }

    private fun bindEditOptionsText() {
        textViewWishListEditOptions.show()
        // The label is underlined through a spannable rather than through the layout.
        val edit_options = mContext.getString(StringResources.wishlist_product_edit_options)
        textViewWishListEditOptions.text =
            StringUtil.getUnderlineSpannable(edit_options)
    }

    private fun bindCallToAction() {
        val iwishListCTA = wishListProductItem.getCTA()

        // getCTA supplies a string resource id, which is resolved through the button's own
        // context; the enabled state also comes from the CTA.
        btnWishListCTA.text        = btnWishListCTA.context.getString(iwishListCTA.text)
        btnWishListCTA.isEnabled   = iwishListCTA.isEnabled()
        btnWishListCTA.show()
    }

    private fun bindGiftOptions() {
        // Shows the gift options label only for gift-wrappable products and removes it from layout
        // otherwise.
        textViewWishListGiftOptions.visibility = if (wishListProductItem.isGiftWrappable()) VISIBLE else GONE
    }

    /**
     * Extends ItemClickListener so the same object can be passed to the inherited image and name
     * setters.
     */
    interface WishListItemViewListener: WishListItemDisplay.ItemClickListener {
        fun onEditOptionsClicked(product: IWishListProduct)
        fun onAddToBagClicked(product: IWishListProduct)
        fun onHeartClicked(product: IWishListProduct)
    }
}
