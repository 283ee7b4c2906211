/*
 * A pill-shaped button that inflates a layout holding a text label and two icon text views, then
 * builds a rounded gradient background that changes with the button's state. The constructor reads
 * comma-separated color lists, gradient angles, corner radius and border colors for the normal,
 * pressed, selected and disabled states from styled attributes and passes them to
 * setBackgroundColor, which wraps one GradientDrawable per state in a StateListDrawable. Clicks go
 * through one internal debounced listener installed at the end of init; it toggles the selected
 * state when checkable mode is on, then forwards to any external debounced listener. Selection
 * changes, from a click or a direct setSelected call, are reported to the checked-change listener.
 */
package com.evtetec.wdpro.support.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat

import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.ColorUtil
import com.evtetec.wdpro.support.views.DebouncedOnClickListener

import kotlin.Pair as GradientPair



/**
 * Usable from XML through the JvmOverloads constructors; styled values come from the PillButton
 * attributes, read with no default style.
 */
class DrawerPillButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stored by setOnClickListener and called by the internal listener after the optional toggle;
     * when null, a click only toggles.
     */
    private var externalClickListener: DebouncedOnClickListener? = null
    /**
     * Notified from setSelected on every call, so it fires for clicks in checkable mode and for
     * direct selection alike, even when the value does not change.
     */
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Shared fallback angle for all four state gradients when the matching attribute is absent;
     * the per-state fields start from it and are reassigned in init.
     */
    private var defaultGradientAngle: Int = resources.getInteger(R.integer.drawer_pill_button_default_gradient_angle)
    private var bgNormalGradientAngle: Int = defaultGradientAngle
    private var bgPressedGradientAngle: Int = defaultGradientAngle
    private var bgSelectedGradientAngle: Int = defaultGradientAngle
    private var bgDisabledGradientAngle: Int = defaultGradientAngle

    /**
     * Fallback colors kept as strings so they go through the same Color.parseColor path as
     * attribute values; getColorsList uses them when a state's list is empty.
     */
    private var defaultNormalBackground: String = ColorUtil.getARGBColorString(context, R.color.transparent)
    private var defaultPressedBackground: String = ColorUtil.getARGBColorString(context, R.color.hyperion_blue_actionable)
    private var defaultSelectedBackground: String = ColorUtil.getARGBColorString(context, R.color.hyperion_blue_focus)
    private var defaultDisabledBackground: String = ColorUtil.getARGBColorString(context, R.color.hyperion_blue_disabled)
    /**
     * Set in init from resources and kept as a field because createGradient applies it to every
     * state's stroke.
     */
    private var defaultStrokeWidth: Int = 0
    private var defaultRadius: Float = 0f
    private var cornerRadius: Float = 0f
    private var pbText: TextView
    private var pbIconLeft: TextView
    private var pbIconRight: TextView
    private var checkedModeEnabled: Boolean = false
    /**
     * Assigned in init before setBackgroundColor runs; each holds the comma-split color strings
     * for one state.
     */
    private lateinit var normalStateColors: ArrayList<String>
    private lateinit var pressedStateColors: ArrayList<String>
    private lateinit var selectedStateColors: ArrayList<String>
    private lateinit var disabledStateColors: ArrayList<String>

    init {
        // Attaching to this FrameLayout makes the returned view the button itself, so the
        // findViewById calls below search the inflated children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.drawer_pill_button, this, true)

        defaultStrokeWidth = resources.getDimensionPixelSize(R.dimen.drawer_pill_button_stroke_width)
        defaultRadius = resources.getDimension(R.dimen.drawer_pill_button_default_radius)
        cornerRadius = defaultRadius

        // The !! fails at construction if the inflated layout lacks one of these ids.
        pbText = rootView.findViewById<TextView>(R.id.pb_text)!!
        pbIconLeft = rootView.findViewById<TextView>(R.id.pb_icon_left)!!
        pbIconRight = rootView.findViewById<TextView>(R.id.pb_icon_right)!!

        // Made clickable so the pressed background state and the click listener work without an
        // XML clickable attribute.
        isClickable = true
        isFocusable = true

        // No default style attribute or resource is passed, so only XML attributes and the theme
        // are consulted; the array must be recycled, hence the finally block.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PillButton, 0, 0)

        try {
            checkedModeEnabled = typedArray.getBoolean(R.styleable.PillButton_pbCheckableMode, false)

            // A value such as "#FF0000,#0000FF" becomes two entries and a two-stop gradient;
            // without the attribute the default color string becomes a one-entry list.
            normalStateColors = ArrayList(
                    (typedArray.getString(R.styleable.PillButton_pbBackgroundColorNormal) ?: defaultNormalBackground).split(","))
            bgNormalGradientAngle = typedArray.getInteger(R.styleable.PillButton_pbBackgroundNormalGradientAngle, defaultGradientAngle)
            val bgNormalGradient = GradientPair(normalStateColors, bgNormalGradientAngle)

            pressedStateColors = ArrayList(
                    (typedArray.getString(R.styleable.PillButton_pbBackgroundColorPressed) ?: defaultPressedBackground).split(","))
            bgPressedGradientAngle = typedArray.getInteger(R.styleable.PillButton_pbBackgroundPressedGradientAngle, defaultGradientAngle)
            val bgPressedGradient = GradientPair(pressedStateColors, bgPressedGradientAngle)

            selectedStateColors = ArrayList(
                    (typedArray.getString(R.styleable.PillButton_pbBackgroundColorSelected) ?: defaultSelectedBackground).split(","))
            bgSelectedGradientAngle = typedArray.getInteger(R.styleable.PillButton_pbBackgroundSelectedGradientAngle, defaultGradientAngle)
            val bgSelectedGradient = GradientPair(selectedStateColors, bgSelectedGradientAngle)

            disabledStateColors = ArrayList(
                    (typedArray.getString(R.styleable.PillButton_pbBackgroundColorDisabled) ?: defaultDisabledBackground).split(","))
            bgDisabledGradientAngle = typedArray.getInteger(R.styleable.PillButton_pbBackgroundDisabledGradientAngle, defaultGradientAngle)
            val bgDisabledGradient = GradientPair(disabledStateColors, bgDisabledGradientAngle)

            cornerRadius = typedArray.getDimension(R.styleable.PillButton_pbCornerRadius, defaultRadius)

            // Border color precedence: the resource default, then pbBorderColor, then
            // pbBorderColorNormal; the other three states fall back to whatever the normal color
            // ended up as.
            var normalStrokeColor = ColorUtil.getARGBColorString(context, R.color.drawer_pill_button_border_stroke_color)
            typedArray.getString(R.styleable.PillButton_pbBorderColor)?.let { normalStrokeColor = it }
            typedArray.getString(R.styleable.PillButton_pbBorderColorNormal)?.let { normalStrokeColor = it }
            val pressedStrokeColor = typedArray.getString(R.styleable.PillButton_pbBorderColorPressed) ?: normalStrokeColor
            val selectedStrokeColor = typedArray.getString(R.styleable.PillButton_pbBorderColorSelected) ?: normalStrokeColor
            val disabledStrokeColor = typedArray.getString(R.styleable.PillButton_pbBorderColorDisabled) ?: normalStrokeColor

            // Color.parseColor throws IllegalArgumentException on an unrecognized string, so a
            // malformed border attribute makes the constructor throw.
            setBackgroundColor(bgNormalGradient, bgPressedGradient, bgSelectedGradient, bgDisabledGradient, cornerRadius,
                Color.parseColor(normalStrokeColor), Color.parseColor(pressedStrokeColor),
                Color.parseColor(selectedStrokeColor), Color.parseColor(disabledStrokeColor))

            // The icon text comes from an attribute string; a null or blank value hides the view.
            val rightDrawable = typedArray.getString(R.styleable.PillButton_pbIconRight)
            if (rightDrawable.isNullOrBlank()) {
                pbIconRight.visibility = View.GONE
            } else {
                pbIconRight.text = rightDrawable
                pbIconRight.visibility = View.VISIBLE
            }
            typedArray.getResourceId(R.styleable.PillButton_pbRightIconStyle, 0).let {
                if (it != 0) pbIconRight.setTextAppearance(it)
            }
            // Runs after the text check above, so this flag decides the final visibility: with
            // pbShowRightIcon absent it is false and the icon is hidden even when icon text was
            // given.
            showIcon(typedArray.getBoolean(R.styleable.PillButton_pbShowRightIcon, false), IconPosition.RIGHT)

            val leftDrawable = typedArray.getString(R.styleable.PillButton_pbIconRight)
            if (leftDrawable.isNullOrBlank()) {
                pbIconLeft.visibility = View.GONE
            } else {
                pbIconLeft.text = leftDrawable
                pbIconLeft.visibility = View.VISIBLE
            }
            typedArray.getResourceId(R.styleable.PillButton_pbRightIconStyle, 0).let {
                if (it != 0) pbIconLeft.setTextAppearance(it)
            }
            // As with the right icon, this flag overrides the visibility set from the text check,
            // and defaults to hidden.
            showIcon(typedArray.getBoolean(R.styleable.PillButton_pbShowLeftIcon, false), IconPosition.LEFT)

            // setText hides the label when the attribute is missing or empty.
            setText(typedArray.getString(R.styleable.PillButton_pbText))
            typedArray.getResourceId(R.styleable.PillButton_pbFont, 0).let {
                if (it != 0) pbText.typeface = ResourcesCompat.getFont(context, it)
            }
            // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to
            // avoid scaling it twice; zero keeps the layout's size.
            typedArray.getDimension(R.styleable.PillButton_pbTextSize, 0f).let {
                if (it != 0f) pbText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        } finally {
            typedArray.recycle()
        }

        // Installs the internal listener directly; the override below stores external listeners.
        super.setOnClickListener(getDebouncedOnClickListener())
    }

    /**
     * Builds one state's drawable: a linear gradient whose orientation ColorUtil derives from the
     * angle, with the shared corner radius and a stroke of defaultStrokeWidth in the given color.
     */
    private fun createGradient(
        normalStateColors: ArrayList<String>,
        defaultBgColor: String,
        gradientAngle: Int,
        buttonCornerRadius: Float,
        strokeColor: Int): GradientDrawable {
        return GradientDrawable(ColorUtil.getGradientDrawableOrientation(gradientAngle), getColorsList(normalStateColors, defaultBgColor)).also {
            it.gradientType = GradientDrawable.LINEAR_GRADIENT
            it.cornerRadius = buttonCornerRadius
            it.setStroke(defaultStrokeWidth, strokeColor)
        }
    }

    /**
     * Always returns at least two colors: an empty list uses the state default twice, one entry
     * such as "#FF0000" becomes red twice, and two or more are parsed in order. Any unparseable
     * string throws from Color.parseColor.
     */
    private fun getColorsList(
        normalColorsList: ArrayList<String>,
        defaultBgColor: String): IntArray {
        return when {
            normalColorsList.isEmpty() -> {
                val defaultColors = intArrayOf(Color.parseColor(defaultBgColor), Color.parseColor(defaultBgColor))
                DLog.d("No colors has been provided. Setting default background color.")
                defaultColors
            }
            normalColorsList.size < 2 -> {
                val singleColor = Color.parseColor(normalColorsList[0])
                DLog.d("A single color has been provided. Duplicating color to avoid gradient error.")
                intArrayOf(singleColor, singleColor)
            }
            else -> {
                normalColorsList.map {
                    Color.parseColor(it)
                }.toIntArray()
            }
        }
    }

    /**
     * The toggle happens before the external listener runs, so that listener already sees the new
     * isSelected value.
     */
    private fun getDebouncedOnClickListener(): DebouncedOnClickListener {
        return object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (checkedModeEnabled) {
                    toggle()
                }
                externalClickListener?.onClick(v)
            }

        }
    }

    /**
     * Any value other than RIGHT maps to the left icon.
     */
    private fun getIconByPosition(iconPosition: IconPosition = IconPosition.RIGHT): TextView {
        return if (IconPosition.RIGHT == iconPosition) {
            pbIconRight
        } else {
            pbIconLeft
        }
    }

    /**
     * Goes through the overridden setSelected, so the checked-change listener is notified of each
     * toggle; invalidate redraws with the selected or normal background.
     */
    private fun toggle() {
        isSelected = !isSelected
        invalidate()
    }

    /**
     * Only changes whether later clicks toggle; the current selected state is left as it is.
     */
    fun enableCheckableMode(enable: Boolean) {
        checkedModeEnabled = enable
    }

    fun getText(): CharSequence? {
        return pbText.text
    }

    fun isCheckableModeEnabled(): Boolean {
        return checkedModeEnabled
    }

    fun isIconVisible(iconPosition: IconPosition = IconPosition.RIGHT): Boolean {
        return getIconByPosition(iconPosition).visibility == VISIBLE

    }

    /**
     * Each pair holds a color list and a gradient angle. Replaces the whole background, so it can
     * restyle the button at runtime after init.
     */
    fun setBackgroundColor(
        normalBackground: GradientPair<ArrayList<String>, Int>,
        pressedBackground: GradientPair<ArrayList<String>, Int>,
        selectedBackground: GradientPair<ArrayList<String>, Int>,
        disabledBackground: GradientPair<ArrayList<String>, Int>,
        buttonCornerRadius: Float,
        normalStrokeColor: Int,
        pressedStrokeColor: Int,
        selectedStrokeColor: Int,
        disabledStrokeColor: Int) {
        val normalDrawable: Drawable = createGradient(
                normalBackground.first,
                defaultNormalBackground,
                normalBackground.second,
                buttonCornerRadius,
                normalStrokeColor)
        val pressedDrawable: Drawable = createGradient(
                pressedBackground.first,
                defaultPressedBackground,
                pressedBackground.second,
                buttonCornerRadius,
                pressedStrokeColor)
        val selectedDrawable: Drawable = createGradient(
                selectedBackground.first,
                defaultSelectedBackground,
                selectedBackground.second,
                buttonCornerRadius,
                selectedStrokeColor)
        val disabledDrawable: Drawable = createGradient(
                disabledBackground.first,
                defaultDisabledBackground,
                disabledBackground.second,
                buttonCornerRadius,
                disabledStrokeColor)

        // StateListDrawable uses the first entry whose states match, so order sets priority: a
        // disabled button shows the disabled gradient even while pressed, a pressed selected
        // button shows the pressed one, and the empty state set matches everything, so it must
        // come last.
        val states = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
            addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            addState(intArrayOf(), normalDrawable)
        }

        background = states
    }

    fun setIcon(icon: String, iconPosition: IconPosition = IconPosition.RIGHT) {
        getIconByPosition(iconPosition).text = icon
    }

    /**
     * Applies the style's text appearance attributes to the chosen icon; its current text is kept.
     */
    fun setIconStyle(@StyleRes resId: Int, iconPosition: IconPosition = IconPosition.RIGHT) {
        getIconByPosition(iconPosition).setTextAppearance(resId)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = listener
    }

    /**
     * Only [DebouncedOnClickListener] instances are accepted; any other non-null listener is rejected.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        // Plain listeners are rejected to avoid duplicated click events. A
        // DebouncedOnClickListener passed here is called by the one set in init.
        when (clickListener) {
            is DebouncedOnClickListener -> {
                // Not registered with super; the internal listener from init calls it after its
                // own handling.
                this.externalClickListener = clickListener
            }
            null -> {
                this.externalClickListener = null
            }
            else -> {
                throw IllegalArgumentException("Use DebouncedOnClickListener instead of View.OnClickListener to avoid duplicated click events")
            }
        }
    }

    /**
     * Calls super first so the view's drawable state, and with it the background, is updated
     * before the listener runs.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        onCheckedChangeListener?.onSelectChanged(this, selected)
    }

    /**
     * Null or empty hides the label but leaves its previous text in place, so getText can still
     * return the old value.
     */
    fun setText(text: String?) {
        if (!text.isNullOrEmpty()) {
            pbText.visibility = View.VISIBLE
            pbText.text =  text
        } else {
            pbText.visibility = View.GONE
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no space beside the text.
     */
    fun showIcon(show: Boolean, iconPosition: IconPosition = IconPosition.RIGHT) {
        getIconByPosition(iconPosition).visibility = if (show) VISIBLE else GONE
    }

}
