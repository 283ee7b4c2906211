/*
 * Shows an error panel with an optional title and a message, falling back to a generic message
 * when none is given, and hides the panel by setting it to GONE. showError fills both text views
 * and then makes the layout visible; enableLinks can be called to make phone numbers in the
 * message tappable.
 */
package com.evtetec.tdstoo.ui.wedgits

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CheckoutGlobalErrorBinding
import app.resources.DimenIds
import app.resources.StringResources

class GlobalErrorLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = CheckoutGlobalErrorBinding.inflate(LayoutInflater.from(context), this, true)
    private val titleView : TextView = binding.globalErrorTitle
    private val messageView : TextView = binding.globalErrorMsg

    fun hideWithAnimation(withAnimation: Boolean = true) = hideLayout()

    private fun hideLayout() {
        visibility = View.GONE
    }

    fun enableLinks() {
        messageView.autoLinkMask = Linkify.PHONE_NUMBERS
        messageView.setLinksClickable(true)
        messageView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun showError(errorData: ErrorData) {
        val hasTitle = !errorData.title.isNullOrEmpty()

        titleView.visibility = if (hasTitle) View.VISIBLE else View.GONE
        titleView.text = if (hasTitle) errorData.title else ""

        // The message is parsed as legacy-mode HTML, so any tags in it are rendered rather than
        // shown as text.
        val message = if (hasMessage(errorData)) {
            Html.fromHtml(errorData.message, Html.FROM_HTML_MODE_LEGACY)
        } else {
            getGenericMessage()
        }

        messageView.text = message

        // When a title is present, the message loses its compound drawables and its drawable
        // padding is set from margin_0; without a title, both are left unchanged.
        if (hasTitle) clearDrawables()

        visibility = View.VISIBLE
    }

    private fun getGenericMessage() = context.getString(StringResources.generic_checkout_error_message)

    private fun clearDrawables() = messageView.apply {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        compoundDrawablePadding = resources.getDimensionPixelSize(DimenIds.margin_0)
    }

    private fun hasMessage(errorData: ErrorData) = !errorData.message.isNullOrEmpty()

    data class ErrorData(val title: String? = "", var message: String? = "") {
        companion object {
            /**
             * Puts a blank line between the two texts, so "A" and "B" become "A\n\nB".
             */
            fun joinMessages(firstMessageResource: String, secondMessageResource: String) =
                "$firstMessageResource\n\n$secondMessageResource"
        }
    }
}
