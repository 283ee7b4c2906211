/*
 * Lets two Spannables be joined with +, copying the left into a SpannableStringBuilder and
 * appending the right.
 */
@file:JvmName("CustomTypefaceSpanKt")

package com.evtetec.tdstoo.utils

import android.text.Spannable
import android.text.SpannableStringBuilder

operator fun Spannable.plus(other: Spannable): Spannable {
    return SpannableStringBuilder(this).append(other)
}
