package app.form

import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.children
import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText
import validation.ValidatedInput

/**
 * Automates form field traversal and keyboard IME behavior.
 *
 * This class scans a given ViewGroup for a special field type
 * ([ShopDisneyFloatingInputEditText]),
 * and links them together so:
 * - Pressing **Next** on the software keyboard moves focus to the next field.
 * - Any editor action on the last field passes it to [ValidatedInput.validate].
 *
 * It also sets appropriate [EditorInfo.IME_ACTION_NEXT] and [EditorInfo.IME_ACTION_DONE]
 * values for each field in the chain.
 *
 * @param form The parent container holding the form fields.
 */
class FormFieldChain(form: ViewGroup) : FieldChain {

    private val fields = mutableListOf<ShopDisneyFloatingInputEditText>()

    /**
     * Recursively scans the container and collects all instances of
     * [ShopDisneyFloatingInputEditText] that are children of the container.
     *
     * This includes views directly within the container, as well as views nested
     * inside child [ViewGroup]s such as [RecyclerView] or `LinearLayout`.
     */
    private fun collectFields(group: ViewGroup) {
        // Depth-first in child order, so the order of the list, and with it the Next sequence,
        // follows the layout order. A matched field is added but never searched for nested fields.
        group.children.forEach { view ->
            when (view) {
                is ShopDisneyFloatingInputEditText -> fields.add(view)
                is ViewGroup -> collectFields(view)
            }
        }
    }

    /**
     * Sets the keyboard's "Next" button to move focus to the next field.
     */
    private fun linkFields(text: ShopDisneyFloatingInputEditText, nextField: ShopDisneyFloatingInputEditText) {
        text.setOnEditorActionListener { view, i, e ->
            focusNext(nextField, view, i, e)
        }
    }

    /**
     * Handles key events for [EditorInfo.IME_ACTION_NEXT] and moves focus to the next field.
     *
     * @return `true` if the event was handled.
     */
    private fun focusNext(
        next: ShopDisneyFloatingInputEditText,
        view: TextView?,
        i: Int,
        e: KeyEvent?
    ): Boolean {
        // Returning true consumes Next so focus moves only to the chained field; any other action
        // returns false and keeps its default handling.
        if (i == EditorInfo.IME_ACTION_NEXT) {
            next.requestFocus()
            return true
        }
        return false
    }

    /**
     * Applies proper IME options to all collected fields:
     * - All fields except the last get [EditorInfo.IME_ACTION_NEXT]
     * - The last field gets [EditorInfo.IME_ACTION_DONE]
     */
    private fun applyImeOptions(list: List<ShopDisneyFloatingInputEditText>) {
        // With an empty list lastIndex is -1 and no field is touched; a single field gets only
        // DONE.
        val lastIndex = list.size - 1
        list.forEachIndexed { i, field ->
            field.inputEditText?.imeOptions =
                if (i == lastIndex) EditorInfo.IME_ACTION_DONE
                else EditorInfo.IME_ACTION_NEXT
        }
    }

    /**
     * Adds an editor action listener to the last field in the chain which passes it to [ValidatedInput.validate].
     */
    private fun attachLastField(lastField: ShopDisneyFloatingInputEditText) {
        lastField.setOnEditorActionListener { view, i, validatedEditText ->
            hideKeyboardOnDone(lastField, view, i, validatedEditText)
        }
    }

    private fun hideKeyboardOnDone(
        lastField: ShopDisneyFloatingInputEditText,
        view: TextView?,
        i: Int,
        validatedEditText: KeyEvent?
    ): Boolean {
        // Runs for every editor action on the last field, not only DONE.
        lastField.validate()
        // Returning false leaves the action unconsumed, so the default handling still runs after
        // validation.
        return false
    }

    override fun linkAll(fields: List<ShopDisneyFloatingInputEditText>) {
        // An empty list attaches nothing; with one field, that field is treated as the last one
        // and gets no Next link.
        fields.forEachIndexed { index, field ->
            if (index + 1 < fields.size) {
                linkFields(field, fields[index + 1])
            } else {
                attachLastField(field)
            }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so fields already exists
     * here. Collection has to finish before linking and IME setup, because both read the filled
     * list.
     */
    init {
        collectFields(form)
        linkAll(fields)
        applyImeOptions(fields)
    }
}
