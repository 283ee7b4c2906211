/*
 * Reaches a float-label field's private inner TextView and attaches a watcher that, after each
 * edit, compares the text with the field's label and sets or clears a left icon.
 */
package com.evtetec.wdpro.paymentsui.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.evtetec.wdpro.R
import com.evtetec.wdpro.paymentsui.view.input.ShopDisneyAbstractFloatLabelTextField

// Reads the private "textView" field by reflection to show the given icon whenever the text differs from the label.
fun ShopDisneyAbstractFloatLabelTextField.addImageForError(imageId: Int) {
    val f = ShopDisneyAbstractFloatLabelTextField::class.java
        .getDeclaredField("textView")

    // This is required because the field is private; without it, get throws
    // IllegalAccessException.
    f.isAccessible = true
    val textView = f.get(this) as TextView
    // Keeps the field itself, since inside the watcher `this` refers to the watcher.
    val demoText = this
    textView.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(textEditable: Editable) {
            val str: String = textView.text.toString()
            if (str != demoText.getLabel()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0)
                textView.compoundDrawablePadding = demoText.resources.getDimensionPixelOffset(R.dimen.margin_2)
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // Left empty; only afterTextChanged acts.
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}
