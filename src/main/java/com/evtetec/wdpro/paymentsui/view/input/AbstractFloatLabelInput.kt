/*
 * A vertical LinearLayout that floats a small label above an EditText child, turns that label into
 * an error message when validation fails, and moves accessibility focus between itself and the
 * field. Constructors read styled attributes first, then build the label as the first child. When
 * an EditText arrives through addView it becomes the tracked field: it gets the text watcher and
 * the focus listener, and its colors are captured. Typing shows or hides the label. Losing focus
 * while dirty runs validate and shows either the normal label or the error label. Most methods use
 * the lateinit editText, so an EditText child must be added before they are called.
 */
package com.evtetec.wdpro.paymentsui.view.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.evtetec.wdpro.R
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import com.evtetec.wdpro.support.input.validation.AbstractValidator

import java.util.ArrayList

open class AbstractFloatLabelInput : LinearLayout {
    private lateinit var labelText: String

    /**
     * Applied to the label, the typed text and the hint while an error is shown; getAttributes
     * supplies the default.
     */
    protected var labelErrorColor = 0
    protected var labelColor = 0
    protected var labelFont = R.font.inspire_roman
    /**
     * Used as a pixel bottom margin by initialize; a styled value read in getAttributes replaces
     * it before initialize runs.
     */
    protected var labelBottomMargin = 6
    /**
     * When true, blank or whitespace-only text fails validation with errorMessage before any
     * validator is tried.
     */
    protected var isRequired = false
    protected lateinit var errorMessage: String
    /**
     * Checked in insertion order by validate; the first one that fails provides the error text.
     */
    protected val validators: MutableList<AbstractValidator> = ArrayList()
    protected var errorText = ""
    /**
     * Set only by validate, and to true by resetLabel, which runs no validators.
     */
    var isValid = true
        private set
    /**
     * True while the field has focus; it gates blur-time validation and hint clearing while
     * typing.
     */
    var dirty = false
    /**
     * The field's original hint, or labelText if it had none; hideLabel puts it back after
     * hideChildHint cleared it.
     */
    private var childHint: String? = null
    /**
     * Normal text and hint colors captured in addView, restored by showLabel after an error tinted
     * them.
     */
    private var childColor = 0
    private var childHintColor = 0
    private var errorShown = false
    protected lateinit var labelTextView: TextView
    protected lateinit var editText: EditText
    private var showErrorIcon = true
    /**
     * GONE removes the hidden label's space from the layout, while INVISIBLE keeps the field from
     * shifting when the label appears.
     */
    private var collapseLabel = false
    /**
     * Focus listeners for outside callers, because addView takes over the field's single
     * OnFocusChangeListener; they run before validation.
     */
    protected var onFocusChangeListeners: MutableList<OnFocusChangeListener> = ArrayList()
    /**
     * Compared with the field's inputType by exact equality in createContentDescriptionForChild.
     */
    private val numberPassword = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    private val textPassword = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // before == 0 means nothing was replaced, only inserted; while the field is focused
            // the hint is cleared so it does not sit behind the text.
            if (before == 0 && dirty) {
                hideChildHint()
            }
            // Any edit while an error is shown marks the input valid again and restores the normal
            // label.
            if (errorShown) {
                resetLabel(true)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Raises the label as soon as the first character is about to be typed into an empty
            // field.
            if (editText.text.isEmpty()) {
                showLabel()
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Whitespace-only text counts as empty and drops the label; otherwise showLabel, which
            // does nothing if the normal label is already up.
            if (s == null || s.isBlank()) {
                hideLabel()
            } else {
                showLabel()
            }
        }
    }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        getAttributes(attrs)
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        getAttributes(attrs)
        initialize()
    }

    private fun hideLabel() {
        // isShown is false while the label is INVISIBLE or GONE, so the down animation never plays
        // twice in a row.
        if (labelTextView.isShown) {
            errorShown = false
            labelTextView.startAnimation(AnimationUtils.loadAnimation(context, com.evtetec.wdpro.support.R.anim.txt_go_down))
            labelTextView.visibility = if (collapseLabel) GONE else INVISIBLE
            if (childHint != null) editText.hint = childHint
        }
    }

    private fun showErrorLabel() {
        // Skips when the same error text is already showing, so repeated blurs do not replay the
        // animation.
        if (!errorShown || labelTextView.text != errorText) {
            labelTextView.text = errorText
            if (showErrorIcon) {
                labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.error_icon, 0, 0, 0)
                labelTextView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_2)
            }
            labelTextView.setTextColor(labelErrorColor)
            editText.setTextColor(labelErrorColor)
            editText.setHintTextColor(labelErrorColor)
            errorShown = true
            labelTextView.visibility = VISIBLE
            labelTextView.startAnimation(AnimationUtils.loadAnimation(context, com.evtetec.wdpro.support.R.anim.txt_go_up))
        }
    }

    private fun showLabel() {
        // Runs only when the label is hidden or showing an error, so ordinary keystrokes do not
        // restart the up animation.
        if (!labelTextView.isShown || errorShown) {
            labelTextView.text = labelText
            labelTextView.setTextColor(labelColor)
            editText.setTextColor(childColor)
            editText.setHintTextColor(childHintColor)
            labelTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            errorShown = false
            labelTextView.visibility = VISIBLE
            labelTextView.startAnimation(AnimationUtils.loadAnimation(context, com.evtetec.wdpro.support.R.anim.txt_go_up))
        }
    }

    /**
     * Returns a string resource id used as the first part of the field's accessibility
     * description; subclasses override it.
     */
    open fun getInputType(): Int {
        return R.string.accessibility_float_label_text_field
    }

    fun addOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        onFocusChangeListeners.add(onFocusChangeListener)
    }

    fun addValidatorToChild(v: AbstractValidator) {
        validators.add(v)
    }

    /**
     * Every child passes through here, including the label added by initialize, which is a plain
     * TextView and so is skipped. Each EditText added replaces editText; earlier ones keep their
     * watcher and listener.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is EditText) {
            childHint = if (child.hint == null) {
                labelText
            } else {
                child.hint.toString()
            }
            labelTextView.text = labelText
            editText = child
            editText.addTextChangedListener(textWatcher)
            // Replaces any listener already set on the child. displayValidationStatus must run
            // before dirty is cleared, because it does nothing when dirty is false.
            editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                for (onFocusChangeListener in onFocusChangeListeners) {
                    onFocusChangeListener.onFocusChange(v, hasFocus)
                }
                if (!hasFocus) {
                    displayValidationStatus()
                    dirty = false
                } else {
                    dirty = true
                }
                toggleAccessibilityOnFocus(hasFocus)
            }
            // Read from the child as it is when added, so colors set on it later are not what
            // showLabel restores.
            childColor = editText.currentTextColor
            childHintColor = editText.currentHintTextColor
            initializeAccessibility()
        }
    }

    fun removeAllValidators() {
        validators.clear()
    }

    fun removeValidator(v: AbstractValidator) {
        validators.remove(v)
    }

    /**
     * Constructors call this after getAttributes, so color, font and margin here already reflect
     * the styled attributes.
     */
    fun initialize() {
        orientation = VERTICAL
        labelTextView = TextView(context)
        labelTextView.setTextColor(labelColor)
        labelTextView.typeface = ResourcesCompat.getFont(context, labelFont)
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        labelTextView.setSingleLine(true)
        // The label is kept out of accessibility because its text is already part of the
        // description built in createContentDescriptionForChild.
        labelTextView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.bottomMargin = labelBottomMargin
        labelTextView.layoutParams = params
        addView(labelTextView)
        // hidden until needed; removed from the layout entirely when the label collapses
        labelTextView.visibility = if (collapseLabel) GONE else INVISIBLE
    }

    /**
     * Marks the input valid without running validators; the text watcher calls it with true when
     * an error is showing.
     */
    fun resetLabel(showLabel: Boolean) {
        isValid = true
        if (showLabel) {
            showLabel()
        } else {
            hideLabel()
        }
    }

    protected fun hideChildHint() {
        // Only clears an existing hint; setting "" rather than null keeps hint non-null for later
        // checks.
        if (editText.hint != null) editText.hint = ""
    }

    /**
     * Changes the visible label only; childHint keeps whatever was captured in addView.
     */
    fun setLabelText(labelText: String) {
        this.labelText = labelText
        labelTextView.text = labelText
    }

    /**
     * Iterates through all validators and sets [errorText] when invalid
     */
    fun validate() {
        // Example: with isRequired set and text "  ", errorText becomes errorMessage and isValid
        // false, and no validator is called.
        errorText = ""
        if (isRequired && editText.text.isBlank()) {
            errorText = errorMessage
            isValid = false
            return
        }
        for (validator in validators) {
            if (!validator.validate(editText.text.toString())) {
                errorText = validator.getErrorMessage()
                isValid = false
                return
            }
        }
        isValid = true
    }

    fun displayValidationStatus() {
        // Validates only if the field was focused since the last blur, so blurs without a prior
        // focus change nothing.
        if (dirty) {
            validate()
            if (isValid) showLabel() else showErrorLabel()
        }
    }

    open fun initializeAccessibility() {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // we make the widget not accessible for now, we will send accessibility events to make it
        // accessible based on events
        editText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        // Each populated event overwrites the field's contentDescription, so the description
        // tracks the current text and hint; a click also hands accessibility focus to the field.
        editText.accessibilityDelegate = object : AccessibilityDelegate() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    toggleAccessibilityOnFocus(true)
                }
                host.contentDescription = createContentDescription()
            }
        }
    }

    /**
     * Returns the child's hint while the edit text is empty, otherwise the label text.
     */
    open fun getAccessibilityLabel(): String {
        // Falls back to labelText when the field has text or childHint is null.
        if ((editText.text == null || editText
                .text
                .length == 0) && childHint != null
        ) {
            return childHint!!
        }
        return labelText
    }

    /**
     * Builds the content description string using wrapped view and a double tap to activate
     * label
     */
    fun createContentDescription(): String {
        // Stores the child description plus the double-tap prompt on this wrapper, but returns
        // only the child description, which the delegate puts on the field.
        val builder = ContentDescriptionBuilder(context)
        val childContentDescription = createContentDescriptionForChild()
        builder.appendWithSeparator(childContentDescription)
        builder.appendWithSeparator(R.string.accessibility_double_tap_to_activate)
        contentDescription = builder.toString()
        return childContentDescription
    }

    fun createContentDescriptionForChild(): String {
        val builder = ContentDescriptionBuilder(context)
        builder.appendWithSeparator(getInputType())
        val descriptionLabel = getAccessibilityLabel()
        // A trailing asterisk is read out as a word, e.g. "Card Number*" becomes "Card Number
        // Required".
        builder.appendWithSeparator(Regex("\\*$").replace(descriptionLabel, " Required"))
        // For these two password input types the typed value is left out of the description.
        if (editText.inputType == numberPassword || editText.inputType == textPassword) {
            // Add nothing to description
        } else {
            builder.splitAndAppend(childContentDescription())
        }
        return builder.toString()
    }

    /**
     * Generates the child content description title that is combined with
     * {@link #getAccessibilityLabel()} to create the full content description.
     * Default implementation of the function grabs what the user entered into the edit text.
     */
    open fun childContentDescription(): String {
        // Subclasses override this to describe the value differently from the raw text.
        return editText.text.toString()
    }

    protected open fun toggleAccessibilityOnFocus(enable: Boolean) {
        // Only one of the field and the wrapper is important for accessibility at a time; the one
        // becoming active sends the focus event.
        if (enable) {
            editText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
            this@AbstractFloatLabelInput
                    .setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
            editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            editText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
            this@AbstractFloatLabelInput
                    .setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
            this@AbstractFloatLabelInput.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun getAttributes(attrs: AttributeSet) {
        // Called by the two attribute constructors before initialize; the TypedArray is recycled
        // in finally even if a read throws.
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.AbstractFloatLabelInput)
        try {
            labelErrorColor = attributeArray.getColor(R.styleable.AbstractFloatLabelInput_labelErrorColor,
                    ContextCompat.getColor(context, R.color.payment_hyper_link))
            labelText = attributeArray.getString(R.styleable.AbstractFloatLabelInput_labelText) ?: ""
            labelColor = attributeArray.getColor(R.styleable.AbstractFloatLabelInput_labelColor,
                    ContextCompat.getColor(context, R.color.payment_card_text))
            // The default is the current labelFont, so without the attribute the font stays the
            // same.
            labelFont = attributeArray.getResourceId(R.styleable.AbstractFloatLabelInput_labelFont, labelFont)
            labelBottomMargin = attributeArray.getDimensionPixelSize(R.styleable.AbstractFloatLabelInput_labelBottomMargin, 6)
            isRequired = attributeArray.getBoolean(R.styleable.AbstractFloatLabelInput_requiredField, false)
            errorMessage = attributeArray.getString(R.styleable.AbstractFloatLabelInput_errorMessage) ?: ""
            showErrorIcon = attributeArray.getBoolean(R.styleable.AbstractFloatLabelInput_showErrorIcon, true)
            collapseLabel = attributeArray.getBoolean(R.styleable.AbstractFloatLabelInput_collapseLabel, false)
        } finally {
            attributeArray.recycle()
        }
    }
}
