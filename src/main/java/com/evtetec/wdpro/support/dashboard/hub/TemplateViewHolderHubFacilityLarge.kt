/*
 * Shows a large facility card in the hub by overriding hooks of TemplateViewHolderHubFacility.
 * initViews fills the inherited view fields from this layout's ids. bind lets the parent bind
 * first, then adds or hides the secondary call to action. setupImages decides whether the wait
 * time box shows and whether a real image or a placeholder is drawn.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubFacilityCardItem
import com.evtetec.wdpro.support.extensions.setupAction
import com.evtetec.wdpro.support.util.ViewUtil

class TemplateViewHolderHubFacilityLarge(itemView: View,
                                         private val actionHandler: ActionHandler) : TemplateViewHolderHubFacility(itemView, actionHandler) {

    override fun initViews() {
        contentWrapper = itemView.findViewById(R.id.content_wrapper)
        // Process of finding the image wrapper
        imageWrapperVw = itemView.findViewById<ConstraintLayout>(R.id.image_wrapper).apply {
            // Clips the image inside the wrapper to the wrapper's outline, so it takes the shape
            // of the wrapper's background.
            clipToOutline = true
        }
        imageVw = itemView.findViewById(R.id.image)
        imagePlaceHolderVw = itemView.findViewById(R.id.image_placeholder)
        entityWrapper = itemView.findViewById(R.id.entity_wrapper)
        entityTypeIconVw = itemView.findViewById(R.id.entity_type_icon)
        entityTypeVw = itemView.findViewById(R.id.entity_type)
        titleVw = itemView.findViewById(R.id.title)
        subtitleVw = itemView.findViewById(R.id.subtitle)
        primaryCtaVw = itemView.findViewById(R.id.primary_cta)
        secondaryCtaVw = itemView.findViewById(R.id.secondary_cta)
        secondaryCtaTextVw = itemView.findViewById(R.id.secondary_cta_text)
        secondaryCtaIconVw = itemView.findViewById(R.id.secondary_cta_icon)
        lineDesignElementVw = itemView.findViewById(R.id.line_design_element)
        waitTimeContainerVw = itemView.findViewById(R.id.wait_time_container)
        waitTimeValueWrapper = itemView.findViewById(R.id.wait_time_value_wrapper)
        waitTimeVw = itemView.findViewById(R.id.wait_time)
        waitTimeDescriptionVw = itemView.findViewById(R.id.wait_time_description)
        attractionStatusVw = itemView.findViewById(R.id.attraction_status)
    }

    override fun bind(cardViewItem: CardViewItem<HubFacilityCardItem>) {
        super.bind(cardViewItem)

        val cardItem = cardViewItem.cardItem

        val secondaryCta = cardItem.secondaryCta
        if (secondaryCta != null) {
            setSecondaryCtaProperties(secondaryCtaVw, secondaryCta)
        } else {
            secondaryCtaVw.visibility = View.GONE
        }
    }

    override fun setupImages(cardItem: HubFacilityCardItem) {
        // Wait time box will disappear if:
        // 1.) there is a full image (no top image) OR
        // 2.) wait time is not set
        waitTimeContainerVw.visibility =
                if (cardItem.fullImage != null || cardItem.waitTime?.text.isNullOrBlank()) View.GONE
                else View.VISIBLE
        // Note - full image or top image can be rendered
        val image = cardItem.fullImage ?: cardItem.topImage ?: run {
            // Both images are missing, default image is displayed
            displayImagePlaceholder()
            // Returning here skips making imageVw visible and skips setImageProperties, so the
            // placeholder set up just above stays in place.
            return
        }
        imageVw.visibility = View.VISIBLE
        // The description is null when the image has no accessibility text, which clears any
        // description left from an earlier bind.
        imagePlaceHolderVw.contentDescription = image.accessibilityText?.let { accessibilityText ->
            imageVw.context.getString(R.string.accessibility_hub_image, accessibilityText) }

        setImageProperties(imagePlaceHolderVw, imageVw, image)
    }

    private fun setSecondaryCtaProperties(ctaVw: ConstraintLayout, cta: CTA) {
        ctaVw.contentDescription = ctaVw.resources
                .getString(R.string.accessibility_dashboard_button, cta.text.accessibilityText)
        // A ColorStateList uses the first entry whose states match, so the order matters. A
        // disabled CTA gets disabledColor even while pressed, an enabled pressed one gets
        // activeColor, and an enabled unpressed one gets defaultColor. The minus sign marks a
        // state that must be absent.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled)
        )

        // The default and active colors take black as their fallback, and the disabled color takes
        // gray.
        val defaultColor = ViewUtil.computeEffectiveColor(ctx, cta.defaultColorHex, R.color.black)
        val activeColor = ViewUtil.computeEffectiveColor(ctx, cta.activeColorHex, R.color.black)
        val disabledColor = ViewUtil.computeEffectiveColor(ctx, cta.disabledColorHex, R.color.gray)

        val colorList = intArrayOf(disabledColor, activeColor, defaultColor)
        secondaryCtaTextVw.setText(cta.text.text)
        secondaryCtaTextVw.setTextColor(ColorStateList(states, colorList))
        // The enabled flag is set on the text, the icon and the container alike, so the shared
        // color list and the container agree on the CTA's state.
        secondaryCtaTextVw.isEnabled = cta.enabled
        secondaryCtaIconVw.setTextColor(ColorStateList(states, colorList))
        secondaryCtaIconVw.isEnabled = cta.enabled
        ctaVw.isEnabled = cta.enabled
        // Hands the CTA and actionHandler to setupAction for the container.
        ctaVw.setupAction(cta, actionHandler)
    }

    /**
     * Runs when there is neither a full nor a top image. It hides imageVw and shows the gallery
     * icon text on the placeholder with its default text and background colors.
     */
    private fun displayImagePlaceholder() {
        imageVw.visibility = View.GONE
        imagePlaceHolderVw.text = imagePlaceHolderVw.resources.getString(R.string.icon_view_gallery)
        imagePlaceHolderVw.setTextColor(ContextCompat.getColor(imagePlaceHolderVw.context, R.color.default_img_placeholder_text_color))
        imagePlaceHolderVw.setBackgroundColor(ContextCompat.getColor(imagePlaceHolderVw.context, R.color.default_img_placeholder_bg_color))
    }
}
