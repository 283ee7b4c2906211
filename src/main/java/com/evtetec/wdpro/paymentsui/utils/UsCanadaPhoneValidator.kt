/*
 * Checks US or Canada phone numbers by keeping only the digits and then delegating to
 * LengthValidator set up with 10.
 */
package com.evtetec.wdpro.paymentsui.utils

import com.evtetec.wdpro.support.input.validation.LengthValidator

internal class UsCanadaPhoneValidator : LengthValidator(10) {
    override fun validate(input: String?): Boolean {

        // remove non integer characters
        var cleanedInput: String? = null
        // A null input stays null and goes to super.validate unchanged.
        if (input != null) {
            val inputCharArray = input.toCharArray()
            val sb = StringBuilder()
            for (char in inputCharArray) {
                // isDigit also accepts non-ASCII Unicode digits, such as Arabic-Indic ones.
                if (char.isDigit()) {
                    sb.append(char)
                }
            }
            cleanedInput = sb.toString()
        }

        return super.validate(cleanedInput)
    }
}
