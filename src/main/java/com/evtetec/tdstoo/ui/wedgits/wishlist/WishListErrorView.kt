/*
 * Shows a wish list error with a title, subtitle and one action button, taking initial texts from
 * XML attributes and letting code replace them or attach the button's click handler.
 */
package com.evtetec.tdstoo.ui.wedgits.wishlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.StyleableIds
import app.ui.binding.LayoutErrorWishListBinding

class WishListErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private var binding: LayoutErrorWishListBinding? = LayoutErrorWishListBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(context, attrs, defStyle)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) {
        // An attribute missing from XML makes getString return null, which clears the matching
        // text.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.WishListErrorView, defStyle, 0)

        setTitle(typedArray.getString(StyleableIds.WishListErrorView_error_title))
        setSubTitle(typedArray.getString(StyleableIds.WishListErrorView_error_subtitle))
        setButtonText(typedArray.getString(StyleableIds.WishListErrorView_error_button_text))

        // The TypedArray must be recycled once read; it is done after all three values are
        // applied.
        typedArray.recycle()
    }

    fun setButtonText(buttonText: CharSequence?) {
        val binding = binding?.btnContinue
        binding?.text = buttonText
    }

    fun setTitle(title: CharSequence?) {
        binding?.errorTitle?.text = title
    }

    fun setSubTitle(subTitle: CharSequence?) {
        binding?.errorSubTitle?.text = subTitle
    }

    fun setButtonListener(listener: () -> Unit) {
        // The lambda is wrapped so a click runs it without the clicked view.
        binding?.btnContinue?.setOnClickListener { listener.invoke() }
    }
}
