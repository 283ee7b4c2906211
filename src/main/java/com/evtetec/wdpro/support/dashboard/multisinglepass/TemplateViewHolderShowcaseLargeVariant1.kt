/*
 * Binds a multi-single-pass banner card from a MultiSinglePassBannerCardItem. The card has a title
 * image and a background image loaded by URL over an optional top-to-bottom gradient, a
 * description text, up to two CTA buttons and an optional whole-card action. bind clears both
 * image views before loading, so a recycled holder never keeps the previous card's images when the
 * new card has none. Accessibility is set last: the item view itself is never announced, and the
 * title image carries the spoken text. The injected ActionHandler receives both button actions and
 * the whole-card action.
 */
package com.evtetec.wdpro.support.dashboard.multisinglepass

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.MultiSinglePassBannerCardItem
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.extensions.setupAction
import com.evtetec.wdpro.support.util.ColorUtil
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.views.TopCenteredImageView

class TemplateViewHolderShowcaseLargeVariant1(itemView: View, private val actionHandler: ActionHandler) : ViewHolder<CardViewItem<MultiSinglePassBannerCardItem>>(itemView) {

    private val tmpBannerBackground: TopCenteredImageView = itemView.findViewById(R.id.tmp_banner_background)
    private val tmpBannerTitle: ImageView = itemView.findViewById(R.id.tmp_banner_title)
    private val tmpBannerDescription: TextView = itemView.findViewById(R.id.tmp_banner_description)
    private val tmpBannerActions: ActionsView = itemView.findViewById(R.id.tmp_banner_actions)

    /**
     * Scales the bitmap by screen density, then shifts it so its right edge meets the screen's
     * right edge. For example, with density 2, bitmap width 300 and screen width 1080, the scaled
     * width is 600 and dx = 1080 − 600 = 480.
     */
    private fun scaleAndAlignImageToTopRight(bitmap: Bitmap) {

        val iv = tmpBannerBackground

        // Change scale accordingly to the screen density
        val matrix = Matrix()
        val displayMetrics = tmpBannerTitle.resources.displayMetrics
        matrix.setScale(displayMetrics.density, displayMetrics.density)

        // Align image to top right
        val dx = tmpBannerBackground.resources.displayMetrics.widthPixels - bitmap.width * displayMetrics.density
        matrix.postTranslate(dx, 0f)

        iv.imageMatrix = matrix

        tmpBannerBackground.setImageBitmap(bitmap)
    }

    // helper -extension function
    private fun TextView.setTextView(text: Text?, hideWhenNull: Boolean = false) {
        this.text = text?.text
        this.setTextColor(ColorUtil.parseColor(text?.textColor?.color("000000")))
        visibility = if (hideWhenNull && text == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * When the module accessibility text, the description text and the background accessibility
     * text are all blank, nothing is described. Otherwise the title image is described, and in
     * both cases the item view is kept out of focus and accessibility.
     */
    private fun setUpA11y(cardItem: MultiSinglePassBannerCardItem) {

        if (cardItem.accessibilityModule.isNullOrBlank() &&
                (cardItem.description?.text.isNullOrBlank() &&
                        cardItem.backgroundImageURL?.accessibilityText.isNullOrBlank())) {

            itemView.isFocusable = false
            itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            return

        } else {

            // Module accessibility text wins when it is not blank, and the description text is the
            // fallback. For example, a blank module text with description "Park pass" yields "Park
            // pass", while text set only on the background image yields "".
            tmpBannerTitle.contentDescription = cardItem.accessibilityModule?.takeIf { it.isNotBlank() } ?:
                    if (cardItem.description?.text.isNullOrBlank()) {
                        ""
                    } else {
                        cardItem.description?.text
                    }

            itemView.isFocusable = false
            itemView.importantForAccessibility =  View.IMPORTANT_FOR_ACCESSIBILITY_NO

        }
    }

    // setup shared cta for whole module
    private fun setUpModuleCta(moduleCta: CTA?) {
        // A null CTA makes the item view non-clickable, which undoes a whole-card action left by
        // an earlier bind of this holder.
        if (moduleCta == null) {
            itemView.isClickable = false
        } else {
            itemView.isClickable = true
            itemView.setupAction(moduleCta, actionHandler)
        }
    }

    // Bind the card values to the view holder
    override fun bind(cardViewItem: CardViewItem<MultiSinglePassBannerCardItem>) {

        val blue = R.color.disney_blue
        val actionableBlue = R.color.disney_actionable_blue
        val white = R.color.white
        ContextCompat.getColor(itemView.context, white)

        val cardItem = cardViewItem.cardItem

        // Cleared first so that a card without a title URL, or one still loading, does not show
        // the recycled holder's old image.
        tmpBannerTitle.setImageDrawable(null)
        cardItem.imageTitleUrl?.let { imageDefinition ->
            ImageUtils.loadImage(itemView.context, imageDefinition.imageRef
                    ?: "", tmpBannerTitle)
        }

        // A null gradient sets the background to null, which removes a gradient left from a
        // previous card.
        tmpBannerBackground.background = cardItem.backgroundGradient?.let {
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, it.getColorArray(itemView.context))
        }

        tmpBannerBackground.setImageDrawable(null)
        cardItem.backgroundImageURL?.let {
            ImageUtils.loadImage(itemView.context, it.imageRef ?: "", tmpBannerBackground)
        }

        with(tmpBannerDescription) {
            setTextView(cardItem.description, true)
        }

        // apply default colors if the CTAs don't set their own
        if (!tmpBannerActions.checkSetCtaColors(cardItem.primaryCta, cardItem.secondaryCta)) {
            tmpBannerActions.setPrimaryButtonColor(blue, actionableBlue)
            tmpBannerActions.setSecondaryButtonColor(blue)
        }

        tmpBannerActions.setActions(cardItem.primaryCta, cardItem.secondaryCta, actionHandler)

        setUpModuleCta(cardItem.moduleCta)

        // Runs last so the accessibility state reflects the final clickable and description setup.
        setUpA11y(cardItem)
    }
}
