/*
 * Binds one VerticalModuleSubCardItem into a sub-card row of the passes list. It loads the
 * thumbnail and background images and applies the gradient, then sets the header, title and
 * subtitle with their colors. It builds one spoken description and either wires or clears a
 * whole-card action, then shows the CTA buttons and runs the thumbnail animation. The adapter
 * calls bind for each position and clearLottieAnimationOnViewRecycled when the row is recycled, so
 * a reused holder starts with a cleared thumbnail animation. The item's playAnimation flag is
 * shared state that bind consumes, so the animation plays once per item rather than on every
 * rebind.
 */
package com.evtetec.wdpro.support.dashboard.multisinglepass

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.VerticalModuleSubCardItem
import com.evtetec.wdpro.support.extensions.setTextWithVisibilityToggle
import com.evtetec.wdpro.support.extensions.setupAction
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ColorUtil

open class CardPassesViewHolder(itemView: View, private val actionHandler: ActionHandler) : RecyclerView.ViewHolder(itemView) {
    //region variables
    private val tvHeader: TextView = itemView.findViewById(R.id.txt_header)
    private val tvTitle: TextView = itemView.findViewById(R.id.txt_passes_sub_card_title)
    private val tvSubtitle: TextView = itemView.findViewById(R.id.txt_passes_sub_card_subtitle)
    private val thumbnail: LottieAnimationView = itemView.findViewById(R.id.img_thumbnail)
    private val ctaActions: ActionsView = itemView.findViewById(R.id.passes_sub_card_actions)
    private val cardContent: View = itemView.findViewById(R.id.card_content)
    private val backgroundImage: LottieAnimationView = itemView.findViewById(R.id.subcard_background_image)
    private val outerCardContent: ConstraintLayout = itemView.findViewById(R.id.outer_card_content)

    /**
     * Stands in for absent sections in the accessibility format string, so every one of its five
     * arguments is a non-null string.
     */
    private val EMPTY = ""
    //endregion

    private fun bindCtas(cardViewItem: VerticalModuleSubCardItem) {
        // Both CTA slots go to setActions together even when one is null, colors are applied only
        // to slots that exist, and the whole actions row is hidden when neither is set.
        if (cardViewItem.primaryCta != null || cardViewItem.secondaryCta != null) {
            ctaActions.visibility = View.VISIBLE
            ctaActions.setActions(cardViewItem.primaryCta, cardViewItem.secondaryCta, actionHandler)
            if (cardViewItem.primaryCta != null) {
                ctaActions.setPrimaryButtonColor(cardViewItem.primaryCta)
            }
            if (cardViewItem.secondaryCta != null) {
                ctaActions.setSecondaryButtonColor(cardViewItem.secondaryCta)
            }
        } else {
            ctaActions.visibility = View.GONE
        }
    }

    /**
     * Plays the thumbnail once and clears the item's flag, so a later rebind of the same item,
     * such as after scrolling back, jumps to the end instead of replaying. When nothing is
     * playing, progress 1f shows the last frame, and a running animation is left untouched.
     */
    private fun bindPlayAnimation(cardViewItem: VerticalModuleSubCardItem) {
        if (cardViewItem.playAnimation) {
            thumbnail.playAnimation()
            cardViewItem.playAnimation = false
        } else if (!thumbnail.isAnimating) {
            thumbnail.progress = 1f
        }
    }

    /**
     * Stops playback and drops the loaded composition from the Lottie drawable, so a recycled
     * holder does not keep the previous item's animation.
     */
    private fun clearAnimationFor(thumbnail: LottieAnimationView) {
        thumbnail.cancelAnimation()
        val drawable = thumbnail.drawable
        if (drawable is LottieDrawable) {
            drawable.clearComposition()
        }
    }

    open fun bind(cardViewItem: VerticalModuleSubCardItem) {
        // Only the thumbnail gets the card placeholder drawable; the background image is loaded
        // with no placeholder and flagged as a background.
        loadImage(itemView.context, thumbnail, cardViewItem.thumbnail, R.drawable.card_placeholder)
        loadImage(itemView.context, backgroundImage, cardViewItem.backgroundImage, isBackground = true)
        ColorUtil.setBackgroundGradient(outerCardContent, cardViewItem.backgroundGradient, cardViewItem.backgroundGradientDirection)

        val header = cardViewItem.header
        tvHeader.setTextWithVisibilityToggle(header?.text)
        // A missing header or header color renders black; when a color is present, R.color.black
        // is passed to getColor as its default.
        tvHeader.setTextColor(header?.textColor?.getColor(itemView.context, R.color.black) ?: Color.BLACK)

        val title = cardViewItem.title
        tvTitle.setTextWithVisibilityToggle(title?.text)
        tvTitle.setTextColor(title?.textColor?.getColor(itemView.context, R.color.black) ?: Color.BLACK)

        val subtitle = cardViewItem.subtitle
        tvSubtitle.setTextWithVisibilityToggle(subtitle?.text)
        tvSubtitle.setTextColor(subtitle?.textColor?.getColor(itemView.context, R.color.black) ?: Color.BLACK)

        val a11yDashboardCard = R.string.accessibility_dashboard_card
        // Each section prefers its accessibility text over its visible text. Null sections are
        // passed through as empty format arguments.
        val a11yText = itemView.context.getString(a11yDashboardCard,
                cardViewItem.header?.accessibilityText ?: cardViewItem.header?.text ?: EMPTY,
                cardViewItem.title?.accessibilityText ?: cardViewItem.title?.text ?: EMPTY,
                cardViewItem.subtitle?.accessibilityText ?: cardViewItem.subtitle?.text ?: EMPTY,
                EMPTY,
                EMPTY)

        // With a module CTA, the whole card content is the action target and is announced with a
        // button suffix. Otherwise any earlier action is cleared and it only gets a description.
        if (cardViewItem.moduleCTA != null) {
            cardContent.setupAction(cardViewItem.moduleCTA, actionHandler)
            AccessibilityUtil.addButtonSuffix(cardContent, a11yText)
        } else {
            cardContent.setOnClickListener(null)
            // This must follow the listener reset, because View.setOnClickListener marks the view
            // clickable even when given null.
            cardContent.isClickable = false
            cardContent.contentDescription = ContentDescriptionBuilder(itemView.context).append(a11yText).toString()
        }

        bindCtas(cardViewItem)
        bindPlayAnimation(cardViewItem)
    }

    /**
     * Called from PassesContainerAdapter.onViewRecycled; only the thumbnail is cleared here, and
     * the background animation view is left as it is.
     */
    fun clearLottieAnimationOnViewRecycled() {
        clearAnimationFor(thumbnail)
    }
}
