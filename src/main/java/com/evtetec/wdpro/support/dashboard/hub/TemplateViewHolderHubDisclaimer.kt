/*
 * Binds a disclaimer card item to one multiline TextView. The line height is set once when the
 * holder is built, and each bind applies the item's text color, background color, text and
 * accessibility description.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubDisclaimerCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ViewUtil

class TemplateViewHolderHubDisclaimer(itemView: View) : ViewHolder<CardViewItem<HubDisclaimerCardItem>>(itemView) {

    private val multilineText: TextView = itemView.findViewById(R.id.multiline_text)
    private val ctx: Context = itemView.context

    /**
     * The line height comes from a dimension resource rather than from the item, so it is set once
     * here instead of on every bind.
     */
    init {
        TextViewCompat.setLineHeight(multilineText, itemView.resources
                .getDimensionPixelSize(R.dimen.hub_disclaimer_line_height))
    }

    override fun bind(cardViewItem: CardViewItem<HubDisclaimerCardItem>) {
        val cardItem = cardViewItem.cardItem
        val text = cardItem.multilineText

        // With no colorHex the text color is reset to black, and the background is always reset,
        // falling back to white.
        cardItem.colorHex?.let { colorHex ->
            multilineText.setTextColor(ViewUtil.computeEffectiveColor(ctx, colorHex, R.color.black))
        } ?: multilineText.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        multilineText.setBackgroundColor(ViewUtil.computeEffectiveColor(ctx, cardItem.backgroundColorHex, R.color.white))
        multilineText.setText(text.text)

        // The content description uses the item's accessibility text when there is one and
        // otherwise falls back to the visible text.
        AccessibilityUtil.setTextViewContentDescription(
                multilineText,
                text.accessibilityText ?: text.text)
    }

}
