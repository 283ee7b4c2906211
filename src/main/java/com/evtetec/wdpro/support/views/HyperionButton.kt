/*
 * Defines a themed Android button whose colors, padding and pill-shaped corners follow a type and
 * a size read from XML attributes or set in code. Construction applies a default style when none
 * is given. It then reads the type, size and an optional icon glyph, and applies resource-based
 * colors and large-size padding. For large primary or secondary buttons with an icon, the glyph is
 * measured once, drawn left of the text, and the two types swap their looks. Corner radii follow
 * the height whenever the background or size changes, and CUSTOM buttons take their colors from
 * setCustomColors or a CTA.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.util.ViewUtil
import java.util.regex.Pattern

/**
 * The base constructor gets the context from mergedContext, because the default style has to be in
 * place before the superclass reads its attributes.
 */
open class HyperionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(mergedContext(context, attrs), attrs, defStyleAttr) {

    companion object {
        private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
        private const val CLICKABLE_PROPERTY = "clickable"
        /**
         * Matches strings made only of hex digits, such as "A1", which picks the hex route in
         * setPeptasiaIconInternal.
         */
        private val HEXADECIMAL_PATTERN = Pattern.compile("\\p{XDigit}+")

        /**
         * Applies the medium button style when the attributes carry no explicit style.
         */
        fun mergedContext(baseContext: Context, attrs: AttributeSet?): Context =
            if (attrs != null && attrs.styleAttribute == 0) {
                ContextThemeWrapper(baseContext, R.style.HyperionMediumButton)
            } else {
                baseContext
            }
    }

    /**
     * Sized by peptasiaIconSize and used both to measure the glyph width and to draw it.
     */
    private val peptasiaPaint by lazy {
        Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.peptasia)
            textSize = peptasiaIconSize
        }
    }
    private val primaryIconColors by lazy {
        context.resources.getColorStateList(R.color.hyperion_button_primary_icon_color, context.theme)
    }
    private val secondaryIconColors by lazy {
        context.resources.getColorStateList(R.color.white, context.theme)
    }
    private val largeButtonHorizontalPadding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.hyperion_button_large_horizontal_padding)
    }
    private val largeButtonWithIconHorizontalPadding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.hyperion_button_large_with_icon_horizontal_padding)
    }
    private val peptasiaIconSize by lazy { context.resources.getDimension(R.dimen.hyperion_button_peptasia_icon_size) }
    private val peptasiaIconRightPadding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.hyperion_button_peptasia_icon_right_padding)
    }
    /**
     * Assigned once in init from the button_size attribute, with MEDIUM as the default. Only LARGE
     * affects padding and icon drawing.
     */
    private val size: HyperionButton.ButtonSize

    protected lateinit var type: HyperionButton.ButtonType

    /**
     * Starts with no icon and width 0, so padding and drawing stay neutral until an icon is set.
     */
    private var peptasiaIconContext = PeptasiaIconContext()

    init {
        setCommonProperties()

        // Type is set before the icon, because setPeptasiaIconInternal picks the icon color from
        // the type.
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.HyperionButton, 0, 0)) {
            setButtonType(
                HyperionButton.ButtonType.getButtonTypeById(
                    getInt(
                        R.styleable.HyperionButton_button_type,
                        HyperionButton.ButtonType.CUSTOM.id
                    )
                )
            )
            size = HyperionButton.ButtonSize.getButtonSizeById(
                getInt(
                    R.styleable.HyperionButton_button_size,
                    HyperionButton.ButtonSize.MEDIUM.id
                )
            )
            setPeptasiaIconInternal(getString(R.styleable.HyperionButton_peptasia_icon))
            recycle()
        }

        // Reads the raw android:clickable value, so an XML "false" is kept. When the attribute or
        // attrs is absent, the value is true.
        isClickable = attrs?.getAttributeBooleanValue(ANDROID_NAMESPACE, CLICKABLE_PROPERTY, true) ?: true

        // Removes any state-driven animator the theme attached, so pressing changes only colors.
        stateListAnimator = null

        // Runs after size and icon are known, so isPeptasiaStyleable can choose the swapped
        // colors.
        setButtonColors()
        updateLargeButtonPadding()
    }

    @JvmOverloads
    fun setCustomColors(backgroundColor: HyperionColor, textColor: HyperionColor, strokeColor: HyperionColor? = null) {
        // StateListDrawable uses the first entry that matches, so the order matters. A disabled
        // button that is also pressed hits the disabled entry, and the empty set catches every
        // other state.
        val backgroundStateListDrawable = StateListDrawable().apply {
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                GradientDrawable().apply {
                    setColor(backgroundColor.disabled)
                    // Without a stroke color, each state is a plain fill with no border.
                    strokeColor?.let {
                        setStroke(resources.getDimensionPixelSize(R.dimen.hyperion_button_stroke_width), strokeColor.disabled)
                    }
                }
            )
            addState(
                intArrayOf(android.R.attr.state_pressed),
                GradientDrawable().apply {
                    setColor(backgroundColor.active)
                    strokeColor?.let {
                        setStroke(resources.getDimensionPixelSize(R.dimen.hyperion_button_stroke_width), strokeColor.active)
                    }
                }
            )
            addState(
                intArrayOf(),
                GradientDrawable().apply {
                    setColor(backgroundColor.default)
                    strokeColor?.let {
                        setStroke(resources.getDimensionPixelSize(R.dimen.hyperion_button_stroke_width), strokeColor.default)
                    }
                }
            )
        }

        // The text colors follow the same order: disabled first, then pressed, then enabled as the
        // default.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(textColor.disabled, textColor.active, textColor.default)
        )

        background = backgroundStateListDrawable
        // Gives the new gradients a radius of half the height. If the view is not yet laid out,
        // onSizeChanged applies it later.
        updateButtonRadius()
        setTextColor(colorStateList)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPeptasiaIcon(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes the radius only for a real, changed size, so zero-sized passes and repeated
        // layouts at the same size are skipped.
        if (w > 0 && h > 0 && (w != oldw || h != oldh)) {
            updateButtonRadius()
        }
    }

    /**
     * Populates a [HyperionButton] with the property values coming from a [CTA]
     */
    fun setButtonProperties(cta: CTA) {
        // Each state's color comes from the matching hex field of the CTA, with a color resource
        // passed alongside. Backgrounds pass transparent, text passes black and white, and borders
        // pass black and gray.
        val backgroundColor = HyperionColor(
            default = ViewUtil.computeEffectiveColor(context, cta.defaultBackgroundColorHex, android.R.color.transparent),
            active = ViewUtil.computeEffectiveColor(context, cta.activeBackgroundColorHex, android.R.color.transparent),
            disabled = ViewUtil.computeEffectiveColor(context, cta.disabledBackgroundColorHex, android.R.color.transparent)
        )
        val textColor = HyperionColor(
            default = ViewUtil.computeEffectiveColor(context, cta.defaultColorHex, R.color.black),
            active = ViewUtil.computeEffectiveColor(context, cta.activeColorHex, R.color.white),
            disabled = ViewUtil.computeEffectiveColor(context, cta.disabledColorHex, R.color.black)
        )
        val strokeColor = HyperionColor(
            default = ViewUtil.computeEffectiveColor(context, cta.defaultBorderColorHex, R.color.black),
            active = ViewUtil.computeEffectiveColor(context, cta.activeBorderColorHex, R.color.black),
            disabled = ViewUtil.computeEffectiveColor(context, cta.disabledBorderColorHex, R.color.gray)
        )

        setCustomColors(backgroundColor, textColor, strokeColor)

        isEnabled = cta.enabled

        text = cta.text.text
        contentDescription = cta.text.accessibilityText
    }

    /**
     * Changes only colors. The icon color and padding computed earlier stay as they were.
     */
    fun setButtonType(buttonType: HyperionButton.ButtonType) {
        this.type = buttonType
        setButtonColors()
    }

    /**
     * The order matters. The type comes first because the icon color depends on it, the icon next
     * because padding uses its width, padding and colors then check isPeptasiaStyleable, and
     * requestLayout applies the new padding.
     */
    fun setButtonTypeWithPeptasiaIcon(buttonType: HyperionButton.ButtonType, peptasiaIcon: String?) {
        this.type = buttonType
        setPeptasiaIconInternal(peptasiaIcon)
        updateLargeButtonPadding()
        setButtonColors()
        requestLayout()
    }

    private fun setCommonProperties() {
        typeface = ResourcesCompat.getFont(context, R.font.twdc_font_heavy)
        gravity = Gravity.CENTER
        maxLines = 1
        isAllCaps = false
        ellipsize = TextUtils.TruncateAt.END
    }

    private fun setPeptasiaIconInternal(peptasiaIcon: String?) {
        // A null icon resets to an empty context. Otherwise the glyph text is measured with
        // peptasiaPaint, and its bounds width becomes the space reserved left of the text.
        peptasiaIconContext = peptasiaIcon?.let { icon ->
            val peptasiaString = if (icon.isHexadecimal()) {
                ViewUtil.peptasiaIconFromHex(context, icon, R.string.icon_guest_services)
            } else {
                ViewUtil.peptasiaIconFromUnicodeString(context, icon, R.string.icon_guest_services)
            }
            val rect: Rect = Rect().apply {
                peptasiaPaint.getTextBounds(peptasiaString, 0, peptasiaString.length, this)
            }
            // Only PRIMARY and SECONDARY get icon colors. With null, drawing leaves the paint's
            // current color.
            val colorStateList = when (type) {
                ButtonType.PRIMARY -> primaryIconColors
                ButtonType.SECONDARY -> secondaryIconColors
                else -> null
            }
            PeptasiaIconContext(peptasiaString, colorStateList, rect.width())
        } ?: PeptasiaIconContext()
    }

    private fun drawPeptasiaIcon(canvas: Canvas) {
        // The icon is drawn only on large primary or secondary buttons that have an icon. It is
        // drawn after super.onDraw, so it sits over the background next to the text.
        if (isPeptasiaStyleable()) {
            peptasiaIconContext.apply {
                color?.let {
                    peptasiaPaint.color = getIconColor(it)
                }
                peptasiaIconPosition().run {
                    icon?.let {
                        canvas.drawText(it, first, second, peptasiaPaint)
                    }
                }
            }
        }
    }

    /**
     * Picks the icon color for the current state: enabled and pressed, enabled and not pressed, or
     * disabled.
     */
    private fun getIconColor(colorStateList: ColorStateList) = if (isEnabled) {
        if (isPressed) {
            colorStateList.getColorForState(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                R.color.transparent
            )
        } else {
            colorStateList.getColorForState(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                R.color.transparent
            )
        }
    } else {
        colorStateList.getColorForState(intArrayOf(-android.R.attr.state_enabled), R.color.transparent)
    }

    private fun String.isHexadecimal(): Boolean = HEXADECIMAL_PATTERN.matcher(this).matches()

    private fun isPeptasiaStyleable(): Boolean = size == ButtonSize.LARGE &&
            (type == ButtonType.PRIMARY || type == ButtonType.SECONDARY) &&
            peptasiaIconContext.icon != null

    /**
     * x is the first character's offset within the text layout, plus the left padding, minus the
     * icon width and the gap. For example, offset 0, padding 100, width 30 and gap 10 give x = 60.
     * y is the baseline at textSize/2 + height/2, so height 120 and size 40 give 80.
     */
    private fun peptasiaIconPosition() = (layout.getPrimaryHorizontal(0) +
            paddingLeft -
            peptasiaIconContext.width -
            peptasiaIconRightPadding) to
            (peptasiaPaint.textSize / 2 + height / 2)

    private fun setButtonColors() {
        // With an icon, PRIMARY takes the secondary colors and SECONDARY takes the primary ones.
        // CUSTOM maps to null, so the colors from setCustomColors or a CTA are left untouched.
        val colorAndBackgroundPair: Pair<Int, Int>? = when (type) {
            ButtonType.PRIMARY -> if (isPeptasiaStyleable()) {
                R.color.hyperion_button_secondary_text_color to R.drawable.hyperion_button_secondary_bg_selector
            } else {
                R.color.white to R.drawable.hyperion_button_primary_bg_selector
            }
            ButtonType.SECONDARY -> if (isPeptasiaStyleable()) {
                R.color.white to R.drawable.hyperion_button_primary_bg_selector
            } else {
                R.color.hyperion_button_secondary_text_color to R.drawable.hyperion_button_secondary_bg_selector
            }
            ButtonType.TERTIARY -> R.color.hyperion_button_tertiary_text_color to R.drawable.hyperion_button_tertiary_bg_selector
            ButtonType.TRANSACTIONAL -> R.color.white to R.drawable.hyperion_button_transactional_bg_selector
            else -> null
        }

        colorAndBackgroundPair?.let {
            setTextColor(ContextCompat.getColorStateList(context, colorAndBackgroundPair.first))
            if (colorAndBackgroundPair.second != 0) {
                // mutate() gives this button its own state, so the radius set below does not
                // reach the other buttons drawn from the same selector.
                background = ResourcesCompat.getDrawable(context.resources, colorAndBackgroundPair.second, context.theme)?.mutate()
                // The radius is set only when the view has a size. Before layout, onSizeChanged
                // applies it instead.
                if (width > 0 && height > 0) {
                    updateButtonRadius()
                }
            }
        }
    }

    private fun updateLargeButtonPadding() {
        // Sizes other than LARGE keep whatever padding the style gave. With an icon, the left side
        // grows by the icon width plus the gap: base 48, width 30 and gap 10 give a left of 88 and
        // a right of 48.
        if (size == ButtonSize.LARGE) {
            (if (isPeptasiaStyleable()) {
                with(largeButtonWithIconHorizontalPadding) {
                    (this + peptasiaIconContext.width + peptasiaIconRightPadding) to this
                }
            } else {
                largeButtonHorizontalPadding to largeButtonHorizontalPadding
            }).also { (left: Int, right: Int) ->
                setPadding(left, paddingTop, right, paddingBottom)
            }
        }
    }

    /**
     * Moves the selector through its enabled, disabled and pressed states so that each child
     * becomes current, then sets every GradientDrawable child to half the height. Height 96 gives
     * a radius of 48. Backgrounds that are not StateListDrawable are left unchanged.
     */
    private fun updateButtonRadius() {
        (background as? StateListDrawable)?.apply {
            setState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed))
            (current as? GradientDrawable)?.cornerRadius = height * 0.5F

            setState(intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_pressed))
            (current as? GradientDrawable)?.cornerRadius = height * 0.5F

            setState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed))
            (current as? GradientDrawable)?.cornerRadius = height * 0.5F

            // Restores the state matching isEnabled, without pressed, after the cycle.
            setState(
                if (isEnabled) {
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed)
                } else {
                    intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_pressed)
                }
            )
        }
    }

    /**
     * Each id matches the integer stored in the button_type XML attribute.
     */
    enum class ButtonType(val id: Int) {
        PRIMARY(0),
        SECONDARY(1),
        TERTIARY(2),
        TRANSACTIONAL(3),
        CUSTOM(4);

        companion object {
            /**
             * An id with no matching entry makes !! throw NullPointerException.
             */
            fun getButtonTypeById(id: Int): ButtonType = values().find { it.id == id }!!
        }
    }

    enum class ButtonSize(val id: Int) {
        SMALL(0), MEDIUM(1), LARGE(2);

        companion object {
            /**
             * Same lookup for button_size; an unknown id throws NullPointerException.
             */
            fun getButtonSizeById(id: Int): ButtonSize = values().find { it.id == id }!!
        }
    }

    /**
     * Holds the resolved glyph text, its state colors and its measured pixel width. The defaults
     * mean no icon.
     */
    data class PeptasiaIconContext(
        val icon: String? = null,
        val color: ColorStateList? = null,
        val width: Int = 0
    )
}
