/*
 * A constraint-layout view that shows an image next to a text, styled from XML attributes. Every
 * constructor funnels into init, which first reads a spacing dimension and a text-style resource
 * from the theme, then inflates the image-and-text binding into this view and applies both values
 * to its text view. Callers then fill it through setImage and setText.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.StyleableIds
import app.ui.binding.ImageTextBinding as DisneyImageTextBinding
import com.evtetec.tdstoo.utils.PicassoHelper

class ImageAndTextComponent : ConstraintLayout {
    /**
     * Start margin for the text view in pixels, read from the item_spacing attribute; 0 when
     * absent.
     */
    private var itemSpacing: Float = 0f
    private var textStyleRes = -1
    private lateinit var binding: DisneyImageTextBinding

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        init(attrs)
    }

    /**
     * Attributes must be read before inflation, because inflateBinding applies the styles from
     * these fields straight away.
     */
    private fun init(attrs: AttributeSet?) {
        readAttributes(attrs)
        inflateBinding()
    }

    private fun inflateBinding() {
        val inflater = LayoutInflater.from(context)
        binding = DisneyImageTextBinding.inflate(inflater, this, true)

        applyStyles()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(attrs,
            StyleableIds.DisneyImageAndTextView,
            0,
            0)

        this.itemSpacing = attributes.getDimension(
            StyleableIds.DisneyImageAndTextView_item_spacing, 0f)
        this.textStyleRes = attributes.getResourceId(
            StyleableIds.DisneyImageAndTextView_text_styling, -1)

        attributes.recycle()
    }

    private fun applySpacing() {
        // The float is truncated, so a spacing of 12.7px becomes a 12px start margin.
        val params = binding.textView.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = itemSpacing.toInt()
    }

    private fun applyTextStyle() {
        binding.textView.setTextAppearance(textStyleRes)
    }

    private fun applyStyles() {
        applySpacing()
        applyTextStyle()
    }

    fun setImage(imageUrl: String) {
        // An empty URL leaves the image view as it is instead of starting a Picasso load.
        if (imageUrl.isNotEmpty()) {
            PicassoHelper.getPicasso().load(imageUrl).into(binding.imageView)
        }
    }

    fun setText(text: String) {
        binding.textView.text = text
    }
}
