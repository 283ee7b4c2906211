/*
 * Adapts the CardValidator cardholder-name character check to AbstractValidator, passing the raw,
 * possibly null input through unchanged with the given error message.
 */
package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.support.input.validation.AbstractValidator

class CardHolderNameCharactersValidator(
    errorMessage: String
) : AbstractValidator(errorMessage) {


    /** {@inheritDoc} */
    override fun validate(input: String?): Boolean {
        return CardValidator.validateCardHolderNameCharacters(input)
    }
}
