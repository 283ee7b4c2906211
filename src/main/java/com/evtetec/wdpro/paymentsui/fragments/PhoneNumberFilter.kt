package com.evtetec.wdpro.paymentsui.fragments

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only digits and the phone number punctuation (space, +, -, parentheses) in the phone number.
 */
class PhoneNumberFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null) return null
        val filtered = StringBuilder()
        for (index in start until end) {
            val char = source[index]
            if (char.isDigit() || char in " +-()") filtered.append(char)
        }
        // Null keeps the typed text unchanged; a shorter result only when characters were dropped.
        return if (filtered.length == end - start) null else filtered
    }
}
