/*
 * Watches a form's view tree and reports whether its inputs are valid. Construction walks the tree
 * once and hooks a text watcher and a focus listener onto each floating edit text and spinner.
 * Those callbacks push isValid() to the optional listener after every text change and every loss
 * of focus. isValid combines a recursive check of each ValidatedInput with a check that at least
 * one text field is non-blank. apply validates every ValidatedInput and, only after enableErrors
 * and when asked, sets an error message on inputs that open their group.
 */
package validation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.floatinput.FloatingInput
import app.resources.StringResources
import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText
import com.evtetec.tdstoo.ui.wedgits.floatinginput.spinner.ShopDisneyFloatingInputSpinner
import com.google.android.material.textfield.TextInputEditText

class FormValidator(
    private val context: Context,
    private val form: ViewGroup,
    var listener: ValidityListener? = null
) {
    /**
     * Gates the showFirstError call inside applyToFields; it stays false until enableErrors is
     * called.
     */
    private var errorsEnabled = false

    init {
        // Listeners are bound only to views present at construction, because attachListeners is
        // called nowhere else; views added to the form later are not watched.
        attachListeners(form)
    }

    // Traverse the form and set up listeners for FloatingInput fields
    private fun attachListeners(group: ViewGroup) {
        // The floating input branches are tested before the ViewGroup branch, so those views are
        // never descended into even if they are themselves ViewGroups.
        for (child in group.children) {
            when (child) {
                is ShopDisneyFloatingInputEditText -> {
                    child.setTextWatcher(createTextWatcher(child))
                    bindFocusListener(child)
                }
                is ShopDisneyFloatingInputSpinner -> {
                    bindSpinner(child)
                }
                is ViewGroup -> attachListeners(child)
            }
        }
    }

    private fun createTextWatcher(input: FloatingInput): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            /**
             * The listener gets the whole-form validity on every edit. The field itself is
             * validated here only when its text is non-blank and its hint is floating; otherwise
             * validation waits for the focus-loss handler.
             */
            override fun afterTextChanged(editable: Editable?) {
                listener?.onValidityChanged(isValid())
                if(!editable.toString().isBlank() && input.isHintFloating){
                    input.validate()
                }
            }
        }
    }
    // Checks if any text fields contain any text, returns true if at least one field is not blank
    private fun hasFilledText(group: ViewGroup): Boolean {
        // any stops at the first non-blank field. A form with no TextInputEditText at all yields
        // false, which makes isValid() false when filled is true.
        return group.children.any { child ->
            when (child) {
                is ViewGroup -> hasFilledText(child)
                is TextInputEditText -> child.editableText.isNotBlank()
                else -> false
            }
        }
    }
    // Check all ValidatedInputs for validity
    private fun allFieldsValid(group: ViewGroup): Boolean {
        return group.children.all { child ->
            when {
                // A ValidatedInput that is also a ViewGroup is judged by its own isValid and not
                // searched further. Non-input leaf views count as valid, so an empty group is
                // valid.
                child is ViewGroup && child !is ValidatedInput -> allFieldsValid(child)
                child is ValidatedInput -> child.isValid
                else -> true
            }
        }
    }

    /**
     * The default filled=true, used by every callback here, also requires some text. For example,
     * if all inputs are valid but every field is blank, this gives false, while isValid(false)
     * gives true.
     */
    fun isValid(filled: Boolean = true): Boolean {
        return if (filled) {
            allFieldsValid(form) && hasFilledText(form)
        } else {
            allFieldsValid(form)
        }
    }

    // Iterate through the form and display an error on a ValidatedInput that is the first child of its group
    private fun showFirstError(group: ViewGroup) {
        // Only an input at index 0 of its parent gets the message. Inputs at later positions are
        // skipped, and no validity check is made here.
        group.children.forEachIndexed { index, child ->
            when (child) {
                is ValidatedInput -> {
                    if (index == 0) {
                        child.setError(context.getString(StringResources.pdp_empty_paid_personalization_error))
                    }
                }
                is ViewGroup -> showFirstError(child)
            }
        }
    }

    // Validate the field and notify the listener when it loses focus
    private fun bindFocusListener(text: ShopDisneyFloatingInputEditText) {
        text.setFocusChangeListener { view, hasFocus ->
            onEditTextFocusChanged(text, this, view, hasFocus)
        }
    }

    private fun bindSpinner(spinner: ShopDisneyFloatingInputSpinner) {
        // The spinner is handed a factory, so it builds a watcher for whatever input it supplies;
        // that input must be non-null.
        spinner.setTextInputEditTextListeners(
            textWatcher = { input: FloatingInput? -> createTextWatcher(input!!) },
            hasFocus = { hasFocus -> onSpinnerFocusChanged(spinner, this, hasFocus) }
        )
    }

    private fun onEditTextFocusChanged(
        inputEditText: ShopDisneyFloatingInputEditText,
        validator: FormValidator,
        view: View,
        hasFocus: Boolean
    ) {
        // Gaining focus does nothing; validation and notification happen only when focus is lost.
        if (!hasFocus) {
            inputEditText.validate()
            validator.listener?.onValidityChanged(validator.isValid())
        }
    }

    private fun onSpinnerFocusChanged(
        inputSpinner: ShopDisneyFloatingInputSpinner,
        validator: FormValidator,
        hasFocus: Boolean
    ) {
        if (!hasFocus) {
            inputSpinner.validate()
            validator.listener?.onValidityChanged(validator.isValid())
        }
    }

    interface ValidityListener {
        fun onValidityChanged(valid: Boolean)
    }

    private fun applyToFields(group: ViewGroup, filled: Boolean, showFirstErrorOnInvalid: Boolean) {
        for (child in group.children) {
            when (child) {
                is ValidatedInput -> child.validate(filled)
                is ViewGroup -> {
                    // Nested groups are validated before the error check below, so that check sees
                    // the updated state.
                    applyToFields(child, filled, showFirstErrorOnInvalid)

                    // This runs after each nested child group, so with errors enabled an invalid
                    // form sets the error on the group's first input once per nested group.
                    if (errorsEnabled && showFirstErrorOnInvalid && !isValid()) {
                        showFirstError(group)
                    }
                }
            }
        }
    }

    /**
     * showFirstErrorOnInvalid has an effect only after enableErrors has been called.
     */
    fun apply(filled: Boolean = true, showFirstErrorOnInvalid: Boolean = false) {
        applyToFields(form, filled, showFirstErrorOnInvalid)
    }

    fun enableErrors() {
        errorsEnabled = true
    }

    fun disableErrors() {
        errorsEnabled = false
    }
}
