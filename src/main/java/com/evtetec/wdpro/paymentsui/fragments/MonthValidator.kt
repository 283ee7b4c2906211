/*
 * Adapts the CardValidator month check to AbstractValidator, forwarding the possibly null input
 * unchanged with the error message.
 */
package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.support.input.validation.AbstractValidator

class MonthValidator(
    errorMessage: String
) : AbstractValidator(errorMessage) {


    /** {@inheritDoc} */
    override fun validate(input: String?): Boolean {
        return CardValidator.validateMonth(input)
    }
}
