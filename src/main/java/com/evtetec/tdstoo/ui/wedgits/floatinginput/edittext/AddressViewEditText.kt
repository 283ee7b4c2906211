/*
 * An EditText that by default passes its input through an InputFilterWatcher; areEmojisExcluded
 * attaches or detaches that single watcher instance.
 */
package com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.address.InputFilterWatcher

class AddressViewEditText(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {
    private val emojiExcludeWatcher: TextWatcher = InputFilterWatcher(this)
    var areEmojisExcluded = true
        set(value) {
            field = value
            if (value) setTextWatcher(emojiExcludeWatcher) else removeTextChangedListener(
                emojiExcludeWatcher
            )
        }

    init {
        // The property initializer bypasses the setter, so this assignment is what first attaches
        // the watcher.
        areEmojisExcluded = true
    }

    private fun setTextWatcher(textWatcher: TextWatcher) = addTextChangedListener(textWatcher)
}
