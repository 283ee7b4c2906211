/*
 * Presents one card image: a placeholder TextView from the inflated hero_image_view layout,
 * replaced by an AnimatedImageView once an image URL is given. setImage resets the placeholder to
 * visible, sizes the view, colours the placeholder from the item, then loads a non-blank URL and
 * hides the placeholder. The three default resource properties supply fallbacks both for setImage
 * and for setDefaults, which runs when the item has no image definition.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.views.AnimatedImageView
import com.evtetec.wdpro.support.views.AnimatedImageView.AnimationType
import com.evtetec.wdpro.support.views.AnimatedImageView.Options

import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

/*
                    HeroImageView

_______________                       __________
 placeholder_icon \                   /          |__
                   \                 |        /
  ___________________\_______________|_______/
  |                                         |
  |  Animated Image                         |
  |      - Image                            |
  |      - Video                            |
  |      - Animation (Lottie)               |
  |                                         |
  |___________________________________________|


 */
class HeroImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private var placeholderIcon: TextView
    private var animatedImageImgvw: AnimatedImageView

    init {
        // With this as the root, the layout's children are added to this view, so the lookups
        // below find them.
        val view = View.inflate(context, R.layout.hero_image_view, this)

        placeholderIcon = view.findViewById(R.id.placeholder_icon)
        animatedImageImgvw = view.findViewById(R.id.animated_image_imgvw)
    }

    /**
     * The setter recolours the placeholder at once. The initial value is only stored, since an
     * initializer skips the setter, so it reaches the view through setDefaults or setImage.
     */
    var defaultTextColorResId: Int = R.color.hero_image_vw_default_text_color
        set(@ColorRes value) {
            placeholderIcon.setTextColor(context.getColor(value))
            field = value
        }

    var defaultBackgroundColorResId: Int = R.color.hero_image_vw_default_bg_color
        set(@ColorRes value) {
            placeholderIcon.setBackgroundColor(context.getColor(value))
            field = value
        }

    /**
     * A string resource id; its text, not the id, is shown in the placeholder.
     */
    var defaultPlaceHolderIconResId: Int = R.string.icon_all_activities
        set(@StringRes value) {
            placeholderIcon.text = context.getString(value)
            field = value
        }

    /**
     * repeatingCount is passed unchanged to Options.setRepeatCount. A null item still sets the
     * default height and then falls to setDefaults.
     */
    @JvmOverloads
    fun setImage(animatedImageCardItem: AnimatedImageCardItem?, repeatingCount: Int = -1) {

        placeholderIcon.visibility = View.VISIBLE

        // Needs layoutParams to be set already, as it is once the view has a parent. An item
        // height is in dp and is converted to pixels; otherwise setDefaultHeight decides.
        layoutParams.height = animatedImageCardItem?.height?.let { ViewUtil.convertDpToPixel(it, context) }
                ?: setDefaultHeight()

        val imageDefinition = animatedImageCardItem?.imageDefinition

        imageDefinition?.let { image ->

            placeholderIcon.let {
                with(it) {
                    setTextColor(ViewUtil.computeEffectiveColor(context, image.placeHolderPeptasiaColorHex, defaultTextColorResId))
                    setBackgroundColor(ViewUtil.computeEffectiveColor(context, image.placeHolderPeptasiaBackgroundColorHex, defaultBackgroundColorResId))
                    text = image.placeHolderPeptasia
                }
            }

            // A null or blank imageRef keeps the styled placeholder and hides the animated view.
            if (image.imageRef?.isNotBlank() == true) {

                animatedImageImgvw.visibility = View.VISIBLE

                animatedImageImgvw.setContentFromUrl(image.imageRef!!,
                        Options()
                                .showViewAfterAnimation()
                                .setRepeatCount(repeatingCount),
                        when (image.imageType) {
                            ImageType.ANIMATION -> AnimationType.LOTTIE
                            ImageType.GIF -> AnimationType.GIF
                            ImageType.VIDEO -> AnimationType.VIDEO
                            else -> AnimationType.STATIC
                        })

                placeholderIcon.visibility = View.GONE

                image.accessibilityText?.let {
                    // The description goes on this whole view; a null accessibilityText leaves any
                    // earlier one in place.
                    AccessibilityUtil.setCompositeViewContentDescription(this, it)
                }

            } else {
                animatedImageImgvw.visibility = View.GONE
            }

        } ?: setDefaults()
    }

    fun lottieAnimationView(): LottieAnimationView = animatedImageImgvw.lottieAnimationView
    fun placeholderTextView(): TextView = placeholderIcon

    private fun setDefaultHeight(): Int {
        // Passes the 16:9 ratio to ViewUtil, converts the dp result to pixels and rounds to the
        // nearest Int, e.g. 262.5f becomes 263.
        return ViewUtil.dpToPixels(ViewUtil.computeImageHeightInDPBasedOnScreenWidth(context, 16f / 9f), context)
                .roundToInt()
    }

    private fun setDefaults() = placeholderIcon.let {
        with(it) {
            text = context.getString(defaultPlaceHolderIconResId)
            setTextColor(context.getColor(defaultTextColorResId))
            setBackgroundColor(context.getColor(defaultBackgroundColorResId))
        }
    }
}
