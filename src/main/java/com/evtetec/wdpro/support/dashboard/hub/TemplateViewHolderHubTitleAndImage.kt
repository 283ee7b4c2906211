/*
 * Binds a hub card made of a title, a CTA strip, an image with a text placeholder and an optional
 * decorative element. The views are looked up once when the holder is built, and bind sets or
 * resets every part of them on each call, because a holder is reused for other items. Colours come
 * from hex strings in the card data, each with a black or white default. The design element name
 * is matched against HubDesignElement without regard to case, and a name that matches nothing
 * leaves every element hidden.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubTitleAndImageCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.ViewUtil

class TemplateViewHolderHubTitleAndImage(itemView: View, private val actionHandler: ActionHandler) : ViewHolder<CardViewItem<HubTitleAndImageCardItem>>(itemView) {

    private val ctx: Context = itemView.context

    /**
     * Each id must exist in the inflated layout, because a missing view fails the non-null
     * assignment while the holder is being built.
     */
    private val titleVw: TextView = itemView.findViewById(R.id.title)
    private val ctaVw: TextView = itemView.findViewById(R.id.cta)
    private val ctaWrapperVw: FrameLayout = itemView.findViewById(R.id.cta_wrapper)
    private val imgVw: LottieAnimationView = itemView.findViewById(R.id.image)
    private val imgPlaceHolder: TextView = itemView.findViewById(R.id.image_placeholder)
    private val dripDesignElement1: View = itemView.findViewById(R.id.drip_design_element_1)
    private val dripDesignElement2: View = itemView.findViewById(R.id.drip_design_element_2)
    private val lineDesignElement: View = itemView.findViewById(R.id.line_design_element)

    init {
        // Set once here, not in bind, because the line height is the same for every item.
        val lineHeightPx = itemView.resources.getDimensionPixelSize(R.dimen.hub_title_and_image_title_line_height)
        TextViewCompat.setLineHeight(titleVw, lineHeightPx)
    }

    /**
     * Only a GradientDrawable background takes the colour, while both views become visible
     * whatever their background type.
     */
    private fun configureDripDesignElement(color: Int) {
        (dripDesignElement1.background as? GradientDrawable)?.setColor(color)
        (dripDesignElement2.background as? GradientDrawable)?.setColor(color)
        dripDesignElement1.visibility = View.VISIBLE
        dripDesignElement2.visibility = View.VISIBLE
    }

    private fun configureLineDesignElement(color: Int) {
        lineDesignElement.setBackgroundColor(color)
        lineDesignElement.visibility = View.VISIBLE
    }

    private fun hideDesignElements() {
        dripDesignElement1.visibility = View.GONE
        dripDesignElement2.visibility = View.GONE
        lineDesignElement.visibility = View.GONE
    }

    /**
     * Hides all three elements first, so the element from a previously bound item never stays on
     * screen.
     */
    private fun setDesignElement(designElement: String?, designElementColorHex: String?) {
        hideDesignElements()
        if (designElement != null) {
            // Matches the name without regard to case, so "drip" or "Drip" both give DRIP, and an
            // unknown name gives null.
            val hubDesignElement = HubDesignElement.values().firstOrNull { it.name.equals(designElement, true) }
            hubDesignElement?.let {
                val color = ViewUtil.computeEffectiveColor(ctx, designElementColorHex, R.color.black);
                when (hubDesignElement) {
                    HubDesignElement.DRIP -> configureDripDesignElement(color)
                    HubDesignElement.LINE -> configureLineDesignElement(color)
                }
            }
        }
    }

    override fun bind(cardViewItem: CardViewItem<HubTitleAndImageCardItem>) {
        val cardItem = cardViewItem.cardItem
        titleVw.text = cardItem.title?.text
        AccessibilityUtil.setTextViewContentDescription(titleVw, cardItem.title?.accessibilityText)
        titleVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, cardItem.title?.textColorHex, R.color.black))
        titleVw.setBackgroundColor(ViewUtil.computeEffectiveColor(ctx, cardItem.titleBackgroundColorHex, R.color.white))

        ctaVw.text = cardItem.cta?.text?.text
        // Puts the CTA's accessibility text into the button announcement string and sets the
        // result as the CTA's content description.
        ctaVw.resources.getString(R.string.accessibility_dashboard_button, cardItem.cta?.text?.accessibilityText).apply {
            AccessibilityUtil.setTextViewContentDescription(ctaVw, this)
        }

        val ctaTextColor = ViewUtil.computeEffectiveColor(ctx, cardItem.cta?.defaultColorHex, R.color.black)
        ctaVw.setTextColor(ctaTextColor)
        // mutate() gives each drawable its own state, so the tint does not spread to other views
        // that share the same drawable resource.
        ctaVw.compoundDrawablesRelative.filterNotNull().forEach {
            it.mutate().colorFilter = PorterDuffColorFilter(ctaTextColor, PorterDuff.Mode.SRC_IN)
        }
        ctaWrapperVw.setBackgroundColor(ViewUtil.computeEffectiveColor(ctx, cardItem.cta?.defaultBackgroundColorHex, R.color.white))
        // With a CTA, taps on both the whole card and the CTA text run its action. Without one,
        // both listeners are cleared, so a reused holder does not run the previous item's action.
        cardItem.cta?.let {
            setupAction(itemView, it, actionHandler)
            setupAction(ctaVw, it, actionHandler)
        } ?: run {
            itemView.setOnClickListener(null)
            ctaVw.setOnClickListener(null)
        }

        // Clears the previous item's picture and placeholder text first, so a reused holder
        // bound to an item without an image or placeholder text does not keep them.
        imgVw.setImageDrawable(null)
        imgPlaceHolder.text = null
        // With no image definition, the placeholder's visibility and background colour stay as the
        // previous bind left them.
        cardItem.image?.let {
            // Inside this block `it` is still the image definition. Without placeholder text, the
            // placeholder's visibility is left unchanged.
            it.placeHolderPeptasia?.let { placeHolderText ->
                imgPlaceHolder.apply {
                    visibility = View.VISIBLE
                    text = placeHolderText
                    setTextColor(ViewUtil.computeEffectiveColor(ctx, it.placeHolderPeptasiaColorHex, R.color.black))
                }
            }
            if (!it.imageRef.isNullOrBlank()) {
                ImageUtils.loadImage(itemView.context, imgVw, it)
            }
            // This is set whenever an image definition exists, even if it has no placeholder text.
            imgPlaceHolder.setBackgroundColor(ViewUtil.computeEffectiveColor(ctx, it.placeHolderPeptasiaBackgroundColorHex, R.color.white))
        }

        // Runs last, and a null element name leaves all the design elements hidden.
        setDesignElement(cardItem.designElement, cardItem.designElementColorHex)
    }
}
