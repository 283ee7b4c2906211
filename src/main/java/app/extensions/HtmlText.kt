/*
 * Turns an HTML string into styled, clickable text for a TextView. setHtmlText parses the markup
 * with Jsoup and HtmlCompat, swaps each URLSpan for a ClickableSpan, and can add accessibility
 * actions for each link. It can also put an icon in front of each "WARNING:" marker, then trims
 * the text and sets LinkMovementMethod so taps reach the spans. Every link ends up in
 * DeviceUtils2, through openUrl or openUrlInActivity.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.utils.StringUtil
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.evtetec.tdstoo.utils.product.ImageGetter
import org.jsoup.Jsoup

fun openUrl(context: Context, url: String) {
    launchUrl(context, url)
}

fun openUrlInActivity(activity: Activity, url: String) {
    launchUrlInActivity(activity, url)
}

/**
 * Puts an image span before each "WARNING:" in the text, adding one space character to hold the
 * image. If the drawable cannot be loaded, nothing is inserted, but the search still moves
 * forward.
 */
private fun addWarningIcons(
    spannable: SpannableStringBuilder,
    context: Context,
    showWarnings: Boolean
) {
    if (showWarnings) {
        val warningText = "WARNING:"
        val drawable = androidx.core.content.ContextCompat.getDrawable(
            context,
            DrawableResources.safety_warning_icon
        )
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Example: "A WARNING: b" finds index 2, and the space makes it "A  WARNING: b" with the
        // icon on 2..3. The next search starts at 2+8+1=11, after the moved marker.
        var index = spannable.indexOf(warningText)
        while (index != -1) {
            val imageSpan = drawable?.let { android.text.style.ImageSpan(it, android.text.style.ImageSpan.ALIGN_BASELINE) }
            if (imageSpan != null) {
                spannable.insert(index, " ")
                spannable.setSpan(imageSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The extra 1 skips the space placed in front of the warning text
            index = spannable.indexOf(warningText, index + warningText.length + 1)
        }
    }
}

/**
 * Copies the spans first, so replacing them does not upset the loop. The original span's url is
 * still read after the replacement.
 */
private fun applyLinkSpans(
    spannable: SpannableStringBuilder,
    context: Context,
    textView: View,
    accessible: Boolean,
    activity: Activity?
) {
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    spans.forEach { span ->
        DeviceUtils2.replaceSpan(spannable, span, createLinkSpan(context, span, activity))
        if (accessible) {
            // Runs once per link, and each call sets up a delegate for the whole text with that
            // link's url.
            addLinkAccessibility(textView, context, spannable, span.url)
        }
    }
}

private fun createLinkSpan(
    context: Context,
    span: URLSpan,
    activity: Activity?
): ClickableSpan {
    // Phone urls open only when an activity was given. Without one, tapping a phone link does
    // nothing, while other urls open with the plain context.
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            if (StringUtil.isPhone(span.url)) {
                activity?.let { openUrlInActivity(it, span.url) }
            } else {
                openUrl(context, span.url)
            }
        }
    }
}

fun TextView.setHtmlText(
    string: String,
    accessible: Boolean = false,
    activity: Activity? = null,
    showWarnings: Boolean = false
) {
    // Jsoup re-serializes the input as a full, normalized HTML document before fromHtml reads it.
    // ImageGetter(this) loads any img tags for this view.
    val preparedHtml = Jsoup.parse(string).html()
    val spannable = SpannableStringBuilder(HtmlCompat.fromHtml(preparedHtml, HtmlCompat.FROM_HTML_MODE_LEGACY, ImageGetter(this), null))
    val textView = this
    val context = textView.context

    applyLinkSpans(spannable, context, textView, accessible, activity)
    addWarningIcons(spannable, context, showWarnings)

    // trim removes leading and trailing whitespace and returns a subsequence, so the spans it
    // keeps stay attached.
    textView.text = spannable.trim()
    // Without this movement method, ClickableSpans in a TextView do not get taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
}
/**
 * Marks the view as important for accessibility and gives it a link role plus a custom click
 * action. The label is the full text, and the action opens this url.
 */
private fun addLinkAccessibility(textView: View, context: Context, spannable: SpannableStringBuilder, url: String) {
    textView.importantForAccessibility = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
    val role = context.getString(StringResources.accessibility_link_suffix)
    val params = AccessibilityUtils.Builder(textView, spannable.toString())
        .withRole(role)
        .withCustomEvent(object : AccessibilityUtils.OnAccessibilityClickedListener {
            override fun onAccessibilityClicked() {
                openUrl(context, url)
            }
        })
        .build()
    AccessibilityUtils.addAccessibilityDelegateParameters(params)
}
private fun launchUrl(context: Context, link: String) = DeviceUtils2.openExternalUrl(context, link)

private fun launchUrlInActivity(activity: Activity, link: String) = DeviceUtils2.openExternalUrlInActivity(activity, link)
