/*
 * Draws a checkbox as icon text inside a ConstraintLayout, choosing one of four IconStyle values
 * from the enable and checked flags. Each setter that changes appearance stores its value and then
 * calls updateCheckboxUI, which reads the current flags and styles and writes them into the bound
 * views. The enable setter also attaches or removes the click handler that flips checked. The
 * checked setter notifies the listener before redrawing. The styles start null, so no icon is
 * drawn until setDefaults or the style properties supply them.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.databinding.HyperionCheckboxBinding

class HyperionCheckbox @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, def: Int = 0) :
    ConstraintLayout(context, attributeSet, def) {

    var enable: Boolean = true
        set(value) {
            field = value
            updateCheckboxUI()
            addStatusAccessibility(value)
        }

    /**
     * The listener fires on every assignment, including repeats of the same value and assignments
     * made in code, and it runs before the view is redrawn.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            checkedCheckboxListener?.onCheckedChange(value)
            updateCheckboxUI()
        }

    var title: String = ""
        set(value) {
            field = value
            binding.checkboxTitle.text = value
        }

    val checkboxTitle: TextView get() = binding.checkboxTitle

    var selectedIconStyle: IconStyle? = null
        set(value) {
            field = value
            updateCheckboxUI()
        }

    var unselectedIconStyle: IconStyle? = null
        set(value) {
            field = value
            updateCheckboxUI()
        }

    var disableSelectedIconStyle: IconStyle? = null
        set(value) {
            field = value
            updateCheckboxUI()
        }

    var disableUnselectedIconStyle: IconStyle? = null
        set(value) {
            field = value
            updateCheckboxUI()
        }

    var checkedCheckboxListener: HyperionCheckboxListener? = null

    /**
     * Each assignment goes through its setter, so the view is redrawn four times, and only the
     * last redraw sees all four defaults.
     */
    fun setDefaults() {
        selectedIconStyle = IconStyle(
                context.getString(R.string.icon_selected_solid_checkbox),
                context.getColor(R.color.hyperion_green_700),
                context.getString(R.string.icon_checkbox_backplate),
                context.getColor(R.color.white),
                ""
        )
        unselectedIconStyle = IconStyle(
                context.getString(R.string.icon_empty_checkbox),
                context.getColor(R.color.hyperion_cool_gray_600),
                context.getString(R.string.icon_checkbox_backplate),
                context.getColor(R.color.hyperion_cool_gray_100),
                ""
        )
        disableSelectedIconStyle = IconStyle(
                context.getString(R.string.icon_selected_disabled),
                context.getColor(R.color.hyperion_cool_gray_400),
                context.getString(R.string.icon_checkbox_backplate),
                context.getColor(R.color.hyperion_cool_gray_100),
                ""
        )
        disableUnselectedIconStyle = IconStyle(
                context.getString(R.string.icon_empty_checkbox),
                context.getColor(R.color.hyperion_cool_gray_400),
                context.getString(R.string.icon_checkbox_backplate),
                context.getColor(R.color.hyperion_cool_gray_100),
                ""
        )
    }

    /**
     * This stays above the init block because initializers and init blocks run in source order.
     * Property initializers do not call setters, so nothing reads binding before this line.
     */
    private val binding: HyperionCheckboxBinding =
            HyperionCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        updateCheckboxUI()
        // Assigned through the setter so the click handler is attached, since the field
        // initializer alone does not call addStatusAccessibility.
        enable = true
    }


    private fun addStatusAccessibility(enable: Boolean) {
        // Setting a non-null click listener on an Android View makes it clickable, so an enabled
        // container ends up clickable. The disabled branch clears both the listener and the
        // clickable flag.
        binding.checkboxContainer.isClickable = false
        if (enable) {
            binding.checkboxContainer.setOnClickListener {
                checked = !checked
            }
        } else {
            binding.checkboxContainer.setOnClickListener(null)
            binding.checkboxContainer.isClickable = false
        }
    }

    private fun getAccessibilityDescription(): String = StringBuilder().apply {
        if (!enable) {
            append("disabled ")
        }
        append("button")
    }.toString()

    /**
     * Example: enable false and checked true picks disableSelectedIconStyle. A null result leaves
     * the icon's text and colour as they were.
     */
    private fun getIconData(): IconStyle? {
        return if (enable) {
            if (checked) {
                selectedIconStyle
            } else {
                unselectedIconStyle
            }
        } else {
            if (checked) {
                disableSelectedIconStyle
            } else {
                disableUnselectedIconStyle
            }
        }
    }

    private fun updateCheckboxUI() {
        val iconData = getIconData()
        // the background icon is hidden unless both a background id and a background color are set
        iconData?.let {
            it.backgroundId?.let { backgroundId ->
                binding.checkboxBackgroundIcon.apply {
                    visibility = View.VISIBLE
                    text = backgroundId
                }
                // This let is the last expression of the outer chain, so a null backgroundColor
                // makes the whole chain null and falls to the elvis branch. A null iconData or a
                // null backgroundId does the same.
                it.backgroundColor?.let {
                    binding.checkboxBackgroundIcon.setTextColor(it)
                }
            }
        } ?: binding.checkboxBackgroundIcon.apply {
            // INVISIBLE still reserves the background view's space in the layout.
            visibility = View.INVISIBLE
        }

        // A null textColor keeps the icon's current colour.
        iconData?.textColor?.let { binding.checkboxIcon.setTextColor(it) }
        iconData?.accessibility?.let {
            // The suffix is "button" or "disabled button". For example, accessibility "Accept"
            // while disabled gives "Accept disabled button". A null accessibility keeps the
            // previous description.
            binding.checkboxContainer.contentDescription = it + " " + getAccessibilityDescription()
        }
        iconData?.iconId?.let { binding.checkboxIcon.text = it }
    }
}
