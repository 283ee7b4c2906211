/*
 * A float-label input whose text field cannot be typed into: touching or focusing it opens a list
 * dialog built by loadContent. Picking a row stores that entry as selection, writes its display
 * text into the field and notifies the registered listeners. loadContent must run before the field
 * is touched or focused, because the touch and focus handlers read the lateinit pickerDialog. For
 * accessibility, the wrapper stays the announced node while the label and field are hidden. After
 * the dialog closes, focus events are re-sent after a delay.
 */
package com.evtetec.wdpro.paymentsui.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import com.evtetec.wdpro.paymentsui.view.input.AbstractFloatLabelInput
import com.evtetec.wdpro.support.R

open class PickerFloatLabelInput<T> : AbstractFloatLabelInput {

    protected lateinit var pickerDialog: AlertDialog

    /**
     * Only ever appended to, never cleared here, so calling loadContent twice lists the earlier
     * entries first and the new ones after them.
     */
    protected val entries: MutableList<T> = ArrayList()
    private val selectionChangeListeners: ArrayList<OnSelectionChangeListener<T>> = ArrayList()

    /**
     * Stays null until a dialog row is picked; only setSelection assigns it.
     */
    var selection: T? = null
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    interface OnSelectionChangeListener<T> {
        fun onSelectionChanged(entry: T)
    }

    private fun displayPicker() {

        // Focus is taken before the keyboard is hidden so the field owns the window token passed
        // to hideSoftInputFromWindow.
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        pickerDialog.show()
    }

    fun addOnSelectionChangedListener(listener: OnSelectionChangeListener<T>) {
        selectionChangeListeners.add(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        // Picker behaviour is wired only when the added child is an EditText; other children are
        // added unchanged.
        if (child is EditText) {
            labelTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

            // TYPE_NULL keeps the field from accepting typed text, so the dialog is the only way
            // to set a value.
            editText.inputType = InputType.TYPE_NULL
            editText.setOnTouchListener { _, motionEvent ->
                val action = motionEvent.action
                // Reacts on finger release and skips it if the dialog is already open; returning
                // false lets the EditText still handle the touch itself.
                if (MotionEvent.ACTION_UP == action && !pickerDialog.isShowing) {
                    displayPicker()
                }
                false
            }
            // Keyboard focus
            editText.setOnFocusChangeListener { _, hasFocus ->
                dirty = true
                // Any focus change marks the input dirty; gaining focus opens the picker and
                // losing it shows the validation result.
                if (hasFocus && !pickerDialog.isShowing) {
                    displayPicker()
                } else if (!hasFocus) {
                    displayValidationStatus()
                }
            }
            createContentDescription()
        }
    }

    /**
     * position is the dialog row index, so it must be within entries or the lookup throws.
     */
    protected fun setSelection(position: Int) {
        selection = entries[position]
        if (selection != null) {
            editText.setText(getEntryDisplay(selection!!))
        }
        createContentDescription()
    }

    protected open fun getEntryDisplay(entry: T): String {
        return entry.toString()
    }

    override fun getInputType(): Int {
        return R.string.accessibility_picker_text_field
    }

    override fun initializeAccessibility() {
        // nothing
    }

    /**
     * Rebuilds the dialog on every call, replacing any previous one, with a custom inflated title
     * view.
     */
    open fun loadContent(countries: List<T>, title: String) {
        entries.addAll(countries)

        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, entries)
        val dialogTitleView = View.inflate(context, R.layout.view_picker_phone_title, null) as TextView
        dialogTitleView.text = title

        val builder = AlertDialog.Builder(context)
        builder.setCustomTitle(dialogTitleView)
        builder.setAdapter(adapter) { dialogInterface, which ->
            setSelection(which)
            notifySelectionChanged()
            dialogInterface.dismiss()
        }

        // Assigning here is what makes pickerDialog safe to read in the touch and focus handlers.
        pickerDialog = builder.create()

        // On dismiss, accessibility focus is moved back to the input
        pickerDialog.setOnDismissListener {
            // after a small delay
            postDelayed({
                // Runs 450 ms after dismissal so the focus events are sent once the dialog has
                // gone.
                requestInputAccessibilityFocus()
            }, 450)
        }
    }

    protected fun notifySelectionChanged() {
        for (listener in selectionChangeListeners) {
            // Listeners are skipped entirely while selection is null.
            selection?.apply {
                listener.onSelectionChanged(this)
            }
        }
    }

    protected fun requestInputAccessibilityFocus() {
        // Change important-for-accessibility to YES before requesting focus.
        editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        // Set important-for-accessibility back to NO after requesting focus.
        editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
