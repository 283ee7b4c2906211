/*
 * Works out the pixel height a carousel item needs, so that every card in a list can share the
 * height of the tallest one. A single shared instance, built from the application context, reads
 * its dimensions and builds its two text paints lazily, on first use. For each item,
 * calculateItemHeight measures the title and any subtitle through textHeight, then adds a fixed
 * block of image and margin space.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import com.evtetec.wdpro.support.R

internal class HubCarouselHelper private constructor(private val context: Context) {

    companion object {
        const val ZERO = 0

        @Volatile
        private var instance: HubCarouselHelper? = null

        /**
         * The first check skips the lock once the instance exists; the second, inside the lock,
         * stops two racing threads from both creating one.
         */
        fun getInstance(context: Context): HubCarouselHelper {
            return instance ?: synchronized(this) {
                instance ?: HubCarouselHelper(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    private val titleLineHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.hub_carousel_title_line_height) }
    private val subtitleLineHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.hub_carousel_subtitle_line_height) }
    private val textViewWidth by lazy {
        // Text is inset by a normal margin on each side, so with a 300px item and 16px margins the
        // text is laid out in 268px.
        context.resources.getDimensionPixelSize(R.dimen.multicard_carousel_item_width) - (2 * normalMargin)
    }
    private val imageHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.multicard_carousel_item_height) }
    private val normalMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.margin_normal) }
    private val smallMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.margin_small) }

    /**
     * This is the space that does not depend on text: the image plus two normal margins and one
     * small margin.
     */
    private val fixedComponentOfHeight by lazy { imageHeight + normalMargin + smallMargin + normalMargin }

    private val carouselTitlePaint by lazy{
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            this.typeface = ResourcesCompat.getFont(context, R.font.twdc_font_black_900)
            this.textSize = context.resources.getDimension(R.dimen.font_size_18)
        }
    }

    private val carouselSubtitlePaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            this.typeface = ResourcesCompat.getFont(context, R.font.twdc_font_roman)
            this.textSize = context.resources.getDimension(R.dimen.font_size_14)
        }
    }

    private fun textHeight(text: String, lineHeight: Int, textPaint: TextPaint, maxWidth: Int): Int {
        var height: Int? = null
        // Extra pixels added to each line so that lines are lineHeight apart; for example, a font
        // line spacing of 20 and a lineHeight of 24 give 4.
        val spacing = (lineHeight - textPaint.getFontMetricsInt(null)).toFloat()
        // isBoring returns metrics only for simple single-line text, and the fast path is used
        // only when that line fits in maxWidth.
        BoringLayout.isBoring(text, textPaint, null)?.let { boring ->
            if (boring.width <= maxWidth) {
                height = BoringLayout.make(
                    text, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL,
                    1F, spacing, boring, true
                ).height
            }
        }

        // Text that wraps or is not boring is measured with StaticLayout, with no cap on the
        // number of lines.
        if (height == null) {
            height = StaticLayout.Builder.obtain(text, ZERO, text.length, textPaint, maxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.LTR)
                .setLineSpacing(spacing, 1F)
                .setIncludePad(true)
                .setMaxLines(Integer.MAX_VALUE).build().height
        }

        return height!!
    }

    /**
     * Returns the largest item height; an empty list returns the fold seed, Int.MIN_VALUE.
     */
    fun calculateItemHeight(items: List<ShowcaseItem>): Int {
        return items
            .fold(Int.MIN_VALUE) { bestHeight, item ->
                val calculatedHeight = textHeight(
                    item.title.text, titleLineHeight, carouselTitlePaint, textViewWidth
                ) + (item.subtitle?.let {
                    // An item with no subtitle adds zero.
                    textHeight(it.text, subtitleLineHeight, carouselSubtitlePaint, textViewWidth)
                } ?: ZERO) + fixedComponentOfHeight

                if (calculatedHeight > bestHeight) calculatedHeight else bestHeight
            }
    }

}
