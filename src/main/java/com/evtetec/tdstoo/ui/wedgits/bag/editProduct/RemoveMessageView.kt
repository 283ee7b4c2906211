/*
 * Holds the remove-product message layout. focusMessage asks AccessibilityUtils to move focus to
 * the message after a delay of 1000, so the message is read once shown.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.editProduct

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.ui.binding.RemoveProductMessageBinding

class RemoveMessageView(context: Context) : ConstraintLayout(context) {

    val binding = RemoveProductMessageBinding.inflate(LayoutInflater.from(context), this, true)

    fun focusMessage() {
        AccessibilityUtils.sendPostDelayForFocus(binding.removeProductMessage, 1000)
    }

}
