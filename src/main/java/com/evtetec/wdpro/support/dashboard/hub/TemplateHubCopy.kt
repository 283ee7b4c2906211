/*
 * Binds the hub's main copy card to its views. The background colour comes from the card's hex
 * value, with white as the fallback resource. Each text's accessibilityText becomes its content
 * description. Each CTA is either wired through setupAction with actionHandler or hidden when
 * absent.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.view.View
import android.widget.TextView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubMainCopyCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.views.HyperionButton

/**
 * The hub's main copy: title, text, a primary button and a secondary text link.
 */
class TemplateHubCopy(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<HubMainCopyCardItem>>(itemView) {

    private val titleVw: TextView = itemView.findViewById(R.id.hub_main_copy_title_view)
    private val textVw: TextView = itemView.findViewById(R.id.hub_main_copy_text_view)
    private val primaryCta: HyperionButton = itemView.findViewById(R.id.primary_cta)
    private val secondaryCta: View = itemView.findViewById(R.id.secondary_cta)
    private val secondaryCtaText: TextView = itemView.findViewById(R.id.secondary_cta_text)

    override fun bind(cardViewItem: CardViewItem<HubMainCopyCardItem>) {
        val cardItem = cardViewItem.cardItem
        // The background is set on every bind, so a recycled holder takes this card's colour
        // rather than the previous one.
        itemView.setBackgroundColor(ViewUtil.computeEffectiveColor(itemView.context, cardItem.backgroundColorHex, R.color.white))
        titleVw.setText(cardItem.title)
        // With a null title the content description becomes null too.
        titleVw.contentDescription = cardItem.title?.accessibilityText
        textVw.setText(cardItem.text)
        textVw.contentDescription = cardItem.text?.accessibilityText
        cardItem.primaryCta?.let { setupAction(primaryCta, it, actionHandler) }
            ?: run { primaryCta.visibility = View.GONE }
        // The secondary CTA is a text link: the outer container takes the click, and the inner
        // TextView shows the CTA text. Visibility is set in both branches, so the link matches the
        // current card.
        cardItem.secondaryCta?.let {
            secondaryCta.visibility = View.VISIBLE
            // Only the plain string of the CTA's Text is shown here; its accessibility text is not
            // applied to this view.
            secondaryCtaText.text = it.text.text
            setupAction(secondaryCta, it, actionHandler)
        } ?: run { secondaryCta.visibility = View.GONE }
    }
}
