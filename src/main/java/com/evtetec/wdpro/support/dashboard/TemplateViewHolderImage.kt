/*
 * Binds a single image card: it sizes the image, attaches the card's action, shows either a text
 * placeholder icon or a drawable placeholder while the image loads, and sets accessibility and
 * background color. Colors go through ViewUtil.computeEffectiveColor with a numeric color, a hex
 * string and a fallback resource. The Lottie image view is shared by image loading, recycling
 * cleanup and onViewAttached, which starts its animation when the view is attached.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.ViewUtil

class TemplateViewHolderImage constructor(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<ImageCardItem>>(itemView) {
    private val ctx = itemView.context
    private val tmpImageBackground =
        itemView.findViewById<ConstraintLayout>(R.id.tmp_image_background)
    private val tmpImagePlaceholderIcon =
        itemView.findViewById<TextView>(R.id.tmp_image_placeholder_icon)
    private val tmpimageImgvw = itemView.findViewById<LottieAnimationView>(R.id.tmpimage_imgvw)

    override fun bind(cardViewItem: CardViewItem<ImageCardItem>) {
        val itemView = itemView
        val cardItem = cardViewItem.cardItem

        // The height is given in dp and converted to pixels; when it is null, the image view keeps
        // whatever height is already in its layout params.
        cardItem.height?.let {
            val lp = tmpimageImgvw.layoutParams
            lp.height = ViewUtil.convertDpToPixel(
                it.toInt(),
                itemView.context
            )
        }

        cardItem.moduleCta?.let { setupAction(itemView, it, actionHandler) }

        // With placeholder icon text, the icon is shown and the image loads only for a non-blank
        // imageRef, with no drawable placeholder; without it, the icon is hidden and
        // placeHolderDrawable serves as the placeholder.
        cardItem.imageDefinition?.let { image ->
            if (image.placeHolderPeptasia != null) {
                tmpImagePlaceholderIcon.visibility = View.VISIBLE
                tmpImagePlaceholderIcon.text = image.placeHolderPeptasia
                tmpImagePlaceholderIcon.setTextColor(
                    ViewUtil.computeEffectiveColor(
                        ctx,
                        image.placeHolderPeptasiaColor ?: 0,
                        image.placeHolderPeptasiaColorHex,
                        R.color.hub_image_placeholder
                    )
                )
                image.imageRef?.let {
                    if (!it.isBlank()) {
                        ImageUtils.loadImage(itemView.context, tmpimageImgvw, image)
                    }
                }
            } else {
                tmpImagePlaceholderIcon.visibility = View.GONE
                ImageUtils.loadImage(itemView.context, tmpimageImgvw, image, image.placeHolderDrawable)
            }
        }

        // With module accessibility text, the whole card is read as one item with that
        // description; otherwise the card view itself is excluded from accessibility.
        cardItem.moduleName?.accessibilityText?.let {
            this.itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            AccessibilityUtil.setCompositeViewContentDescription(this.itemView, it)
        } ?: run {
            this.itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        tmpImageBackground.setBackgroundColor(
            ViewUtil.computeEffectiveColor(
                ctx,
                cardItem.backgroundColor ?: 0,
                cardItem.backgroundColorHex,
                R.color.white
            )
        )
    }

    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()
        clearLottieAnimationOnViewRecycled(tmpimageImgvw)
    }

    override fun onViewAttached(cardViewItem: CardViewItem<*>) {
        val target = tmpimageImgvw
        playAnimation(cardViewItem, target)
    }
}
