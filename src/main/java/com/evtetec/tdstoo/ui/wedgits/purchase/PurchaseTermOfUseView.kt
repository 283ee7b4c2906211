/*
 * Shows terms-of-use text loaded from an HTML string resource, turning each of its links into a
 * tappable span that reports to a listener instead of opening the URL. setTermsOfUse must run
 * before any tap, since it stores the listener that the click handler reads; it parses the HTML,
 * swaps every URLSpan for a ClickableSpan, assigns the text and enables link movement.
 */
package com.evtetec.tdstoo.ui.wedgits.purchase

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import app.callbacks2.DoneCallback as Callback
import app.ui.binding.LayoutPurchaseTermsOfUseBinding
import extensions.replaceSpan

class PurchaseTermOfUseView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private lateinit var linkListener: Callback
    private val termsOfUseView: TextView

    init {
        val binding = LayoutPurchaseTermsOfUseBinding.inflate(LayoutInflater.from(context), this)
        termsOfUseView = binding.tvTermsOfUse
    }

    fun setTermsOfUse(
        textTermsOfUseRes: Int,
        linkListener: Callback,
    ) {
        this.linkListener = linkListener
        val text = loadTermsText(textTermsOfUseRes)
        applyClickableSpans(text)
        termsOfUseView.text = text
        // Without LinkMovementMethod the TextView would not route taps to the clickable spans.
        termsOfUseView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun applyClickableSpans(builder: SpannableStringBuilder) {
        // getSpans returns an array, so replacing spans inside the loop does not disturb the
        // iteration.
        builder
            .getSpans(0, builder.length, URLSpan::class.java)
            .forEach { span ->
                builder.replaceSpan(span, createClickableSpan(span))
            }
    }

    private fun loadTermsText(textTermsOfUseRes: Int): SpannableStringBuilder {
        val htmlString = context.getString(textTermsOfUseRes)
        val formattedText: Spanned =
            HtmlCompat.fromHtml(
                htmlString,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
        // Copied into a mutable builder so its spans can be replaced.
        return SpannableStringBuilder(formattedText)
    }

    private fun createClickableSpan(span: URLSpan): ClickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                handleTermsLink(span)
            }
        }

    // Only the terms-of-use link is forwarded to the listener.
    private fun handleTermsLink(urlSpan: URLSpan) {
        // Any other URL falls through and the tap does nothing.
        when (urlSpan.url) {
            "https://legal-terms.example/" -> linkListener.onDone()
        }
    }
}
