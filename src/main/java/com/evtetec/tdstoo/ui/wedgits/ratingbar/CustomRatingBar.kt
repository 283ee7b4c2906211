/*
 * Draws a row of star images for an integer rating and exposes that rating to accessibility
 * services. Attributes give the star count, default five, and optional filled and unfilled
 * drawables, falling back to bundled ones. Star views are created once, unfilled, when the layout
 * finishes inflating or the rating is first set, and each later rating change repaints them. The
 * accessibility node carries a description built from the rating, and each accessibility event is
 * followed by an extra event with that description.
 */
package com.evtetec.tdstoo.ui.wedgits.ratingbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import drawables.RatingDrawables
import app.resources.StringResources
import app.resources.StyleableIds

class CustomRatingBar
    @JvmOverloads
    constructor(
        context: Context?,
        val attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr) {
        // On the first set with no children, refreshStars only creates unfilled stars and
        // updateStarImages then fills them; later sets repaint twice. With maxRating 5 and rating
        // 3, stars 1 to 3 are filled; values above 5 fill all, zero or less fill none.
        var rating: Int = 0
            set(value) {
                field = value
                refreshStars()
                updateStarImages()
            }
        private lateinit var filledDrawable: Drawable
        private lateinit var unfilledDrawable: Drawable
        private var maxRating: Int = 0

        init {
            readAttributes()
        }

        private fun readAttributes() {
            val typedArray =
                context.theme.obtainStyledAttributes(
                    attrs,
                    StyleableIds.CustomRatingBar,
                    0,
                    0,
                )
            run {
                maxRating = typedArray.getInt(StyleableIds.CustomRatingBar_maxRating, 5)
                filledDrawable =
                    loadFilledDrawable(typedArray)
                unfilledDrawable =
                    loadUnfilledDrawable(typedArray)
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            // Values are read before recycle, after which the array must not be used.
            typedArray.recycle()
            isSaveEnabled = true
        }

        private fun loadFilledDrawable(typedArray: TypedArray): Drawable =
            typedArray.getDrawable(StyleableIds.CustomRatingBar_filledDrawable)
                ?: ResourcesCompat.getDrawable(resources, RatingDrawables.filledStar(), null) as Drawable

        private fun loadUnfilledDrawable(typedArray: TypedArray): Drawable =
            typedArray.getDrawable(StyleableIds.CustomRatingBar_unfilledDrawable)
                ?: ResourcesCompat.getDrawable(resources, RatingDrawables.unfilledStar(), null) as Drawable

        private fun refreshStars() {
            if (childCount == 0) {
                createStarViews()
                return
            }
            updateStarImages()
        }

        private fun createStarViews() {
            for (i in 0 until maxRating) {
                val imageView = ImageView(context)
                imageView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Each star is tagged with its 1-based position.
                imageView.tag = i + 1
                imageView.setImageDrawable(unfilledDrawable)
                addView(imageView)
            }
        }

        private fun updateStarImages() {
            for (i in 0 until maxRating) {
                // Assumes the first maxRating children are these ImageViews; a missing child makes
                // the cast throw.
                val starView = getChildAt(i) as ImageView
                val starDrawable =
                    if (i + 1 <= rating) {
                        filledDrawable
                    } else {
                        unfilledDrawable
                    }
                starView.setImageDrawable(starDrawable)
            }
        }

        // Builds the stars after XML inflation so they appear before any rating is set.
        override fun onFinishInflate() {
            super.onFinishInflate()
            refreshStars()
        }

        override fun sendAccessibilityEvent(eventType: Int) {
            val context = getContext()
            // Returns early, skipping even the base event, when AccessibilityUtils reports
            // accessibility off.
            if (!AccessibilityUtils.isAccessibilityEnabled(context)) {
                return
            }
            super.sendAccessibilityEvent(eventType)
            // The extra event carries the spoken rating text alongside the one the base class
            // sends.
            val event = AccessibilityEvent.obtain(eventType)
            event.text.add(getRatingDescription())
            event.isEnabled = true
            val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            manager.sendAccessibilityEvent(event)
        }

        override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(info)
            info.contentDescription = getRatingDescription()
        }

        private fun getRatingDescription(): String {
            val ratingText = context.getString(StringResources.review_value_description)
            // For rating 4 the format receives "4" and the review description string as its two
            // arguments.
            return context.resources.getString(StringResources.review_value_format, rating.toString(), ratingText)
        }
    }
