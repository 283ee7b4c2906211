/*
 * Shows a PhotoPass card on top of the showcase card binding, adding a message badge and optional
 * image cropping. When a cropping transformation is given, images load through Picasso with it;
 * otherwise loading goes to ImageUtils.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.evtetec.wdpro.support.util.ImageUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

class TemplateViewHolderPhotoPass(
    itemView: View,
    actionHandler: ActionHandler,
    private val photopassCropper: Transformation?
) :
    TemplateViewHolderShowcase<PhotoPassCardItem>(itemView, actionHandler) {

    public override fun bind(cardViewItem: CardViewItem<PhotoPassCardItem>) {
        super.bind(cardViewItem)
        cardViewItem.cardItem.badge?.let {
            setBadgeText(it.messageCount, it.messageTitle, shouldAnimateBadge)
            // The flag lives in the companion object, so every instance shares it: only the first
            // badge bound in the process is animated.
            shouldAnimateBadge = false
        }
    }

    override fun loadImage(
        context: Context,
        imageUrl: String,
        imgvw: ImageView,
        placeholder: Int?,
        peptasiaDrawable: Drawable?
    ) {
        if (photopassCropper != null) {

            val creator = Picasso.get().load(imageUrl).transform(photopassCropper)
            placeholder?.let {
                creator.placeholder(it)
            }
            // Resizes to the screen width with height 0, so Picasso keeps the aspect ratio, and
            // onlyScaleDown keeps smaller images from being enlarged.
            creator
                .resize(context.resources.displayMetrics.widthPixels, 0)
                .onlyScaleDown()
                .into(imgvw)
        } else {
            ImageUtils.loadImage(context, imageUrl, imgvw, placeholder, peptasiaDrawable)
        }
    }

    companion object {
        private var shouldAnimateBadge = true
    }
}
