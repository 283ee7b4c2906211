/*
 * Builds a remove-confirmation panel. setupRemoveProductView adds a RemoveMessageView to the
 * container, focuses its message for accessibility and forwards the remove and cancel taps to the
 * given callbacks. showRemoveConfirmation makes the container visible and sets the remove button's
 * label. Each setup call adds one more message view to the container.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.editProduct

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.show
import app.resources.StringResources
import app.ui.binding.RemoveProductViewBinding

class RemoveProductView(context: Context) : ConstraintLayout(context) {

    val binding = RemoveProductViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun addRemoveMessage() {
        val removeMessageView = RemoveMessageView(context)
        binding.removeProductContainer.addView(removeMessageView)
        // Focus is requested after addView, so the message is already in the container when the
        // delayed focus runs.
        removeMessageView.focusMessage()
    }

    private fun onCancelClicked(onCancelButtonClick: () -> Unit, view: View) {
        onCancelButtonClick()
    }

    private fun setCancelButtonListener(onCancelButtonClick: () -> Unit) {
        binding.cancelProductButton.setOnClickListener { onCancelClicked(onCancelButtonClick, it) }
    }


    private fun setRemoveButtonListener(onRemoveButtonClick: () -> Unit) {
        binding.removeProductButton.setOnClickListener { onRemoveClicked(onRemoveButtonClick, it) }
    }

    private fun onRemoveClicked(onRemoveButtonClick: () -> Unit, view: View) {
        onRemoveButtonClick()
    }

    fun setupRemoveProductView(onRemoveButtonClick: () -> Unit, onCancelButtonClick: () -> Unit) {
        addRemoveMessage()
        setRemoveButtonListener(onRemoveButtonClick)
        setCancelButtonListener(onCancelButtonClick)
    }

    /**
     * Changes only visibility and label; the click callbacks come from setupRemoveProductView.
     */
    fun showRemoveConfirmation() {
        binding.removeProductContainer.show()
        binding.removeProductButton.text = context.getString(StringResources.remove)
    }

}
