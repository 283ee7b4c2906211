package com.evtetec.wdpro.paymentsui.fragments

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only letters, digits and spaces in the postal code.
 */
class ZipCodeFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null) return null
        val filtered = StringBuilder()
        for (index in start until end) {
            val char = source[index]
            if (char.isLetterOrDigit() || char == ' ') filtered.append(char)
        }
        // Null keeps the typed text unchanged; a shorter result only when characters were dropped.
        return if (filtered.length == end - start) null else filtered
    }
}
