/*
 * Row view for a single promotion, made in code with no XML attributes. bind fills the title,
 * sends link clicks to the config's clickAction, sets whether the icon is shown and sets up
 * accessibility. Accessibility must be set up after the title is written, because it uses the
 * title text as its description. An accessibility click is routed through performClick on the
 * link, so it takes the same path as a tap.
 */
package com.evtetec.tdstoo.ui.wedgits.promotion.pdp.promotions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.makeInvisible
import app.extensions.show
import app.resources.StringResources
import app.ui.binding.PromotionItemViewBinding
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.promotion.PromotionConfig

class PromotionItemView(context: Context) : ConstraintLayout(context) {

    private val binding: PromotionItemViewBinding
    private var titleText: TextView
    private var linkText: TextView
    private var iconImage: ImageView

    init {
        binding = PromotionItemViewBinding.inflate(LayoutInflater.from(context), this, true)

        titleText = binding.promotionTitle
        linkText = binding.promotionLink
        iconImage = binding.promotionIcon
    }

    fun bind(promotionConfig: PromotionConfig) {
        titleText.text = promotionConfig.title
        // A new listener replaces the old one on each bind, so a recycled row acts on the latest
        // config.
        linkText.setOnClickListener(View.OnClickListener { view -> handlePromotionClick(promotionConfig, view) })
        setIconVisible(promotionConfig.isIconVisible)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        val view: PromotionItemView = this
        // The row is marked important for accessibility so it is treated as one element. Its
        // description, role and click label come from the builder below.
        view.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        val role = context.getString(StringResources.accessibility_button_suffix)
        // This reads titleText at call time, so it must run after the title is set in bind.
        val accessibilityUtils: AccessibilityUtils.Builder = AccessibilityUtils.Builder(view, titleText.text.toString())

            .withRole(role)

            .withActionClickLabel(context.getString(StringResources.view_details))

            .withCustomEvent(object : AccessibilityUtils.OnAccessibilityClickedListener {

                override fun onAccessibilityClicked() {
                    // Sending the accessibility action through linkText reuses the click listener
                    // set in bind.
                    linkText.performClick()
                }
            })
        AccessibilityUtils.addAccessibilityDelegateParameters(accessibilityUtils.build())
    }

    private fun setIconVisible(isVisible: Boolean) {
        if (isVisible) {
            iconImage.show()
        } else {
            iconImage.makeInvisible()
        }
    }

    companion object {

        /**
         * The view argument is unused. When clickAction is null, the click does nothing.
         */
        private fun handlePromotionClick(promotionConfig: PromotionConfig, view: View) {
            val promotionRouter = promotionConfig.clickAction

            if (promotionRouter != null) {
                promotionRouter.invoke(promotionConfig)
            }
        }
    }
}
