/*
 * Adapts the CardValidator cardholder-name minimum-length check to AbstractValidator, passing the
 * possibly null input through unchanged.
 */
package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.support.input.validation.AbstractValidator

class CardHolderNameMinLengthValidator(
    errorMessage: String
) : AbstractValidator(errorMessage) {


    /** {@inheritDoc} */
    override fun validate(input: String?): Boolean {
        return CardValidator.validateCardHolderNameMinLength(input)
    }
}
