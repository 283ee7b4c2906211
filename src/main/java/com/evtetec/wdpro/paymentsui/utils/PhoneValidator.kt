package com.evtetec.wdpro.paymentsui.utils

import com.evtetec.wdpro.support.input.validation.AbstractValidator

internal class PhoneValidator : AbstractValidator() {
    /**
     * Validate basic requirements for phone number. Can have any + country code, any seperating characters, or parenthasis.
     */
    override fun validate(input: String?): Boolean {
        val inputCharArray = input?.toCharArray() ?: return false
        val sb = StringBuilder()
        for(char in inputCharArray) {
            if(char.isDigit()) {
                sb.append(char)
            }
        }
        val phoneNumber = sb.toString()
        // Only digits count: "+1 (555) 123-4567" has 11 digits and passes; null fails.
        return phoneNumber.length in 5..15
    }
}
