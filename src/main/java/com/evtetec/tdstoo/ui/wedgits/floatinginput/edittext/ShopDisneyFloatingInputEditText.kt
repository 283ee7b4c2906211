/*
 * A text-input layout that inflates its own inner layout and edit field, exposes both through
 * FloatingInput, and forwards text, filters, listeners and input type to the inner field.
 * Construction reads the inputType attribute, defaulting to plain text, and attaches an
 * emoji-filtering watcher. Mandatory state, validators and the current hint are held here as
 * FloatingInput properties. Validation can be switched off once and never back on. The forwarding
 * methods do nothing when the inner edit field is null.
 */
package com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.address.InputFilterWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.TextInputLayoutBinding
import app.floatinput.FloatingInput
import app.resources.StyleableIds
import validation.ValidationRule
import kotlin.properties.Delegates

/**
 * A [TextInputLayout] with a floating hint, validators, an optional trailing star
 * and emoji filtering on its inner [TextInputEditText].
 */
class ShopDisneyFloatingInputEditText(
    context: Context,
    attrs: AttributeSet
) :
    TextInputLayout(context, attrs), FloatingInput {
    override var textInputLayout: TextInputLayout? = null
    override var textInputEditText: TextInputEditText? = null

    /**
     * Must be assigned before its first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var validators: MutableList<ValidationRule>

    /**
     * Because of Delegates.notNull, isMandatory throws IllegalStateException until setMandatory
     * has been called once.
     */
    private var mandatoryField: Boolean by Delegates.notNull()

    override fun isMandatory(): Boolean = mandatoryField

    override fun setMandatory(enabled: Boolean) {
        mandatoryField = enabled
    }

    override val isHintFloating: Boolean
        get() = isHintEnabled

    override var showTrailingStar: Boolean = true

    override lateinit var currentHint: String

    private var isValidationDisabled = false

    private lateinit var emojiExcludeFilter: TextWatcher

    init {
        val binding = TextInputLayoutBinding.inflate(LayoutInflater.from(context), this)
        textInputLayout = binding.textInputLayout
        textInputEditText = binding.textInputEditText
        // Created only when the inner field exists, and before setEmojiExclusion below reads it.
        textInputEditText?.let { emojiExcludeFilter = InputFilterWatcher(it) }
        applyAttributes(context, attrs)
        setEmojiExclusion(true)
    }

    override val isVisible: Boolean
        get() = visibility == View.VISIBLE

    val inputEditText: TextInputEditText?
        get() = textInputEditText

    override fun getHint(): String {
        // Converts the layout's CharSequence hint to a String, which drops any styling spans.
        return super<TextInputLayout>.getHint().toString()
    }

    fun addInputFilters(vararg filter: InputFilter) {
        // Appends to the current filters: one existing filter plus two passed in leaves three.
        textInputEditText?.let { it.filters = it.filters + filter }
    }

    fun clearText() {
        textInputEditText?.text?.clear()
    }

    fun clearInputFilters() {
        textInputEditText?.filters = arrayOf()
    }

    fun setText(text: String) {
        // Appends rather than replaces: with "ab" present, setText("c") leaves "abc". Call
        // clearText first to replace the text.
        textInputEditText?.text?.append(text)
    }

    fun shouldValidate(): Boolean = !isValidationDisabled

    /**
     * Disables validation for this field.
     */
    fun disableValidation() {
        // Nothing resets this flag, so once it is set, shouldValidate stays false for this
        // instance.
        isValidationDisabled = true
    }

    fun setEmojiExclusion(excludeEmojis: Boolean) {
        if (excludeEmojis) {
            setTextWatcher(emojiExcludeFilter)
        } else {
            textInputEditText?.removeTextChangedListener(emojiExcludeFilter)
        }
    }

    fun setInputType(int:Int) {
        textInputEditText?.inputType = int
    }

    override fun setEnabled(enabled: Boolean) {
        // Uses FloatingInput's implementation instead of TextInputLayout's, since both declare
        // setEnabled.
        super<FloatingInput>.setEnabled(enabled)
    }

    /**
     * Sets a listener for focus change events on the floating input field.
     *
     * @param focusChangeListener The [View.OnFocusChangeListener] to attach.
     */
    fun setFocusChangeListener(focusChangeListener: View.OnFocusChangeListener) {
        textInputEditText?.onFocusChangeListener = focusChangeListener
    }

    fun applyAttributes(context: Context, attrs: AttributeSet) {
        setHintProperties(context, attrs)

        val attributes =
            context.obtainStyledAttributes(attrs, StyleableIds.ShopDisneyFloatingInputEditText)
        applyInputType(attributes, StyleableIds.ShopDisneyFloatingInputEditText_android_inputType)
        attributes.recycle()
    }

    /**
     * Sets the input type read from the given attributes on the inner EditText.
     */
    private fun applyInputType(
        typedArray: TypedArray,
        attrResId: Int
    ) {
        textInputEditText?.inputType = readInputType(typedArray, attrResId)
    }

    private fun readInputType(
        typedArray: TypedArray,
        attrResId: Int
    ): Int {
        // Falls back to TYPE_CLASS_TEXT when the XML sets no inputType.
        return typedArray.getInt(attrResId, InputType.TYPE_CLASS_TEXT)
    }

    /**
     * Adds a [TextWatcher] to monitor text changes of the underlying [TextInputEditText].
     */
    fun setTextWatcher(textWatcher: TextWatcher) {
        textInputEditText?.addTextChangedListener(textWatcher)
    }

    /**
     * Sets an [TextView.OnEditorActionListener] on the underlying [TextInputEditText].
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        textInputEditText?.setOnEditorActionListener(listener)
    }
}
