/*
 * Watches an EditText and, when its text contains surrogate or other-symbol characters, replaces
 * the text with its removeFormatChars form. After every change the cursor is moved to the end.
 */
package app.address

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.extensions.removeFormatChars

class InputFilterWatcher(private val input: EditText) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        // Runs after each edit, so the cursor jumps to the end even when typing in the middle.
        input.setSelection(input.length())
    }

    override fun beforeTextChanged(source: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(source: CharSequence, i: Int, i1: Int, i2: Int) {
        if (containsInvalidChars(source))
            // setText fires this watcher's callbacks again, so afterTextChanged then puts the
            // cursor after the replaced text.
            input.setText(source.removeFormatChars())
    }

    // Surrogate chars (e.g. emoji halves) and other symbols are not allowed
    private fun containsInvalidChars(charSequence: CharSequence): Boolean {
        for (i in 0 until charSequence.length) {
            if (Character.getType(charSequence[i]) == Character.SURROGATE.toInt() || Character.getType(
                    charSequence[i]
                ) == Character.OTHER_SYMBOL.toInt()
            ) {
                return true
            }
        }
        return false
    }

}
