package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.support.input.filter.LettersOnlyInputFilter

/**
 * Accepts any Unicode letter plus space, apostrophe and hyphen. Digits and other punctuation are
 * rejected.
 */
class NameInputFilter : LettersOnlyInputFilter() {

    /**
     * Updates the input filter to also will be able to accept apostrophe and apply the same rule to the cardholder
     * name.
     */
    override fun isCharAllowed(c: Char): Boolean {
        return Character.isLetter(c) || c == ' ' || c == '\'' || c == '-'
    }
}
