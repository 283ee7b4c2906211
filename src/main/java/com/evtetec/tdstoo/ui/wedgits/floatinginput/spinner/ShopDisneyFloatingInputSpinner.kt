/*
 * Wraps a Spinner behind a TextInputLayout and TextInputEditText, so a dropdown choice is shown as
 * floating-hint input text. Clicking or focusing the edit text hides the keyboard, shows the
 * spinner and opens it. Losing focus, or a nothing-selected event, hides the spinner again. When
 * an item is picked, the SpinnerCallback passed with the adapter turns the position into display
 * text and is then told of the selection. Until setSpinnerAdapter supplies that callback, the
 * selected text falls back to an empty string. A layout attribute sets the spinner type, and type
 * 2 adds a rounded background and restyled input.
 */
package com.evtetec.tdstoo.ui.wedgits.floatinginput.spinner

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.floatinput.FloatingInput
import app.functional.CategoryMapper
import app.resources.ColorResources
import app.resources.DimenIds
import app.resources.DrawableResources
import app.resources.FontResources
import app.resources.StyleableIds
import app.ui.binding.SpinnerInputBinding
import app.ui.interaction.DeviceUtils2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.function.Consumer
import kotlin.properties.Delegates
import validation.ValidationRule

class ShopDisneyFloatingInputSpinner(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) , FloatingInput {
    override var textInputLayout: TextInputLayout? = null
    override var textInputEditText: TextInputEditText? = null

    /**
     * Set from the spinner_type attribute in applyAttributes. Only the value 2 changes the
     * styling; any other value keeps the default look.
     */
    var spinnerType: Int = 1

    private val spinner: Spinner
    private val containerSpinner: ConstraintLayout
    private var spinnerCallback: SpinnerCallback? = null

    override var showTrailingStar: Boolean = true

    /**
     * Delegates.notNull means that calling isMandatory before setMandatory throws
     * IllegalStateException.
     */
    private var mandatoryField: Boolean by Delegates.notNull()

    override fun isMandatory(): Boolean = mandatoryField

    override fun setMandatory(enabled: Boolean) {
        mandatoryField = enabled
    }

    /**
     * The views must be bound before the listener and the attribute styling touch them. Calling
     * setTextInputEditTextListeners(null) with a no-op consumer installs the click and focus
     * handlers, so the field opens the spinner even if callers never set listeners.
     */
    init {
        val binding = SpinnerInputBinding.inflate(LayoutInflater.from(context), this)
        spinner = binding.spinner
        textInputLayout = binding.spinnerTextInputLayout

        textInputEditText = binding.spinnerTextInput
        containerSpinner = binding.container
        spinner.onItemSelectedListener = createItemSelectedListener()

        setTextInputEditTextListeners(null) {}
        applyAttributes(context, attributes)
    }

    /**
     * Neither this nor currentHint is assigned in this class, so reading either before a caller
     * sets it throws UninitializedPropertyAccessException.
     */
    override lateinit var validators: MutableList<ValidationRule>

    override val isHintFloating: Boolean get() {
        return true
    }

    override lateinit var currentHint: String

    override val isVisible: Boolean get() {
        return visibility == View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        // Calls the FloatingInput interface's setEnabled rather than ConstraintLayout's.
        super<FloatingInput>.setEnabled(enabled)
    }

    override fun setHint(hintText: String) {
        super.setHint(hintText)
    }

    /**
     * Runs setHintProperties first, then reads spinner_type with a default of 1 and applies that
     * type's style before recycling the TypedArray.
     */
    fun applyAttributes(context: Context, attributes: AttributeSet) {
        setHintProperties(context, attributes)

        val typedArray = context.theme.obtainStyledAttributes(
            attributes,
            StyleableIds.ShopDisneyFloatingInputSpinner, 0, 0
        )

        spinnerType =
            typedArray.getInteger(StyleableIds.ShopDisneyFloatingInputSpinner_spinner_type, 1)

        applySpinnerTypeStyle()

        typedArray.recycle()
    }

    private fun styleTextInputEditText() {
        val editText = textInputEditText
        editText?.let {
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                 it.resources.getDimension(DimenIds.text_size_16)
            )
            it.typeface = ResourcesCompat.getFont(it.context, FontResources.inspire_twdc_roman)
            it.setTextColor(ContextCompat.getColor(it.context, ColorResources.grey_hint_sort_spinner))
            it.setBackgroundColor(ContextCompat.getColor(it.context, ColorResources.transparent ))
            // The cast requires the edit text's parent to take FrameLayout.LayoutParams; any other
            // kind throws ClassCastException. The -20 top margin is in raw pixels, not dp.
            val params = it.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, -20, 0, 0)
            it.layoutParams = params
        }
    }

    private fun styleTextInputLayout() {
        val textInputLayout = textInputLayout
        textInputLayout?.let {
            it.setBoxBackgroundColor(ContextCompat.getColor(it.context, ColorResources.transparent))
            it.setBoxStrokeColor(ContextCompat.getColor(it.context, ColorResources.outline_spinner_input))
            it.typeface = ResourcesCompat.getFont(it.context, FontResources.inspire_twdc_roman)
            it.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
        }
    }

    private fun openSpinner() {
        // Hides the keyboard and makes the spinner visible, then performClick opens its dropdown
        // as if the user had tapped it.
        DeviceUtils2.hideKeyboard(this)
        setSpinnerVisibility(View.VISIBLE)
        spinner.performClick()
    }

    private fun createItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // The text is updated before the callback's onItemSelected runs, so the callback
                // sees the field already showing the new item.
                updateSelectedText(parent, position)
                spinnerCallback?.onItemSelected(parent, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                textInputEditText?.setText("")
                setSpinnerVisibility(View.GONE)
            }
        }
    }

    private fun updateSelectedText(parent: AdapterView<*>?, position: Int) {
        // A missing callback and a null item text both clear the field to an empty string.
        val text = spinnerCallback?.getItemText(parent, position) ?: ""
        textInputEditText?.setText(text)
    }

    private fun setSpinnerVisibility(visibility: Int) {
        spinner.visibility = visibility
    }

    private fun applySpinnerTypeStyle() {
        if (spinnerType == 2) {
            containerSpinner.setBackgroundResource(DrawableResources.round_corner_sort_spinner)
            styleTextInputLayout()
            styleTextInputEditText()
        }
    }

    fun setItemSelected(value: Int) {
        selectItem(value)
    }

     fun setSpinnerAdapter(adapter: SpinnerAdapter, spinnerCallback: SpinnerCallback) {
        spinner.adapter = adapter
        this.spinnerCallback = spinnerCallback
        // Selecting 0 right away shows the first item's text. With an empty adapter,
        // setSelection(0) and getItemText are still called with position 0.
        selectItem(0)
    }

    private fun selectItem(value: Int) {
        spinner.setSelection(value)
        // Sets the text directly instead of waiting for the selection listener, so the field
        // updates immediately; the listener may later set the same text again.
        updateSelectedText(spinner, value)
    }

    fun selectFirstItem() {
        selectItem(0)
    }

    fun setTextInputEditTextListeners(
        textWatcher: CategoryMapper<FloatingInput, TextWatcher>? = null,
        hasFocus: Consumer<Boolean>,
    ) {
        // Clears any key listener. Calling this again replaces the click and focus listeners, but
        // each call that passes a mapper adds one more TextWatcher.
        textInputEditText?.setOnKeyListener(null)
        textInputEditText?.setOnClickListener { openSpinner() }
        textInputEditText?.onFocusChangeListener = createFocusChangeListener(hasFocus)

        if(textWatcher != null) {
            // The mapper builds a watcher from this input; the cast throws if apply returns
            // anything other than a TextWatcher.
            textInputEditText?.addTextChangedListener(textWatcher.apply(this) as TextWatcher)
        }
    }

    private fun createFocusChangeListener(focusListener: Consumer<Boolean>): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openSpinner()
            } else {
                setSpinnerVisibility(View.GONE)
            }
            // The caller's consumer runs after the spinner has been shown or hidden, on both
            // gaining and losing focus.
            focusListener.accept(hasFocus)
        }
    }

    /**
     * Only getItemText is abstract, so a lambda can implement this. onItemSelected is optional.
     */
    fun interface SpinnerCallback {
        fun getItemText(parent: AdapterView<*>?, position: Int): String?
        fun onItemSelected(parent: AdapterView<*>?, position: Int) {
            // Default implementation is empty.
        }
    }
}
