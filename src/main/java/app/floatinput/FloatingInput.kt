package app.floatinput

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet

import app.resources.ColorResources
import app.resources.StringResources
import app.resources.StyleResources
import app.resources.StyleableIds

import com.evtetec.tdstoo.utils.StringUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import validation.ValidatedInput
import validation.ValidationRule

/**
 * Shared contract implemented by floating-label form field components.
 *
 * This interface extends [ValidatedInput] and outlines the core UI behaviour
 * expected from any implementation, such as setting hint text, managing
 * error state, toggling mandatory indicators, and adjusting styling.
 *
 * Concrete classes must provide access to their primary views
 * (TextInputLayout, TextInputEditText) and define how hints and validation
 * are computed and displayed.
 */
interface FloatingInput : ValidatedInput {

    /** list of validation rules that determine whether input should be considered valid */
    var validators: MutableList<ValidationRule>

    /** controls whether a trailing asterisk is displayed to show required state */
    val showTrailingStar: Boolean

    val isHintFloating: Boolean

    /**
     * Holds the raw attribute hint after setHintMandatory, but the decorated, emoji-replaced hint
     * after setHint.
     */
    var currentHint: String

    /** layout owning the hint and error views */
    val textInputLayout: TextInputLayout?

    /** Underlying input view that captures user interaction */
    val textInputEditText: TextInputEditText?

    /** Text currently entered by the user, trimmed.  */
    val text: String
        get() = textInputEditText?.text.toString().trim()

    /** Hint text */
    fun getHint(): String = textInputLayout?.hint.toString()

    /** we are going to decorate the hint text if it's a mandatory field */
    fun setHint(hint: String) = setHintText(hint)

    /** Applies a text appearance to the input view.  */
    fun setTextAppearance(context: Context, appearance: Int) {
        textInputEditText?.setTextAppearance(appearance)
    }

    fun setErrorAppearance(appearance: Int) {
        textInputLayout?.setErrorTextAppearance(appearance)
    }


    fun setHintProperties(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, StyleableIds.ShopDisneyFloatingInput)

        // Apply values
        setMandatoryAttr(
            StyleableIds.ShopDisneyFloatingInput_mandatory,
            StyleableIds.ShopDisneyFloatingInput_hint,
            array
        )

        setHintCollapsedAppearanceAttr(context, array, StyleableIds.ShopDisneyFloatingInput_hintCollapsedAppearance)
        setHintColorAttr(context, array, StyleableIds.ShopDisneyFloatingInput_hintColor)
        setTextAppearanceAttr(context, array, StyleableIds.ShopDisneyFloatingInput_textAppearance)
        setErrorAppearanceAttr(context, array, StyleableIds.ShopDisneyFloatingInput_errorTextAppearance)
        setBottomBorderColorAttr(context, array, StyleableIds.ShopDisneyFloatingInput_bottomBorderColor)
        setEnabledAttr(array, StyleableIds.ShopDisneyFloatingInput_enabled)
        array.recycle()

        // Runs last so the message picks up the currentHint that setMandatoryAttr just stored.
        setRequiredValidator(context)
    }

    /** used for accessibility */
    private fun setHintText(hint: String) {
        // Decorate and clean once
        val decoratedHint = decorateHint(isMandatory(), hint)
        // Decoration happens before emoji replacement, so the replacement sees the trailing
        // asterisk too.
        currentHint = StringUtil.replaceEmojisInHintForAccessibility(decoratedHint)

        textInputLayout?.hint = currentHint

        // Re-applies the current mandatory state so the implementation can refresh any indicator
        // after the hint text changes.
        setMandatory(isMandatory())

        // Any validators added before this call are dropped, because the list ends up holding only
        // the required rule.
        clearValidators() // clear all first

        textInputLayout?.context?.let { context ->
            setRequiredValidator(context)
        }
    }

    /** Updates the mandatory state of the field. */
    fun setMandatory(enabled: Boolean)

    /** field mandatory or not */
    fun isMandatory(): Boolean

    /** Reads the mandatory flag and the hint from [attributes] and applies them. */
    fun setMandatoryAttr(mandatoryIndex: Int, hintIndex: Int, attributes: TypedArray) {
        // A missing mandatory attribute means the field is optional.
        val mandatory = attributes.getBoolean(mandatoryIndex, false)
        // The hint is decorated from the attribute value before setMandatory runs, so it does not
        // depend on the previous isMandatory() state.
        setHintMandatory(mandatory, hintIndex, attributes)
        setMandatory(mandatory)
    }

    /** Adds a collection of validators to the existing rule set. */
    fun addValidators(validators: List<ValidationRule>) {
        this.validators.addAll(validators)
    }

    /** Removes a previously registered validation rule.*/
    fun removeValidator(rule: ValidationRule) {
        validators.remove(rule)
    }

    /** Clears all validators to reset the validation logic.  */
    fun clearValidators() {
        validators.clear()
    }

    /** Indicates whether the field is visible.*/
    val isVisible: Boolean

    /** Indicates whether all validators currently report success.  */
    override val isValid: Boolean
        get() = validators.all { it.isValid(textInputEditText?.text.toString()) }

    /** Executes validation and, if [showError] is set, pushes the first failing message to the layout.  */
    override fun validate(showError: Boolean) {
        // When the input is invalid and showError is false, any error already on the layout is
        // left in place. first throws if no rule reports the text invalid.
        if (isValid) clearError() else if (showError) setError(
            validators.first { it.isInvalid(textInputEditText?.text.toString()) }.errorMessage
        )
    }

    // Required validator based on the mandatory state
    private fun setRequiredValidator(context: Context) {
        // The message embeds currentHint as it is now. After setHint it carries the decoration,
        // for example "Email*" when mandatory with a trailing star. After setHintProperties it
        // holds the raw attribute text, "Email".
        val requiredValidator = context.getString(StringResources.field_required, currentHint).let { message ->
            ValidationRule(message) { input ->
                // The input is only mandatory when the mandatory flag is enabled and the field is visible.
                !isMandatory() || !isVisible || input.isNotBlank()
            }
        }

        // Replaces the whole list rather than appending, so callers must add extra rules after
        // setHint or setHintProperties, or they are lost.
        validators = mutableListOf(requiredValidator)
    }

    fun setEnabled(enabled: Boolean) {
        textInputLayout?.isEnabled = enabled
        textInputEditText?.isEnabled = enabled
    }

    fun resolveEnabled(attributes: TypedArray, index: Int): Boolean {
        // A missing enabled attribute leaves the field enabled.
        return attributes.getBoolean(index, true)
    }

    fun setEnabledAttr(attributes: TypedArray, index: Int) {
        val enabled = resolveEnabled(attributes, index)
        textInputLayout?.isEnabled = enabled
        textInputEditText?.isEnabled = enabled
    }

    fun setHintCollapsedAppearance(appearance: Int) {
        textInputLayout?.setHintTextAppearance(appearance)
    }

    fun resolveHintCollapsedAppearance(attributes: TypedArray, index: Int): Int {
        return attributes.getResourceId(index, StyleResources.DefaultHintCollapsedTextAppearance)
    }

    fun setHintCollapsedAppearanceAttr(context: Context, attributes: TypedArray, index: Int) {
        val appearance = resolveHintCollapsedAppearance(attributes, index)
        textInputLayout?.setHintTextAppearance(appearance)
    }

    fun resolveTextAppearance(context: Context, attributes: TypedArray, index: Int): Int {
        return attributes.getResourceId(index, StyleResources.DefaultEditTextAppearance)
    }

    fun setTextAppearanceAttr(context: Context, attributes: TypedArray, index: Int) {
        val appearance = resolveTextAppearance(context, attributes, index)
        textInputEditText?.setTextAppearance(appearance)
    }

    fun resolveErrorTextAppearance(context: Context, attributes: TypedArray, index: Int): Int {
        return attributes.getResourceId(index, StyleResources.DefaultErrorTextAppearance)
    }

    fun setErrorAppearanceAttr(context: Context, attributes: TypedArray, index: Int) {
        val appearance = resolveErrorTextAppearance(context, attributes, index)
        textInputLayout?.setErrorTextAppearance(appearance)
    }

    fun resolveBottomBorderColor(context: Context, attributes: TypedArray, index: Int): Int {
        // Falls back to the grey_hint_text colour when the attribute is absent.
        return attributes.getColor(
            index,
            context.resources.getColor(ColorResources.grey_hint_text, null)
        )
    }

    fun setBottomBorderColorAttr(context: Context, array: TypedArray, borderColorAttrId: Int) {
        val borderColor = resolveBottomBorderColor(context, array, borderColorAttrId)

        // Tinting the edit text background colours its bottom border.
        textInputEditText?.backgroundTintList = ColorStateList.valueOf(borderColor)
    }


    fun setBottomBorderColor(color: Int) {
        textInputEditText?.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun resolveHintColor(context: Context, attributes: TypedArray, index: Int): Int {
        return attributes.getColor(
            index,
            context.resources.getColor(ColorResources.textGrey, null)
        )
    }

    fun setHintColorAttr(context: Context, attributes: TypedArray, index: Int) {
        setHintColor(resolveHintColor(context, attributes, index))
    }

    fun setHintColor(color: Int) {
        textInputLayout?.setDefaultHintTextColor(ColorStateList.valueOf(color))
    }

    /** visible text messages */
    override fun setError(errorMessage: String) {
        textInputLayout?.error = errorMessage
    }

    fun clearError() {
        textInputLayout?.error = null
    }

    /** add an asterisk*/
    fun decorateHint(mandatory: Boolean, currentHint: String): String {
        // The asterisk appears only when the field is mandatory and showTrailingStar is set.
        return if (mandatory && showTrailingStar) {
            "${currentHint}*"
        } else {
            currentHint
        }
    }

    fun setHintMandatory(mandatory: Boolean, hintId: Int, array: TypedArray) {
        // Keeps the hint already on the layout when the attribute is absent.
        currentHint = array.getString(hintId) ?: getHint()

        textInputLayout?.hint = decorateHint(mandatory, currentHint)
    }
}
