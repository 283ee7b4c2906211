/*
 * Builds a clickable button from XML attributes. Construction reads a title string and an optional
 * icon resource, then inflates the binding, applies the background, ripple foreground and
 * elevation, and shows the stored title and icon. Clicks on the inflated container are forwarded
 * to the single listener set from outside, if there is one.
 */
package com.evtetec.tdstoo.ui.wedgits.refinebutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.extensions.hide
import app.extensions.show
import app.resources.DrawableResources
import app.resources.StyleableIds
import app.ui.binding.RefineViewBinding

/**
 * Button with a title and an optional icon that notifies a [RefineButtonClickListener] when clicked.
 */
class RefineButton : ConstraintLayout {

    interface RefineButtonClickListener {
        fun onRefineButtonClick(refineButton: RefineButton)
    }

    private var clickListener: RefineButtonClickListener? = null
    private var binding: RefineViewBinding? = null
    private var title: String = ""
    /**
     * Drawable resource id for the icon; -1 means there is no icon, and the image view is hidden.
     */
    private var icon: Int? = -1

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    private fun setupClickListener() {
        // Taps are caught on the inflated container child rather than on this layout itself.
        binding?.container?.setOnClickListener { notifyRefineButtonClick(this, it) }
    }

    private fun notifyRefineButtonClick(refineButton: RefineButton, view: View) {
        // If no listener has been set, the click is ignored.
        clickListener?.onRefineButtonClick(refineButton)
    }

    private fun initViews() {
        binding = RefineViewBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundResource(DrawableResources.bg_shadow_button)
        foreground = ContextCompat.getDrawable(context, DrawableResources.ripple)
        elevation = 5f
        setTitle(title)
        // Title and icon come from readAttributes, which must run first; otherwise the defaults,
        // an empty title and a hidden icon, would be shown.
        setIcon(icon)
        setupClickListener()
    }

    private fun setIcon(icon: Int?) {
        if (icon != null) {
            if (icon != -1) {
                binding?.imgIcon?.show()
                binding?.imgIcon?.setImageResource(icon)
            } else {
                binding?.imgIcon?.hide()
            }
        }
    }

    private fun setTitle(title: String) {
        binding?.titleLabel?.text = title
    }

    private fun initialize(attrs: AttributeSet?) {
        // Attributes are read before the views are inflated because initViews pushes the stored
        // title and icon into the binding.
        readAttributes(attrs)
        initViews()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Attrs may be null for buttons created in code; the lookup then yields the defaults, an
        // empty title and icon -1.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.RefineButton, 0, 0)
        title = typedArray.getString(StyleableIds.RefineButton_refine_button_title).orEmpty()
        icon = typedArray.getResourceId(StyleableIds.RefineButton_refineButton_icon, -1)

        // The TypedArray must not be used after it is recycled.
        typedArray.recycle()
    }

    /**
     * Set click listener for this [RefineButton]
     */
    fun setOnRefineButtonClickListener(refineButtonClickListener: RefineButtonClickListener) {
        clickListener = refineButtonClickListener
    }
}
