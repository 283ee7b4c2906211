/*
 * String helpers that encrypt and decrypt through EncryptionDecryptionHandlerImpl, parse numbers
 * with fallbacks, and turn phone numbers in a TextView into tappable links without underlines.
 */
@file:JvmName("StringExtensionsKt")

package com.evtetec.wdpro.commons.utils

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import com.evtetec.wdpro.commons.security.EncryptionDecryptionHandlerImpl

fun String.decrypt(): String? {
    return EncryptionDecryptionHandlerImpl.decryptString(this)
}

fun String.encrypt(): String? {
    return EncryptionDecryptionHandlerImpl.encryptString(this)
}

/**
 * Any parse failure returns defaultVal, for example "12a" gives defaultVal while " 7" also fails
 * because toInt does not trim.
 */
fun String.getIntValue(defaultVal: Int): Int = try {
    this.toInt()
} catch (ignore: Exception) {
    defaultVal
}

/**
 * The fallback string is parsed inside the catch block, so a non-numeric defaultVal throws
 * NumberFormatException out of this call.
 */
fun String.getFloatValue(defaultVal : String):Float = try {
    this.toFloat()
} catch (ignore: Exception){
    defaultVal.toFloat()
}

fun String.getDoubleValue(defaultVal: String) = try {
    this.toDouble()
} catch (ignore: Exception) {
    defaultVal.toDouble()
}

/**
 * The result is built from the TextView's text after linking, not from the receiver, and the
 * movement method makes the links respond to taps.
 */
fun SpannableString.makePhoneNumClickable(phoneNumTextView: TextView): SpannableString {
    Linkify.addLinks(phoneNumTextView, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
    phoneNumTextView.movementMethod = LinkMovementMethod.getInstance()
    return SpannableString(phoneNumTextView.text).removeLinkUnderlines()
}

fun SpannableString.removeLinkUnderlines(): SpannableString {
    // Each URLSpan is replaced with LinkWithoutUnderline over the same start and end, keeping its
    // URL. The span array is read once before the loop starts.
    val spans = this.getSpans(0, this.length, URLSpan::class.java)
    for (span: URLSpan in spans) {
        val start = this.getSpanStart(span)
        val end = this.getSpanEnd(span)

        this.removeSpan(span)
        val noUnderlineSpan = LinkWithoutUnderline(span.url)
        this.setSpan(noUnderlineSpan, start, end, 0)
    }
    return this
}
