/*
 * Shows one product's name, image and an editable quantity with plus and minus buttons, capped by
 * the config's maximum. bindConfig fills the row and, for available products, wires the buttons;
 * unavailable products get their quantity controls hidden instead. Each quantity change goes
 * through updateDecreaseControls, which switches the minus button between a minus icon, an enabled
 * trash icon and a disabled trash icon. At zero it also tells the stored StateView to show content
 * or empty. The listener must be assigned before the first updateDecreaseControls call, because
 * the zero case uses it.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.editProduct

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.extensions.disable
import app.extensions.enable
import app.extensions.hide
import app.extensions.loadImage
import app.extensions.makeInvisible
import app.extensions.show
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.binding.ProductQuantityBinding
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import pl.ProductQuantityConfig
import shop.product.view.StateView

class ProductQuantityView(context: Context) : ConstraintLayout(context) {

    val binding = ProductQuantityBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * bindConfig never resets this, so a value the caller sets before binding decides the first
     * button state; the buttons only move it within 0..maxQuantity.
     */
    var quantity = 0
    /**
     * Assigned only for available products, which is the only branch that can reach quantity 0
     * handling.
     */
    private lateinit var removeProductListener: StateView

    fun bindConfig(productQuantityConfig: ProductQuantityConfig) {
        binding.productName.text = productQuantityConfig.name
        loadProductImage(productQuantityConfig.imageUrl)
        setDividerVisibility(productQuantityConfig.showDivider)

        if (!productQuantityConfig.isUnavailable) {
            removeProductListener = productQuantityConfig.removeListener
            // Passing true means a quantity of 0 shows the disabled trash button and calls
            // showContent, and a quantity of 1 shows the enabled trash button.
            updateDecreaseControls(true)
            updateQuantityText()
            setLimitTextVisibility(productQuantityConfig)
            binding.increaseQuantityButton.setOnClickListener {
                onIncreaseClicked(productQuantityConfig, it)
            }
            binding.decreaseQuantityButton.setOnClickListener { onDecreaseClicked(it) }
        } else {
            hideQuantityControls()
        }
    }

    private fun onIncreaseClicked(productQuantityConfig: ProductQuantityConfig, view: View) {
        increaseQuantity(productQuantityConfig.maxQuantity)
    }

    private fun onDecreaseClicked(view: View) {
        decreaseQuantity()
    }

    private fun loadProductImage(imageUrl: String) {
        if (imageUrl.isNotEmpty()) {
            binding.productImage.loadImage(imageUrl)
        }
    }

    private fun updateGarbageBinIcon(showGarbageBin: Boolean) {
        if (showGarbageBin) showTrashButton() else showDecreaseButton()
    }

    private fun updateQuantityText() {
        binding.quantityCount.text = quantity.toString()
        announceQuantity()
    }

    /**
     * Speaks only the bare number, and only when accessibility is on, so each plus or minus tap is
     * read aloud.
     */
    private fun announceQuantity() {
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            AccessibilityUtils.announceText(
                    context,
                    ProductQuantityView::class.simpleName,
                    quantity.toString())
        }
    }

    private fun showDisabledTrashButton() {
        binding.decreaseQuantityButton.run {
            setImageDrawable(ContextCompat.getDrawable(context,
                DrawableResources.decrease_quantity_trash_button_disabled))
            contentDescription = context.getString(StringResources.remove)
            disable()
        }
    }

    private fun setDividerVisibility(dividerVisible: Boolean) {
        if (dividerVisible) binding.divider.show() else binding.divider.makeInvisible()
    }

    /**
     * The limit message is filled with maxQuantity and shown only when the config reports a limit;
     * otherwise it is hidden.
     */
    private fun setLimitTextVisibility(productQuantityConfig: ProductQuantityConfig) {
        with(binding.limitText) {
            if (productQuantityConfig.hasQuantityLimit()) {
                show()
                text = context.getString(StringResources.quantity_limit_text,
                    productQuantityConfig.maxQuantity)
            } else hide()
        }
    }

    private fun showTrashButton() {
        binding.decreaseQuantityButton.run {
            setImageDrawable(ContextCompat.getDrawable(context,
                DrawableResources.decrease_quantity_trash_button))
            contentDescription = context.getString(StringResources.remove)
            enable()
        }
    }

    /**
     * Leaves the enabled state unchanged; going up from 0, showTrashButton already enabled the
     * button at quantity 1.
     */
    private fun showDecreaseButton() {
        binding.decreaseQuantityButton.run {
            setImageDrawable(ContextCompat.getDrawable(context,
                DrawableResources.decrease_quantity_button))
            contentDescription = context.getString(StringResources.dash_quantity)
        }
    }

    // Swaps the decrease button between its minus and trash states at the lowest quantities
    private fun updateDecreaseControls(showGarbageBin: Boolean) {
        if (quantity == 1) updateGarbageBinIcon(showGarbageBin)
        if (quantity == 0) onQuantityZero(showGarbageBin)
    }

    /**
     * Decrements first and then reacts to the new value: reaching 1 brings back the enabled trash
     * icon, and reaching 0 disables it and calls showContent. At 0 a tap does nothing.
     */
    private fun decreaseQuantity() {
        if (quantity > 0) {
            quantity--
            updateDecreaseControls(true)
            updateQuantityText()
        }
    }

    private fun onQuantityZero(disableGarbageBin: Boolean) {
        if (disableGarbageBin) {
            showDisabledTrashButton()
            removeProductListener.showContent()
        } else {
            showTrashButton()
            removeProductListener.showEmpty()
        }
    }

    /**
     * Used for unavailable products; the name, image and divider stay as bindConfig set them.
     */
    private fun hideQuantityControls() {
        listOf(
                binding.quantityLabel,
                binding.decreaseQuantityButton,
                binding.increaseQuantityButton,
                binding.quantityCount,
                binding.limitText
        ).forEach { it.hide() }
    }

    private fun increaseQuantity(maxLimit: Int) {
        if (quantity < maxLimit) {
            // Checks the state before incrementing. From 0 the trash button becomes enabled and
            // showEmpty is called; from 1 the minus icon replaces the trash. With maxLimit 3, taps
            // go 0→1→2→3, and further taps do nothing.
            updateDecreaseControls(false)
            quantity++
            updateQuantityText()
        }
    }

    /**
     * Moves focus to the name after the delay of 1000 given to AccessibilityUtils, so a screen
     * reader lands on it once the row is shown.
     */
    fun setFocusOnProductName() {
        AccessibilityUtils.sendPostDelayForFocus(binding.productName, 1000)
    }

}
