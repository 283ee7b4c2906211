/*
 * Accepts a cardholder name only if something besides spaces remains.
 */
package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.support.input.validation.AbstractValidator

class CardHolderNameNotBlankValidator(
    errorMessage: String
) : AbstractValidator(errorMessage) {


    /** {@inheritDoc} */
    override fun validate(input: String?): Boolean {
        // Only the space character is stripped, so null and "   " both fail.
        return input != null && input.replace(" ", "").isNotEmpty()
    }

}
