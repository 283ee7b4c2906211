/*
 * Adapts the CardValidator cardholder-name maximum-length check to AbstractValidator, passing the
 * possibly null input through unchanged.
 */
package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.support.input.validation.AbstractValidator

class CardHolderNameMaxLengthValidator(
    errorMessage: String
) : AbstractValidator(errorMessage) {


    /** {@inheritDoc} */
    override fun validate(input: String?): Boolean {
        return CardValidator.validateCardHolderNameMaxLength(input)
    }
}
