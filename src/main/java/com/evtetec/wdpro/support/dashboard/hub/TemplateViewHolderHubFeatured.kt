/*
 * Binds a featured hub card to a fixed set of views: a background drawable, an optional background
 * bitmap pinned to the top-right, a title, a subtitle, a description, a call-to-action button and
 * a note. Views are looked up once when the holder is built and rewritten on every bind. Each bind
 * sets the text, color and visibility of each text view and hides any whose text is missing or
 * blank. Bitmaps arrive later through a Picasso target, which passes them to the scaling method.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubFeaturedCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.PicassoTarget
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.views.HyperionButton
import com.squareup.picasso.Picasso

class TemplateViewHolderHubFeatured(itemView: View, private val actionHandler: ActionHandler) : ViewHolder<CardViewItem<HubFeaturedCardItem>>(itemView) {
    private val ctx: Context = itemView.context
    private var backgroundVw: ConstraintLayout
    private var backgroundImageVw: ImageView
    private var titleVw: TextView
    private var subtitleVw: TextView
    private var descriptionVw: TextView
    private var ctaVw: HyperionButton
    private var noteVw: TextView

    init {

        backgroundVw = itemView.findViewById(R.id.hub_featured_item_bg)
        backgroundImageVw = itemView.findViewById(R.id.background_image)
        titleVw = itemView.findViewById(R.id.title)
        subtitleVw = itemView.findViewById(R.id.subtitle)
        descriptionVw = itemView.findViewById(R.id.description)
        ctaVw = itemView.findViewById(R.id.cta)
        noteVw = itemView.findViewById(R.id.note)

        // The note's line height is set once here because it depends only on resources, not on the
        // bound item.
        TextViewCompat.setLineHeight(noteVw, itemView.resources.getDimensionPixelSize(R.dimen.hub_featured_note_line_height))
    }

    /**
     * Scales the bitmap by the screen density and then shifts it so its right edge lines up with
     * the screen's full width, not the view's width. For example, at density 3 a 200 px bitmap
     * becomes 600 px wide, so on a 1080 px screen it moves 480 px to the right. postTranslate
     * applies the shift after the scale, so the shift itself is not multiplied by the density.
     */
    private fun scaleAndAlignImageToTopRight(bitmap: Bitmap) {

        backgroundImageVw.apply {
            val matrix = Matrix()
            val scaleFactor = backgroundImageVw.resources.displayMetrics.density
            matrix.setScale(scaleFactor, scaleFactor)

            val leftTranslate = backgroundImageVw.resources.displayMetrics.widthPixels - (bitmap.width * scaleFactor)
            val topTranslate = 0f

            matrix.postTranslate(leftTranslate, topTranslate)
            imageMatrix = matrix

            setImageBitmap(bitmap)
        }
    }

    override fun bind(cardViewItem: CardViewItem<HubFeaturedCardItem>) {

        val featuredCardItem: HubFeaturedCardItem = cardViewItem.cardItem

        // A hex color, combined with the two optional gradient colors, takes precedence. The run
        // branch is used when backgroundColorHex is null or when computeBackground yields null.
        // That fallback paints backgroundColor as a top-left to bottom-right gradient. If both are
        // null, the background is cleared.
        backgroundVw.background = featuredCardItem.backgroundColorHex?.let {
            computeBackground(featuredCardItem.backgroundGradientColor1Hex,
                    featuredCardItem.backgroundGradientColor2Hex, it)
        } ?: run {
            featuredCardItem.backgroundColor?.let {
                GradientDrawable(GradientDrawable.Orientation.TL_BR, it.getColorArray(itemView.context))
            }
        }

        // A load starts only for a non-null image reference. A null bitmap from the target is
        // ignored, so the image view keeps whatever it already shows.
        featuredCardItem.backgroundImage?.let {
            ImageUtils.loadImageWithCustomTarget(itemView.context, it, backgroundImageVw,
                    target = object : PicassoTarget() {
                        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                            if (bitmap != null) {
                                scaleAndAlignImageToTopRight(bitmap)
                            }
                        }
                    })
        }

        // Visibility is decided apart from loading: a blank but non-null reference still starts a
        // load, yet the view stays gone.
        backgroundImageVw.visibility = if (featuredCardItem.backgroundImage != null && featuredCardItem.backgroundImage.isNotBlank()) View.VISIBLE else View.GONE

        //Text Colors
        titleVw.text = featuredCardItem.title?.text
        AccessibilityUtil.setTextViewContentDescription(titleVw, featuredCardItem.title?.accessibilityText, true)
        // A textColor object wins over textColorHex, and black is the fallback on both paths. The
        // subtitle and description repeat this pattern.
        val titleColorHex = featuredCardItem.title?.textColor?.getColor(ctx, R.color.black)
                ?: ViewUtil.computeEffectiveColor(ctx, featuredCardItem.title?.textColorHex, R.color.black)
        titleVw.setTextColor(titleColorHex)
        // The title is shown only when its text is non-null and not blank, so text made only of
        // spaces hides it.
        titleVw.visibility = if (featuredCardItem.title?.text != null && featuredCardItem.title.text!!.isNotBlank()) View.VISIBLE else View.GONE

        subtitleVw.text = featuredCardItem.subtitle?.text
        AccessibilityUtil.setTextViewContentDescription(subtitleVw, featuredCardItem.subtitle?.accessibilityText, true)
        val subtitleColorHex = featuredCardItem.subtitle?.textColor?.getColor(ctx, R.color.black)
                ?: ViewUtil.computeEffectiveColor(ctx, featuredCardItem.subtitle?.textColorHex, R.color.black)
        subtitleVw.setTextColor(subtitleColorHex)
        subtitleVw.visibility = if (featuredCardItem.subtitle?.text != null && featuredCardItem.subtitle.text!!.isNotBlank()) View.VISIBLE else View.GONE


        descriptionVw.text = featuredCardItem.description?.text
        AccessibilityUtil.setTextViewContentDescription(descriptionVw, featuredCardItem.description?.accessibilityText)
        val descriptionColorHex = featuredCardItem.description?.textColor?.getColor(ctx, R.color.black)
                ?: ViewUtil.computeEffectiveColor(ctx, featuredCardItem.description?.textColorHex, R.color.black)
        descriptionVw.setTextColor(descriptionColorHex)
        descriptionVw.visibility = if (featuredCardItem.description?.text != null && featuredCardItem.description.text!!.isNotBlank()) View.VISIBLE else View.GONE

        //CTA Button
        ctaVw.visibility = if (featuredCardItem.cta != null) View.VISIBLE else View.GONE
        // The button is shown whenever cta is non-null, whatever its content, and its properties
        // are applied only in that case.
        featuredCardItem.cta?.let {
            setHyperionButtonProperties(ctaVw, it, actionHandler)
        }

        noteVw.text = featuredCardItem.note?.text
        AccessibilityUtil.setTextViewContentDescription(noteVw, featuredCardItem.note?.accessibilityText)
        // Unlike the other texts, the note takes its color only from a hex value. Its background
        // defaults to white instead of being left unchanged.
        noteVw.setTextColor(ViewUtil.computeEffectiveColor(ctx, featuredCardItem.note?.textColorHex, R.color.black))
        noteVw.setBackgroundColor(ViewUtil.computeEffectiveColor(ctx, featuredCardItem.noteBackgroundColorHex, R.color.white))
        noteVw.visibility = if (featuredCardItem.note?.text != null && featuredCardItem.note.text!!.isNotBlank()) View.VISIBLE else View.GONE

    }

}
