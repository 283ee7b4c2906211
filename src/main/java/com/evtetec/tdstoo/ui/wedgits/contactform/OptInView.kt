/*
 * Shows a marketing opt-in row: a radio button next to text built from an HTML string resource, in
 * which each link is wrapped by a span that reports only the privacy link to a registered
 * listener. Construction inflates the layout, builds and linkifies the text, and then wires the
 * taps. A tap on the row, or on the text away from any link, flips the button. The button's state
 * is what isChecked reads, and hiding the row through setShown(false) also unchecks it.
 */
package com.evtetec.tdstoo.ui.wedgits.contactform

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import app.ui.binding.MarketingOptInBinding
import app.ui.interaction.DeviceUtils2
import app.resources.StringResources

class OptInView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val checkIcon: RadioButton
    private val optInText: TextView
    /**
     * A listener is optional: PrivacyLinkSpan checks isInitialized first, so a privacy-link tap
     * with no listener set does nothing.
     */
    private lateinit var linkListener: PrivacyLinkListener

    init {
        val binding = MarketingOptInBinding.inflate(LayoutInflater.from(context), this, true)
        checkIcon = binding.checkIcon
        optInText = binding.tvOptIn
        bindOptInText()
        setupClickListeners()
    }

    private fun buildOptInText(): SpannableStringBuilder {
        return SpannableStringBuilder(
            HtmlCompat.fromHtml(
                context.getString(StringResources.opt_in_text),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
        )
    }

    private fun toggleChecked() {
        checkIcon.isChecked = !checkIcon.isChecked
    }

    /**
     * Collects every URLSpan the HTML produced and passes each one, with a PrivacyLinkSpan
     * wrapping it, to DeviceUtils2.replaceSpan, so that a tap on the link reaches
     * PrivacyLinkSpan.onClick.
     */
    private fun linkifyUrls(spannableStringBuilder: SpannableStringBuilder) {
        val urls =
            spannableStringBuilder.getSpans(0, spannableStringBuilder.length, URLSpan::class.java)
        for (url in urls) {
            DeviceUtils2.replaceSpan(spannableStringBuilder, url, createClickSpan(url))
        }
    }

    private fun createClickSpan(span: URLSpan): ClickableSpan = PrivacyLinkSpan(span)

    /**
     * Unchecking first means a hidden opt-in reads as false through isChecked.
     */
    private fun hide() {
        checkIcon.isChecked = false
        visibility = View.GONE
    }

    private fun setupClickListeners() {
        setOnClickListener { toggleChecked() }
        optInText.setOnClickListener {
            // Only toggle when the tap did not land on a link
            if (isSelectionCleared()) toggleChecked()
        }
    }

    private fun bindOptInText() {
        buildOptInText().also {
            linkifyUrls(it)
            optInText.text = it
        }
        // Without this movement method the ClickableSpans never receive taps; it also selects the
        // range of a tapped link, which isSelectionCleared relies on.
        optInText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Both ends are -1 only when the text holds no selection, which is the state after a tap that
     * hit no link.
     */
    private fun isSelectionCleared(): Boolean =
        optInText.selectionStart == -1 && optInText.selectionEnd == -1

    fun setShown(show: Boolean) {
        when (show) {
            true -> visibility = View.VISIBLE
            false -> hide()
        }
    }

    var isChecked: Boolean
        get() = checkIcon.isChecked
        set(value) {
            checkIcon.isChecked = value
        }

    fun setPrivacyLinkListener(listener: PrivacyLinkListener) {
        this.linkListener = listener
    }

    inner class PrivacyLinkSpan(private val span: URLSpan) : ClickableSpan() {
        override fun onClick(widget: View) {
            // A tap on any other link does nothing at all.
            if (span.url == PRIVACY_URL && this@OptInView::linkListener.isInitialized) {
                linkListener.onPrivacyLinkClicked()
            }
        }
    }

    interface PrivacyLinkListener {
        fun onPrivacyLinkClicked()
    }

    companion object {
        private const val PRIVACY_URL = "https://privacy.example/en/"
    }
}
