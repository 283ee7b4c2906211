/*
 * Binds one showcase banner card to its views: title and subtitle with colors, primary and
 * secondary action buttons, an optional whole-card click action, a background image over a
 * fallback color, and a spoken description. bind is the only entry point. It turns the item's
 * nullable darkMode flag into color resources through the Boolean helpers, and lets colors carried
 * by the item override those defaults. It then hands the CTAs to ActionsView, wires the card click
 * and loads the image. It finishes with setUpA11y, which reads the same item fields again.
 */
package com.evtetec.wdpro.support.dashboard.viewholder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ShowcaseBannerCardItem
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.extensions.isDeeplinkSame
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ColorUtil
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.views.TopCenteredImageView

/**
 * A view holder which binds a [ShowcaseBannerCardItem]: background image, title, subtitle and actions.
 */
class TemplateViewHolderShowcaseBanner(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<ShowcaseBannerCardItem>>(itemView) {
    /**
     * These resources are picked by the darkMode helpers below. The white resource does double
     * duty: it is the text and CTA color in dark mode and the default background in light mode.
     */
    private val lightColorRes = R.color.white
    private val darkTextColorRes = R.color.text_dark_blue
    private val defaultDarkBackgroundRes = R.color.disney_teal
    private val darkCtaColorRes = R.color.disney_blue

    /**
     * Looked up once when the holder is built and reused on every bind.
     */
    private val tmpBannerBackground: TopCenteredImageView = itemView.findViewById(R.id.tmp_banner_background)
    private val tmpBannerTitle: TextView = itemView.findViewById(R.id.tmp_banner_title)
    private val tmpBannerSubtitle: TextView = itemView.findViewById(R.id.tmp_banner_subtitle)
    private val tmpBannerActions: ActionsView = itemView.findViewById(R.id.tmp_banner_actions)

    /**
     * Each helper is called on the dark-mode flag, and true selects the dark variant. In dark mode
     * the button is white and its active color is dark blue; in light mode the two swap.
     */
    private fun Boolean.getCtaActiveColorResId() = if (this) { darkCtaColorRes } else { lightColorRes }
    private fun Boolean.getCtaColorResId() = if (this) { lightColorRes } else { darkCtaColorRes }
    private fun Boolean.getDefaultBackgroundColorResId() = if (this) { defaultDarkBackgroundRes } else { lightColorRes }
    private fun Boolean.getTextColorResId() = if (this) { lightColorRes } else { darkTextColorRes }

    /**
     * A '#' is prepended, so the item stores hex without it. A null value becomes "#null" and,
     * like any malformed string, returns null, so bind falls back to the default background.
     */
    private fun parseColor(hexColor: String?): Int? = try {
        Color.parseColor("#$hexColor")
    } catch (illegal: IllegalArgumentException) {
        null
    }

    /**
     * The Text's own textColor, if present, goes to ColorUtil.parseColor, with the dark-mode color
     * as the fallback. A null Text sets the view's text to null.
     */
    private fun setTextView(view: TextView, text: Text?, colorDefault: Int) {
        view.text = text?.text
        view.setTextColor(ColorUtil.parseColor(text?.textColor?.color(), colorDefault))
    }

    /**
     * If the title, subtitle and image description are all null or blank, the card is taken out of
     * accessibility focus. Otherwise one description is built from them.
     */
    private fun setUpA11y(cardItem: ShowcaseBannerCardItem) {
        if (cardItem.title?.text.isNullOrBlank() && cardItem.subtitle?.text.isNullOrBlank() && cardItem.backgroundImageDefinition?.accessibilityText.isNullOrBlank()) {
            itemView.isFocusable = false
            itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            // Each non-blank part gets a trailing period. For example, title "Parks", subtitle
            // "Open", image "Castle" gives "Parks. Open. Castle". A blank subtitle leaves a double
            // space: "Parks.  Castle".
            val title = if (!cardItem.title?.text.isNullOrBlank()) {
                "${cardItem.title?.text}."
            } else {
                ""
            }

            val subtitle = if (!cardItem.subtitle?.text.isNullOrBlank()) {
                "${cardItem.subtitle?.text}."
            } else {
                ""
            }

            val imageAccessibilityText = cardItem.backgroundImageDefinition?.accessibilityText.orEmpty()
            val accessibilityString = "$title $subtitle $imageAccessibilityText"

            // Without a module CTA the card itself is made focusable and reads the string. With
            // one, the string goes to AccessibilityUtil.addButtonSuffix instead.
            if (cardItem.moduleCta == null) {
                itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                itemView.isFocusable = true

                itemView.contentDescription = accessibilityString
            } else {
                AccessibilityUtil.addButtonSuffix(itemView, accessibilityString)
            }
        }
    }

    /**
     * Clickability is set explicitly in both branches, so a recycled holder does not keep the
     * previous card's click state.
     */
    private fun setUpModuleCta(moduleCta: CTA?) {
        if (moduleCta == null) {
            itemView.isClickable = false
        } else {
            itemView.isClickable = true
            setupAction(itemView, moduleCta, actionHandler)
        }
    }

    /**
     * A null image definition becomes an empty image reference. The resolved background color is
     * passed as a ColorDrawable.
     */
    private fun setUpImage(backgroundImageDefinition: ImageDefinition?, backgroundColorInt: Int) {
        ImageUtils.loadImage(
            itemView.context,
            backgroundImageDefinition?.imageRef.orEmpty(),
            tmpBannerBackground,
            null,
            ColorDrawable(backgroundColorInt))
    }

    /**
     * darkMode is nullable, so comparing it with == true treats null the same as light mode.
     */
    override fun bind(cardViewItem: CardViewItem<ShowcaseBannerCardItem>) {
        val cardItem = cardViewItem.cardItem
        val textColorResId = (cardItem.darkMode == true).getTextColorResId()
        val primaryCtaColor = (cardItem.darkMode == true).getCtaColorResId()
        val primaryCtaActiveColor = (cardItem.darkMode == true).getCtaActiveColorResId()
        // The secondary button uses the same base color as the primary, but gets no separate
        // active color.
        val secondaryCtaColor = (cardItem.darkMode == true).getCtaColorResId()
        val textColor = ContextCompat.getColor(itemView.context, textColorResId)
        // A parseable backgroundColor from the item wins. Otherwise the default is the dark
        // background resource in dark mode and white in light mode.
        val backgroundColorInt = parseColor(cardItem.backgroundColor)
            ?: ContextCompat.getColor(itemView.context, (cardItem.darkMode == true).getDefaultBackgroundColorResId())
        setTextView(tmpBannerTitle, cardItem.title, textColor)
        setTextView(tmpBannerSubtitle, cardItem.subtitle, textColor)
        // When hasUserColors reports colors on the CTA, those are applied from the CTA itself.
        // Otherwise the dark-mode defaults computed above are used.
        if (tmpBannerActions.hasUserColors(cardItem.primaryCta)) {
            cardItem.primaryCta?.let { tmpBannerActions.setPrimaryButtonColor(it) }
        } else {
            tmpBannerActions.setPrimaryButtonColor(primaryCtaColor, primaryCtaActiveColor)
        }
        if (tmpBannerActions.hasUserColors(cardItem.secondaryCta)) {
            cardItem.secondaryCta?.let { tmpBannerActions.setSecondaryButtonColor(it) }
        } else {
            tmpBannerActions.setSecondaryButtonColor(secondaryCtaColor)
        }

        // The two flags tell ActionsView whether each button's deeplink matches the module CTA's,
        // as decided by isDeeplinkSame.
        tmpBannerActions.setActions(cardItem.primaryCta, cardItem.secondaryCta, actionHandler,
                cardItem.primaryCta.isDeeplinkSame(cardItem.moduleCta), cardItem.secondaryCta.isDeeplinkSame(cardItem.moduleCta))

        setUpModuleCta(cardItem.moduleCta)
        setUpImage(cardItem.backgroundImageDefinition, backgroundColorInt)
        setUpA11y(cardItem)
    }
}
