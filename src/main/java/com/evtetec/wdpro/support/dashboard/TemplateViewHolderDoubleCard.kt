/*
 * Binds a dashboard card that shows up to two tiles side by side, each with a title, an image, a
 * click action and its own colors. bind walks both tile views in order, hides any tile whose card
 * is absent, and passes each present card through the title, accessibility, image, action and
 * color helpers, which all look up child views inside the tile they receive. On recycling, the
 * Lottie image in each tile is cleared as well as whatever the base class clears.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageUtils

class TemplateViewHolderDoubleCard constructor(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<DoubleCardCardItem>>(itemView) {
    private val tmpDoubleCardTile1 = itemView.findViewById<View>(R.id.tmp_double_card_tile_1)
    private val tmpDoubleCardTile2 = itemView.findViewById<View>(R.id.tmp_double_card_tile_2)

    override fun bind(cardViewItem: CardViewItem<DoubleCardCardItem>) {
        // Indices here line up with CARDS_COUNT, so this list must hold exactly as many tiles as
        // that constant; with only one card in the data, tile 2 becomes GONE and only tile 1 is
        // bound.
        val cardViews = arrayListOf(tmpDoubleCardTile1, tmpDoubleCardTile2)
        for (i in 0 until CARDS_COUNT) {
            cardViews[i].visibility = if (cardViewItem.cardItem.cards.getOrNull(i) == null) View.GONE else View.VISIBLE
            cardViewItem.cardItem.cards.getOrNull(i)?.let {
                setTitle(cardViews[i], it.title)
                setUpA11y(cardViews[i], it.title)
                loadImage(cardViews[i], it.imageDefinition)
                setUpAction(cardViews[i], it.moduleCta)
                setColors(cardViews[i], it.backgroundColor, it.textColor)
                cardViews[i].clipToOutline = true
            }
        }
    }

    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()
        listOf(tmpDoubleCardTile1, tmpDoubleCardTile2).forEach { tile ->
            tile.findViewById<LottieAnimationView?>(R.id.item_double_card_image)?.let { clearLottieAnimationOnViewRecycled(it) }
        }
    }

    private fun loadImage(container: View, imageDefinition: ImageDefinition?) {
        val context = container.context
        val imageView = container.findViewById<LottieAnimationView>(R.id.item_double_card_image)
        ImageUtils.loadImage(context, imageView, imageDefinition, R.drawable.card_placeholder)
    }

    private fun setColors(container: View, backgroundColorHex: String?, textColorHex: String?) {
        var backgroundColor: Int
        var textColor: Int
        // Both colors are parsed in one try, so if either hex is invalid both fall back to the
        // defaults; a null hex becomes the text "#null", which parseColor rejects.
        try {
            backgroundColor = Color.parseColor("#$backgroundColorHex")
            textColor = Color.parseColor("#$textColorHex")
        } catch (e: IllegalArgumentException) {
            backgroundColor = ContextCompat.getColor(container.context, DEFAULT_BACKGROUND_COLOR_RES)
            textColor = ContextCompat.getColor(container.context, DEFAULT_TEXT_COLOR_RES)
        }
        container.findViewById<TextView>(R.id.item_double_card_title)?.setBackgroundColor(backgroundColor)
        container.findViewById<TextView>(R.id.item_double_card_title)?.setTextColor(textColor)
    }

    private fun setTitle(container: View, text: Text?) {
        container.findViewById<TextView>(R.id.item_double_card_title)?.text = (text?.text)
    }

    private fun setUpA11y(container: View, text: Text?) {
        // Chooses accessibilityText when it is not blank, then the visible text when that is not
        // blank, and otherwise an empty string.
        val a11yText = if (text?.accessibilityText.isNullOrBlank()) {
            if (text?.text.isNullOrBlank()) {
                ""
            } else text?.text
        } else text?.accessibilityText
        AccessibilityUtil.addButtonSuffix(container, a11yText)
    }

    private fun setUpAction(container: View, cta: CTA?) {
        // A tile without a CTA has its click listener removed, so a recycled tile does not keep
        // the action of a card it showed before.
        if (cta != null) {
            setupAction(container, cta, actionHandler)
        } else container.setOnClickListener(null)
    }

    companion object {
        val DEFAULT_BACKGROUND_COLOR_RES: Int = R.color.snowball_active_blue
        val DEFAULT_TEXT_COLOR_RES: Int = R.color.white
        const val CARDS_COUNT: Int = 2
    }
}
