/*
 * Lays out a hub showcase card on top of the inherited showcase view holder, recolouring the views
 * with colours given as hex strings in the card data. Each override calls the parent method first
 * and then applies its own colour or visibility, so these values are the last ones set here.
 * Unlike the other overrides, setImage does not call the parent method. It always shows the image
 * wrapper, the placeholder and the top image, and loads a picture only when the image has a
 * non-blank reference.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubShowcaseCardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageOrientation
import com.evtetec.wdpro.support.dashboard.TemplateViewHolderShowcase
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.ViewUtil

class TemplateViewHolderHubShowcase(itemView: View, actionHandler: ActionHandler) : TemplateViewHolderShowcase<HubShowcaseCardItem>(itemView, actionHandler) {

    override fun bind(cardViewItem: CardViewItem<HubShowcaseCardItem>) {
        super.bind(cardViewItem)
        val cardItem = cardViewItem.cardItem

        // White is passed as the default when the card gives no usable background colour.
        itemView.setBackgroundColor(ViewUtil.computeEffectiveColor(itemView.context, cardItem.backgroundColorHex, R.color.white))

        // GONE rather than INVISIBLE, so a hidden play button takes up no room in the layout.
        playButtonVw?.visibility = if (cardItem.isShowPlayButton) View.VISIBLE else View.GONE
    }

    override fun setSubtitle(subtitle: Text?) {
        super.setSubtitle(subtitle)
        txvwSubtitle?.setTextColor(ViewUtil.computeEffectiveColor(itemView.context, subtitle?.textColorHex, R.color.black))
    }

    override fun setTitle(title: Text?) {
        super.setTitle(title)
        txvwTitle?.setTextColor(ViewUtil.computeEffectiveColor(itemView.context, title?.textColorHex, R.color.black))
    }

    override fun setCTAs(actionPrimary: CTA?, actionSecondary: CTA?, actionModule: CTA?, view: View) {
        super.setCTAs(actionPrimary, actionSecondary, actionModule, view)
        // Only a CTA that is present gets recoloured, and a null CTA keeps whatever the parent
        // call left on its button.
        actionPrimary?.let {
            actionsView?.setPrimaryButtonColor(it)
        }
        actionSecondary?.let {
            actionsView?.setSecondaryButtonColor(it)
        }
    }

    override fun setImage(imageDefinition: ImageDefinition?, context: Context, imageOrientation: ImageOrientation) {
        imgvwTopWrapper?.apply {
            visibility = View.VISIBLE
            // Clips the wrapper's children to the wrapper's outline, so the image follows the
            // shape of the wrapper's background.
            clipToOutline = true
        }
        imgvwTopPlaceholder?.apply {
            visibility = View.VISIBLE
            // Falls back to an empty string, so a reused holder drops the previous placeholder
            // text when the image definition is null.
            text = imageDefinition?.placeHolderPeptasia ?: ""
            setTextColor(ViewUtil.computeEffectiveColor(itemView.context, imageDefinition?.placeHolderPeptasiaColorHex, R.color.dashboard_default_img_placeholder_text_color))
            setBackgroundColor(ViewUtil.computeEffectiveColor(itemView.context, imageDefinition?.placeHolderPeptasiaBackgroundColorHex, R.color.dashboard_default_img_placeholder_bg_color))
        }
        imgvwTop?.apply {
            visibility = View.VISIBLE
            // Clears the previous item's picture, which a reused holder would otherwise keep.
            setImageDrawable(null)
            val imageUrl = imageDefinition?.imageRef
            // With a null or blank reference nothing is loaded, and the image view stays cleared.
            if (!imageUrl.isNullOrBlank() && imageDefinition != null){
                // The cast throws if this view is not a LottieAnimationView.
                ImageUtils.loadImage(context, this as LottieAnimationView, imageDefinition)
            }
        }
    }

    /**
     * Runs once per holder, after the parent is built, and bind never shows the side images again.
     */
    init {
        imgvwLeft?.visibility = View.GONE
        imgvwRight?.visibility = View.GONE
    }
}
