/*
 * Binds one purchase-with-purchase product into an item card and sizes that card. setupView writes
 * the title, product information and content description. It then loads the image, preferring a
 * URL built from imageId and falling back to imageUrl. Finally it sets the add-to-bag button:
 * orderable products get a click callback and a fully opaque enabled button, while others get a
 * disabled button at 30% alpha. setLayoutWidth is separate and sets the container width from the
 * parent width and resource values.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.extensions.disable
import app.extensions.enable
import app.resources.DimenIds
import app.resources.DimenResources as IntegerResources
import app.ui.binding.PurchaseWithPurchaseItemBinding
import app.ui.interaction.ProductImageUrl
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.tdstoo.ui.models.pwp.PurchaseWithPurchaseProduct
import com.evtetec.tdstoo.utils.PicassoHelper

class SyviDexItemView @JvmOverloads constructor(context: Context,
                                                             attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    /**
     * A public var, so callers can reach the inflated views directly.
     */
    var binding: PurchaseWithPurchaseItemBinding = PurchaseWithPurchaseItemBinding.inflate(LayoutInflater.from(context), this)

    private fun disableAddToBagButton() {
        with(binding.addToBagButton) {
            this.disable()
        }
        // Alpha dims the button so a disabled state is visible; enableAddToBagButton restores it
        // to 1.0.
        binding.addToBagButton.alpha = 0.3f
    }

    private fun enableAddToBagButton() {
        with(binding.addToBagButton) {
            this.enable()
        }
        binding.addToBagButton.alpha = 1.0f
    }

    private fun resolveProductImageUrl(purchaseWithPurchaseProduct: PurchaseWithPurchaseProduct): String {
        // An empty imageId falls back to imageUrl, which may itself be blank.
        return if (purchaseWithPurchaseProduct.imageId.isNotEmpty()) {
            ProductImageUrl(purchaseWithPurchaseProduct.imageId).getPngAlphaUrl()
        } else {
            purchaseWithPurchaseProduct.imageUrl
        }
    }

    private fun setAddToBagImage(isOrderable: Boolean) {
        if (!isOrderable) {
            disableAddToBagButton()
        } else {
            enableAddToBagButton()
        }
    }

    private fun setProductImageView(purchaseWithPurchaseProduct: PurchaseWithPurchaseProduct) {
        val productImageUrl = resolveProductImageUrl(purchaseWithPurchaseProduct)
        // A blank URL becomes null, because Picasso rejects an empty path string but accepts null.
        PicassoHelper.getPicasso().load(productImageUrl.ifBlank { null }).also { it.fit().centerInside().into(binding.productImage) }
    }

    // Calculates the width of each item from the parent width, the item margins, the number of items to show
    // and the recommendations item percentage/100.
    private fun calculateItemWidth(resources: Resources, measuredWidth: Int): Int {
        val marginBetweenItems = resources.getDimension(DimenIds.shop_tab_item_separation_margin)
        val amountOfItemsToShow = resources.getInteger(IntegerResources.syviDexItemsToShow).toFloat()
        val recommendationItemPercentage = resources.getInteger(IntegerResources.recommendationsItemPercentage).toFloat()

        // For example, with a width of 1000, a margin of 16, 2 items and 50 percent: total margin
        // = (2-1)*16 + 16 = 32, so width = (1000-32)/(2+0.5) = 387.2, truncated to 387.
        return ((measuredWidth - calculateTotalMargin(amountOfItemsToShow, marginBetweenItems)) /
                (amountOfItemsToShow + (recommendationItemPercentage / 100))).toInt()
    }

    private fun calculateTotalMargin(itemsToShow: Float, marginBetweenItems: Float): Float {

        // Counts one margin between each pair of items, plus one more margin. The extra margin is
        // read from the view's own resources, not the passed value.
        return (itemsToShow - 1) * (marginBetweenItems) + resources.getDimension(DimenIds.shop_tab_item_separation_margin)
    }

    fun setupView(purchaseWithPurchaseProduct: PurchaseWithPurchaseProduct,
                  onAddPurchaseWithPurchaseToBag: () -> (kotlin.Unit),
                  ) {
        binding.productName.text = purchaseWithPurchaseProduct.title
        binding.productInformation.text = purchaseWithPurchaseProduct.productInformation
        binding.itemContainer.contentDescription =
            purchaseWithPurchaseProduct.title + " " + purchaseWithPurchaseProduct.productInformation

        setProductImageView(purchaseWithPurchaseProduct)
        bindAddToBagClick(purchaseWithPurchaseProduct, onAddPurchaseWithPurchaseToBag)
        setAddToBagImage(purchaseWithPurchaseProduct.isOrderable)
    }

    private fun bindAddToBagClick(purchaseWithPurchaseProduct: PurchaseWithPurchaseProduct, onAddPurchaseWithPurchaseToBag: () -> (kotlin.Unit)) {

        // Non-orderable products get no listener here; setAddToBagImage then disables their
        // button.
        if (purchaseWithPurchaseProduct.isOrderable) {
            binding.addToBagButton.setOnClickListener {
                invokeAddToBagCallback(onAddPurchaseWithPurchaseToBag, it)
            }
        }
    }

    private fun invokeAddToBagCallback(onAddPurchaseWithPurchaseToBag: () -> Unit, view: View) {
        onAddPurchaseWithPurchaseToBag.invoke()
    }

    fun setLayoutWidth(context: Context, parentWidth: Int) {

        // The mutated params are reassigned, so the container picks up the computed width.
        binding.itemContainer.layoutParams = binding.itemContainer.layoutParams.apply {
            width = calculateItemWidth(context.resources, parentWidth)
        }
        binding.itemContainer.requestLayout()
    }
}
