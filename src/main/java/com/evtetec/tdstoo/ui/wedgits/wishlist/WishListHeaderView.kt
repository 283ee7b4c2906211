/*
 * Renders the wish list header: the user's wish list name, an item count and an optional header
 * image. bindHeader drives everything, picking the tablet or phone image id, then either showing
 * the image with a white name and hidden top margin view, or hiding it with the margin view shown
 * and a black name. Name colors change on tablets alone.
 */
package com.evtetec.tdstoo.ui.wedgits.wishlist

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.tdstoo.network.models.viewtypes.wishlist.WishListHeaderViewType
import com.evtetec.tdstoo.utils.PicassoHelper
import app.extensions.hide
import app.extensions.show
import app.ui.interaction.DeviceUtils2
import app.ui.interaction.ProductImageUrl
import app.resources.ColorResources
import app.resources.StringRes as PluralResources
import app.resources.StringResources
import app.ui.binding.WishListHeaderBinding

class WishListHeaderView(
    context: Context,
) : ConstraintLayout(context) {
    private var binding: WishListHeaderBinding? = WishListHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private fun hideOverlay() {
        binding?.topMarginView?.hide()
    }

    private fun resetHeaderImage() {
        binding?.wishListHeaderImage?.hide()
        binding?.topMarginView?.show()
        setWishListUserNameColor(context.getColor(ColorResources.textBlack))
    }

    private fun updateHeaderImage(headerViewType: WishListHeaderViewType) {
        // The image id checked is the one that is loaded for this device.
        val imageId =
            if (DeviceUtils2.isTablet()) {
                headerViewType.headerTabletImageScene7Id
            } else {
                headerViewType.headerImageScene7Id
            }
        // An empty id for this device means no image, so the header falls back to its plain
        // layout.
        if (imageId.isEmpty()) {
            resetHeaderImage()
        } else {
            showHeaderImage(headerViewType)
        }
    }

    private fun setImageView(headerViewType: WishListHeaderViewType) {
        val productImageUrl =
            ProductImageUrl(
                if (DeviceUtils2.isTablet()) {
                    headerViewType.headerTabletImageScene7Id
                } else {
                    headerViewType.headerImageScene7Id
                },
            )

        binding?.wishListHeaderImage?.let {
            loadCategoryImage(productImageUrl.transparentImageUrl, it)
        }
    }

    private fun setProductsQuantity(numberOfItems: Int) {
        // Zero or negative counts hide the label; positive ones show it again through
        // setQuantityText.
        if (numberOfItems <= 0) {
            binding?.userNumberOfProducts?.hide()
        } else {
            setQuantityText(numberOfItems)
        }
    }

    private fun setWishListUserNameColor(color: Int) {
        // Phones keep the name color from the layout.
        if (DeviceUtils2.isTablet()) {
            binding?.wishListUserName?.setTextColor(color)
        }
    }

    private fun loadCategoryImage(
        categoryImageUrl: String,
        destImageView: ImageView,
    ) {
        PicassoHelper
            .getPicasso()
            .load(categoryImageUrl)
            .fit()
            .centerCrop()
            .into(destImageView)
    }

    private fun setQuantityText(numberOfItems: Int) {
        binding?.userNumberOfProducts?.show()
        binding?.userNumberOfProducts?.text =
            context.resources.getQuantityString(
                PluralResources.user_number_of_products_text,
                numberOfItems,
                numberOfItems,
            )
    }

    /**
     * The overlay is hidden when an image is shown, and shown again when the image is reset.
     */
    private fun showHeaderImage(headerViewType: WishListHeaderViewType) {
        binding?.wishListHeaderImage?.show()
        setImageView(headerViewType)
        setWishListUserNameColor(context.getColor(ColorResources.white_primary))
        hideOverlay()
    }

    fun bindHeader(headerViewType: WishListHeaderViewType) {
        binding?.wishListUserName?.text = context.getString(StringResources.user_wish_list_name, headerViewType.name)
        setProductsQuantity(headerViewType.numberOfItems)
        updateHeaderImage(headerViewType)
    }
}
