/*
 * Makes parts of a TextView's text tappable with spans and sets LinkMovementMethod so taps reach
 * them. setTextWithLearnMoreSupport wraps the first occurrence of a substring of the current text
 * in a ClickHandler span. setTextWithLinkSupport replaces the text and spans every web URL match,
 * passing the matched link to the callback.
 */
@file:JvmName("TextViewExtensionsKt")

package com.evtetec.wdpro.paymentsui.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView

fun TextView.setTextWithLearnMoreSupport(subString: String, handler: () -> Unit, drawUnderline: Boolean = true) {
    // Reads the text already set, so callers must set the text before this call.
    val fullText = this.text

    // create span clicker
    val clickableSpan = ClickHandler(handler, drawUnderline)

    // create selection indexes
    val subStringIndexStart = fullText.indexOf(subString)
    // For text "Read more here" and subString "more", the span covers 5 to 9; if subString is
    // absent, indexOf gives -1 and setSpan throws IndexOutOfBoundsException.
    val subStringIndexEnd = subStringIndexStart + subString.length

    // create span and set on text view
    val learnMoreSpan = SpannableString(fullText)
    learnMoreSpan.setSpan(clickableSpan, subStringIndexStart, subStringIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.setLinksClickable(true)
    this.isClickable = true
    // Without this movement method the span receives no clicks.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.text = learnMoreSpan
}

fun TextView.setTextWithLinkSupport(fullText: String, callback: (link: String) -> Unit) {
    val spannableString = SpannableString(fullText)
    val linkPattern = Patterns.WEB_URL
    val linkMatcher = linkPattern.matcher(spannableString)
    while (linkMatcher.find()) {
        val link = spannableString.toString().substring(linkMatcher.start(), linkMatcher.end())
        // onClick is overridden, so the callback gets this iteration's matched link, not the
        // span's URL.
        spannableString.setSpan(object : URLSpan(fullText) {
            override fun onClick(widget: View) {
                callback.invoke(link)
            }

        }, linkMatcher.start(), linkMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // The text is set only after all spans are applied.
    this.text = spannableString
    this.movementMethod = LinkMovementMethod.getInstance()
}
