/*
 * Renders one product option row with an optional left icon, a styled title, an optional click
 * action and a right chevron. bindOption treats a config that is a TitledMenuItem as an
 * expiry-date option. Expiry rows and order-history rows lose the chevron. Expiry rows are also
 * made not focusable and get no further accessibility setup. Other rows are marked important for
 * accessibility, and outside order history the title gets a button role through
 * AccessibilityUtils.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.productoptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.hide
import app.extensions.show
import app.resources.StringResources
import app.ui.binding.ProductOptionsBinding
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import menu.TitledMenuItem
import app.options.ProductOptionConfig

class ProductOptionsItemView(
    context: Context,
) : ConstraintLayout(context) {

    val binding: ProductOptionsBinding =
        ProductOptionsBinding.inflate(LayoutInflater.from(context), this)

    fun bindOption(productOptionConfig: ProductOptionConfig, isOrderHistoryProduct: Boolean = false) {
        val isDateExpiryOption = isExpiryOption(productOptionConfig)
        setIcon(productOptionConfig.icon)
        setTitleProperties(productOptionConfig)
        setOnClick(productOptionConfig.action)
        updateChevronVisibility(isOrderHistoryProduct, isDateExpiryOption)
        setAccessibilityInfo(productOptionConfig.title, isOrderHistoryProduct, isDateExpiryOption)
    }

    private fun isExpiryOption(productOptionConfig: ProductOptionConfig) =
            productOptionConfig is TitledMenuItem

    private fun setIcon(iconRes: Int?) {
        // A null resource hides the left icon; otherwise the resource is set on it.
        iconRes?.let(binding.productOpLeftIcon::setImageResource) ?: binding.productOpLeftIcon.hide()
    }

    private fun setOnClick(onClickAction: (() -> Unit)?) {
        // With a null action no click listener is set on the row.
        onClickAction?.let { action -> setOnClickListener { action() } }
    }

    private fun setTitleProperties(productOptionConfig: ProductOptionConfig) {
        binding.productOpTitle.text = productOptionConfig.title
        // A text appearance is applied only when the config gives a style.
        productOptionConfig.titleStyle?.let(binding.productOpTitle::setTextAppearance)
    }

    private fun setAccessibilityInfo(title: String, isOrderHistoryProduct: Boolean, isDateExpiryOption: Boolean) {
        if (isDateExpiryOption) {
            // Expiry rows return here, so they get neither the importance flag nor the button
            // role.
            binding.root.setFocusable(View.NOT_FOCUSABLE)
            return
        }
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // Order-history rows stay important for accessibility but get no button role, which
        // matches their missing chevron.
        if (isOrderHistoryProduct) return
        context.getString(StringResources.accessibility_button_suffix).also { roleDescription ->
            AccessibilityUtils.addAccessibilityDelegateParameters(
                AccessibilityUtils.Builder(binding.productOpTitle, title)
                    .withRole(roleDescription)
                    .build()
            )
        }
    }

    private fun updateChevronVisibility(isOrderHistoryProduct: Boolean, isDateExpiryOption: Boolean) {
        with(binding.productOpRightIcon) {
            if (isOrderHistoryProduct || isDateExpiryOption) hide() else show()
        }
    }
}
