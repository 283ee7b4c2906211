/*
 * Shows a card with two text buttons side by side, each with an optional font-glyph icon above its
 * label. The click listeners are set once in the constructor and read the item saved by the latest
 * bind, so bind must run before any tap. Both icons get the same blue tint, and bind throws if
 * either CTA is null.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.R.id as ViewIds
import com.evtetec.wdpro.support.drawable.FontDrawable

class TemplateViewHolderBigTwoButton(
    itemView: View,
    private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<BigTwoButtonCardItem>>(itemView) {

    private val txtvwLeftBtn = itemView.findViewById<TextView>(ViewIds.txtvw_left_btn)
    private val txtvwRightBtn = itemView.findViewById<TextView>(ViewIds.txtvw_right_btn)
    private val divider = itemView.findViewById<View>(ViewIds.divider)
    /**
     * Set by bind; a tap before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var item: CardViewItem<BigTwoButtonCardItem>

    init {
        txtvwLeftBtn.setOnClickListener { actionHandler.handleAction(item.cardItem.leftCta!!.action, item.cardItem.leftCta!!.analytics)}
        txtvwRightBtn.setOnClickListener { actionHandler.handleAction(item.cardItem.rightCta!!.action, item.cardItem.rightCta!!.analytics) }
    }

    private fun setTextViewDrawableColor(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                // SRC_IN keeps the glyph's shape but replaces its colour with the given one.
                drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun bind(cardViewItem: CardViewItem<BigTwoButtonCardItem>) {
        val item = cardViewItem
        this.item = cardViewItem
        val cardItem = item.cardItem
        // Only the first image reference is used, drawn as a 40f FontDrawable in the peptasia
        // font; with no image the drawable is null and the top drawable slot is cleared.
        var drawable = cardItem.leftImage?.imageRef?.get(0)?.run {
            FontDrawable(this@TemplateViewHolderBigTwoButton.itemView.context,
                R.font.peptasia,
                this,
                40f)
        }

        txtvwLeftBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        setTextViewDrawableColor(
            txtvwLeftBtn,
            itemView.context.let { ContextCompat.getColor(it, R.color.snowball_active_blue) }
        )
        // The double-bang throws a NullPointerException when the card has no left CTA; the right
        // side below does the same.
        txtvwLeftBtn.text = cardItem.leftCta!!.text.text
        txtvwLeftBtn.contentDescription = cardItem.leftCta!!.text.accessibilityText

        drawable = cardItem.rightImage?.imageRef?.get(0)?.run {
            FontDrawable(this@TemplateViewHolderBigTwoButton.itemView.context,
                R.font.peptasia,
                this,
                40f)
        }

        txtvwRightBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        setTextViewDrawableColor(
            txtvwRightBtn,
            itemView.context.let { ContextCompat.getColor(it, R.color.snowball_active_blue) }
        )
        txtvwRightBtn.text = cardItem.rightCta!!.text.text
        txtvwRightBtn.contentDescription = cardItem.rightCta!!.text.accessibilityText
    }
}
