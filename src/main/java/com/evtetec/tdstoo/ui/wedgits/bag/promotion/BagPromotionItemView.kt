/*
 * Renders one promotion row in the bag from a PromotionConfig: bind pushes each config field into
 * the inflated views, choosing text, visibility, dimming, background and click handling. The click
 * handlers in the companion hand the config itself back to the caller's onLinkClick or
 * onCloseClick callbacks, so the receiver learns which promotion was tapped. Most setters handle
 * both the present and the absent case, so one instance can be rebound to a different config. The
 * accessibility description is built last, from the text the earlier steps already placed in the
 * views.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.promotion

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.ui.binding.BagPromotionItemBinding
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.show
import promotion.PromotionConfig
import app.resources.StringResources
import uimodel.UiItem

class BagPromotionItemView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Attached to this view at construction, so every view the binding refers to exists before
     * bind is first called.
     */
    private val binding = BagPromotionItemBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // Root taps and link taps call the same callback with the config, so tapping anywhere on
        // the row acts like tapping the link; the view argument is not used.
        private fun onRootClicked(
            onLinkClick: ((UiItem) -> Unit), promotionConfig: PromotionConfig, view: View?
        ) {
            onLinkClick(promotionConfig)
        }

        private fun onLinkClicked(
            onLinkClick: ((UiItem) -> Unit), promotionConfig: PromotionConfig, view: View?
        ) {
            onLinkClick(promotionConfig)
        }

        // Both close targets run the config's onCloseClick with the config itself; a null callback
        // makes the tap do nothing.
        private fun onCloseClicked(promotionConfig: PromotionConfig, view: View?) {
            promotionConfig.onCloseClick?.invoke(promotionConfig)
        }

        private fun onExtensionCloseClicked(promotionConfig: PromotionConfig, view: View?) {
            promotionConfig.onCloseClick?.invoke(promotionConfig)
        }
    }

    /**
     * Half opacity marks a disabled promotion; only these four views change, so the close buttons
     * and the background keep full opacity.
     */
    private fun dimViews() {
        binding.promotionIcon.alpha = 0.5f
        binding.promotionTitle.alpha = 0.5f
        binding.promotionDescription.alpha = 0.5f
        binding.promotionLink.alpha = 0.5f
    }

    /**
     * Needed when rebinding, because a previous disabled config may have left these views at 0.5.
     */
    private fun undimViews() {
        binding.promotionIcon.alpha = 1.0f
        binding.promotionTitle.alpha = 1.0f
        binding.promotionDescription.alpha = 1.0f
        binding.promotionLink.alpha = 1.0f
    }

    private fun bindLinkClick(
        onLinkClick: ((UiItem) -> Unit)?, promotionConfig: PromotionConfig
    ) {
        val linkView = binding.promotionLink
        if (onLinkClick != null) {
            linkView.show()
            linkView.setOnClickListener { view -> onLinkClicked(onLinkClick, promotionConfig, view) }
            // With a callback, the whole row becomes a second tap target for the same action.
            this.setOnClickListener { view -> onRootClicked(onLinkClick, promotionConfig, view) }
        } else {
            linkView.hide()
            this.setOnClickListener(null)
            // Android's setOnClickListener makes a view clickable even when it is given null, so
            // clickable is cleared afterwards; otherwise the row would still react to touch with
            // no action.
            this.isClickable = false
        }
    }

    private fun setTitle(title: String) {
        // The title is parsed as compact HTML; an empty string clears the text and hides the view,
        // so no stale text from an earlier bind lingers.
        if (title.isNotEmpty()) {
            binding.promotionTitle.show()
            binding.promotionTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT))
        } else {
            binding.promotionTitle.setText("")
            binding.promotionTitle.hide()
        }
    }

    private fun setTitleStyle(titleStyle: Int) {
        binding.promotionTitle.setTextAppearance(titleStyle)
    }

    private fun setDescription(description: String) {
        val descriptionView = binding.promotionDescription
        // Same rule as the title: non-empty text is parsed as compact HTML, and empty text is
        // cleared and hidden.
        if (description.isNotEmpty()) {
            descriptionView.show()
            val descriptionText =
                Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
            descriptionView.setText(descriptionText)
        } else {
            descriptionView.setText("")
            descriptionView.hide()
        }
    }

    private fun setDescriptionStyle(descriptionStyle: Int) {
        binding.promotionDescription.setTextAppearance(descriptionStyle)
    }

    /**
     * A null icon leaves the previously set image unchanged; whether the icon shows at all is
     * decided separately by setImageVisible.
     */
    private fun setPromotionIcon(startIcon: Int?) {
        startIcon?.let { binding.promotionIcon.setImageResource(it) }
    }

    private fun setStateStyleIf(isDisabledStyle: Boolean) {
        if (isDisabledStyle) dimViews() else undimViews()
    }

    private fun applyBackground(isVisible: Boolean, backgroundColor: Int) {
        // backgroundColor is passed as a drawable resource id, not a colour value; when the
        // background is off, any earlier drawable is removed.
        binding.root.background = if (isVisible) {
            ContextCompat.getDrawable(context, backgroundColor)
        } else {
            null
        }
    }

    /**
     * The custom event turns an accessibility click into a click on the link, so screen-reader
     * users reach the same onLinkClick path as touch users.
     */
    private fun buildAccessibilityParams(
        contentDescription: String, role: String
    ): AccessibilityUtils.AccessibilityUtilsDelegateParams {
        return AccessibilityUtils.Builder(this, contentDescription)
            .withRole(role)
            .withActionClickLabel(context.getString(StringResources.view_details))
            .withCustomEvent(object : AccessibilityUtils.OnAccessibilityClickedListener {
                    override fun onAccessibilityClicked() {
                        binding.promotionLink.performClick()
                    }
                })
            .build()
    }

    /**
     * Reads the title and description back from the views, so it must run after setTitle and
     * setDescription; an empty title leaves only the description. Without a link callback, only a
     * plain content description is set and no click role is added.
     */
    private fun setAccessibility(onLinkClick: ((UiItem) -> Unit)?) {
        this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        val promoTitle = binding.promotionTitle.text
        val promoDescription = binding.promotionDescription.text
        val contentDescription = "$promoTitle$promoDescription"

        if (onLinkClick != null) {
            val role = context.getString(StringResources.accessibility_button_suffix)
            val accessibilityUtilsDelegateParams = buildAccessibilityParams(contentDescription, role)
            AccessibilityUtils.addAccessibilityDelegateParameters(accessibilityUtilsDelegateParams)
        } else {
            this.contentDescription = contentDescription
        }
    }

    private fun setImageVisible(isVisible: Boolean) {
        val imageView = binding.promotionIcon
        if (isVisible) imageView.show() else imageView.makeInvisible()
    }

    private fun bindCloseButtons(hasCloseButton: Boolean, promotionConfig: PromotionConfig) {
        if (hasCloseButton) {
            binding.closeButton.show()
            // The extension is a second tap area with the same close action as the button.
            binding.promotionCloseExtension.show()
            binding.closeButton.setOnClickListener { view ->
                onCloseClicked(promotionConfig, view)
            }
            binding.promotionCloseExtension.setOnClickListener { view ->
                onExtensionCloseClicked(promotionConfig, view)
            }
        } else {
            binding.closeButton.hide()
            binding.promotionCloseExtension.hide()
        }
    }

    /**
     * Accessibility comes last because it reads the text that setTitle and setDescription put into
     * the views.
     */
    fun bind(promotionConfig: PromotionConfig) {
        setTitleStyle(promotionConfig.titleStyle)
        setTitle(promotionConfig.title)
        setDescriptionStyle(promotionConfig.descriptionStyle)
        setDescription(promotionConfig.description)
        bindLinkClick(promotionConfig.onLinkClick, promotionConfig)
        setPromotionIcon(promotionConfig.startIcon)
        setStateStyleIf(promotionConfig.isDisabledStyle)
        applyBackground(promotionConfig.isBackgroundVisible, promotionConfig.backgroundColor)
        bindCloseButtons(promotionConfig.hasCloseButton, promotionConfig)
        setImageVisible(promotionConfig.isIconVisible)
        setAccessibility(promotionConfig.onLinkClick)
    }
}
