/*
 * Binds a card holding one block of multiline text, whose spoken description is its accessibility
 * text or, when that is null, the visible text itself.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View
import android.widget.TextView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.AccessibilityUtil

class TemplateViewHolderMultilineText(itemView: View) :
    ViewHolder<CardViewItem<MultilineTextCardItem>>(itemView) {

    private val multilineText = itemView.findViewById<TextView>(R.id.multiline_text)
    override fun bind(cardViewItem: CardViewItem<MultilineTextCardItem>) {
        val cardItem = cardViewItem.cardItem

        multilineText.text = cardItem.multilineText.text

        AccessibilityUtil.setTextViewContentDescription(multilineText, cardItem.multilineText.accessibilityText ?: cardItem.multilineText.text)
    }
}
