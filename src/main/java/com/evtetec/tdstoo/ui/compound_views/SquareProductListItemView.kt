/*
 * A square grid cell that fills one product tile from a ProductItemDetails and reports taps on the
 * tile and the wish-list icon to a ProductItemActions receiver. bind stores both objects, then
 * runs each update step in turn, and every step reads the stored details. Each optional view is
 * shown or hidden on every bind, so a reused cell does not keep the previous product's badge,
 * price, offer or message. Accessibility setup runs last because the wish-list action label
 * depends on the checked state set just before it.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.tdstoo.ui.models.productlistpage.ProductItemDetails
import com.evtetec.tdstoo.utils.PicassoHelper
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.evtetec.tdstoo.utils.accessibility.ContentDescriptionBuilder
import app.ui.binding.SquareProductListItemBinding
import app.extensions.hide
import app.extensions.show
import productlist2.ProductActionCallback
import app.resources.AnimationResources
import app.resources.DimenIds
import app.resources.DimenResources as IntegerResources
import app.resources.StringResources
import urls.resolveImageUrl

/**
 * Built from XML through the two-argument constructor; its content comes only from bind, not from
 * attributes.
 */
class SquareProductListItemView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Callbacks for clicking on an item in the list
     */
    interface ProductItemActions {
        fun toggleWishList(productItemDetails: ProductItemDetails?, removeFromWishListError: ProductActionCallback?)
        fun onProductImageClick(productItemDetails: ProductItemDetails, view: View)
    }

    /**
     * Both lateinit fields are set only in bind, so a click or update before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var productDetails: ProductItemDetails
    private lateinit var productItem: ProductItemActions

    /**
     * Inflates the layout and attaches it to this view at construction, so child views exist
     * before any bind.
     */
    private val binding =
        SquareProductListItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once at construction, before any bind can recolour the text, so it keeps the layout's
     * own colour list to restore when no colour is given.
     */
    private val defaultInfoMessageTextColors = binding.informationMessage.textColors

    fun bind(
        productDetails: ProductItemDetails,
        productItem: ProductItemActions,
        parentWidth: Int
    ) {
        // bind item properties
        this.productDetails = productDetails
        this.productItem = productItem

        // Sizes the image from the width passed in, not from this view's measured width, so it
        // works before layout.
        loadProductImage(parentWidth)
        updateBadge()
        updateProductName()
        updatePrice()
        updateOfferTag()
        updateInfoMessage()
        setProductClickListener()
        updateWishListState()
        setWishListClickListener(productDetails)
        setupAccessibility()
    }

    private fun loadProductImage(parentWidth: Int) {
        // One column's width minus a margin on both sides, truncated to Int. For example, a
        // parentWidth of 1080 with a span count of 2 and a 16px margin gives 540 - 32 = 508px.
        val imageSize =
            (parentWidth / resources.getInteger(IntegerResources.product_list_grid_span_count) -
                    resources.getDimension(DimenIds.product_list_horizontal_margin) * 2).toInt()

        // A name unique to each product id, so the icon handed to onProductImageClick can be
        // matched for a shared-element transition.
        binding.productItemIcon.transitionName = "transition_tag_${productDetails.id}"
        // A null or empty URL falls through to the run block.
        productDetails.productImageUrl?.takeIf{it.isNotEmpty()}?.let {
            PicassoHelper.getPicasso()
                .load(resolveImageUrl(productDetails.productImageUrl!!))
                .resize(imageSize, imageSize)
                .centerInside()
                .into(binding.productItemIcon)
        } ?: run {
            // Cancels any pending load into this view so an earlier product's image cannot arrive
            // after the icon is cleared.
            PicassoHelper.getPicasso().cancelRequest(binding.productItemIcon)
            binding.productItemIcon.setImageDrawable(null)
        }
    }

    private fun updateBadge() {
        // badge name / icon
        val badgeInfo = binding.badgeInfo
        val badgeName = productDetails.badgeDescription
        // The literal "No badge" hides the badge even though the string is non-empty; an empty
        // description hides it too.
        when {
            // Special condition we do not want a badge to be display
            "No badge" == badgeName -> badgeInfo.hide()
            badgeName.isNotEmpty() -> {
                badgeInfo.show()
                badgeInfo.setText(badgeName)
                badgeInfo.setImage(productDetails.badgeIconUrl)
            }
            else -> badgeInfo.hide()
        }
    }

    private fun updateProductName() {
        // product name
        binding.productItemName.text = productDetails.productName
    }

    private fun updatePrice() {
        // price
        val price = binding.priceText
        // A null or empty price hides the price view rather than showing blank text.
        val priceText = productDetails.getPrice(price.context)
        if (!priceText.isNullOrEmpty()) {
            price.show()
            price.text = priceText
        } else {
            price.hide()
        }
    }

    private fun updateOfferTag() {
        // offer
        val offerText = binding.offerTagInfo
        val offerTag = productDetails.offerTagDescription
        if (offerTag.isNotEmpty()) {
            offerText.show()
            offerText.setText(offerTag)
        } else {
            offerText.hide()
        }
    }

    private fun updateInfoMessage() {
        // generic info message shown below the price
        val infoMessage = binding.informationMessage
        val infoMessageText = productDetails.informationMessage
        if (infoMessageText.isNotEmpty()) {
            infoMessage.show()
            infoMessage.text = infoMessageText
            // The colour is set only when a message is shown; a hidden message keeps whatever
            // colour it last had.
            updateInfoMessageColor()
        } else {
            infoMessage.hide()
        }
    }

    private fun updateInfoMessageColor() {
        // information message color
        val infoMessageTextColor = productDetails.infoMessageTextColor
        // -1 means no colour is given, so the text uses its default colour.
        if (infoMessageTextColor != -1) {
            binding.informationMessage.setTextColor(infoMessageTextColor)
        } else {
            binding.informationMessage.setTextColor(defaultInfoMessageTextColors)
        }
    }

    private fun setProductClickListener() {
        // product image click
        val clickListener = OnClickListener {
            // Passes the icon view itself, which carries the transition name set in
            // loadProductImage.
            productItem.onProductImageClick(productDetails, binding.productItemIcon)
        }
        binding.itemLayout.setOnClickListener(clickListener)
    }

    private fun updateWishListState() {
        val wishListIcon = binding.wishListIcon
        // Products with this flag never show the icon and are forced unchecked, so a reused cell
        // cannot carry a checked state over.
        if (productDetails.isModZazzleProduct) {
            wishListIcon.hide()
            wishListIcon.isChecked = false
        } else {
            wishListIcon.show()
            wishListIcon.isChecked = productDetails.isInWishList
        }
    }

    @Suppress("MagicNumber")
    private fun setWishListClickListener(product: ProductItemDetails) {
        // The product is captured when bind runs, so each click acts on the item this cell was
        // last bound to.
        val clickListener = OnClickListener {
            // animate the icon
            animateWishListIcon()

            // The callback lets the receiver set the icon back to unchecked, for example after a
            // failed removal.
            productItem.toggleWishList(
                product,
                object : ProductActionCallback {
                    override fun resetWishListCheckbox() {
                        binding.wishListIcon.isChecked = false
                    }
                })
        }
        binding.wishListIcon.setOnClickListener(clickListener)
    }

    private fun animateWishListIcon() {
        // A checked icon at click time plays the disappear animation, and an unchecked one plays
        // the appear animation.
        val animation: Animation = if (binding.wishListIcon.isChecked) {
            AnimationUtils.loadAnimation(
                context,
                AnimationResources.alpha_transition_disappear
            )
        } else {
            AnimationUtils.loadAnimation(
                context,
                AnimationResources.alpha_transition_appear
            )
        }
        binding.wishListIcon.startAnimation(animation)
    }

    //****************************************************************************************************************
    //region Accessibility
    //****************************************************************************************************************

    private fun getContentDescriptionProduct(): String =
        ContentDescriptionBuilder(context).apply {
            // Reads name, badge, spoken price, info message and offer in that order; the badge
            // text is appended even when it is "No badge".
            append(productDetails.productName)
                .appendWithSeparator(productDetails.badgeDescription)
                .appendWithSeparator("${productDetails.getPrice(context, true)}")
                .appendWithSeparator(productDetails.informationMessage)
                .appendWithSeparator(productDetails.offerTagDescription)
        }.toString()

    private fun setupAccessibility() {
        applyAccessibilityLink()
        setupWishListAccessibility()
    }

    private fun applyAccessibilityLink() {
        val clickView = binding.itemLayout
        // Makes the whole tile one focus stop, so a screen reader reads the combined description
        // instead of each child.
        clickView.isFocusable = true
        val contentDescription = getContentDescriptionProduct()
        AccessibilityUtils.addLinkSuffix(clickView, contentDescription)
    }

    private fun setupWishListAccessibility() {
        val wishListIcon = binding.wishListIcon
        AccessibilityUtils.setViewContentDescription(
            wishListIcon,
            wishListIcon.context.getString(StringResources.accessibility_move_to_wish_list)
        )
        // The label comes from the checked state set by updateWishListState during this bind, so
        // it reads "remove" for saved items and "add" otherwise.
        val wishListAction = if (wishListIcon.isChecked) {
            wishListIcon.context.getString(StringResources.wish_list_remove)
        } else {
            wishListIcon.context.getString(StringResources.wish_list_add)
        }
        AccessibilityUtils.addActionClick(wishListIcon, wishListAction)
    }

    //endregion Accessibility
}
