/*
 * A badge row with an image and a label: setImage loads a remote picture into the image view, and
 * setText shows text in a fixed colour taken from the color resources.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.resources.ColorResources
import app.ui.binding.BadgeProductItemWishListBinding
import com.evtetec.tdstoo.utils.PicassoHelper

class BadgeProductItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding =
            BadgeProductItemWishListBinding.inflate(LayoutInflater.from(context), this, true)
    private val titleView: TextView = binding.badgeText
    private val imageView: ImageView = binding.badgeImage

    private fun applyTextAndColor(badgeTitleText: String, badgeTitleColor: Int) {
        titleView.text = badgeTitleText
        titleView.setTextColor(badgeTitleColor)
    }

    fun setImage(imageUrl: String) {
        // An empty URL loads nothing, so any picture shown earlier stays in the image view.
        if (imageUrl.isNotEmpty())
            PicassoHelper.getPicasso()
                    .load(imageUrl)
                    .into(imageView)
    }
    fun setText(text: String) {
        // The text colour is always inactive_blue, resolved with no theme, so callers choose only
        // the text.
        applyTextAndColor(
                badgeTitleText = text,
                badgeTitleColor = ResourcesCompat.getColor(resources, ColorResources.inactive_blue, null)
        )

    }
}
