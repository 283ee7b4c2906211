package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.support.input.validation.AbstractValidator

class InvalidLengthValidator(
    errorMessage: String
) : AbstractValidator(errorMessage) {

    /**
     * Rejects missing input and input whose length is from 4 to 6 characters.
     */
    override fun validate(input: String?): Boolean {
        val length = input?.length ?: return false
        // Example: "" and "123" pass, "1234" and "123456" fail, "1234567" passes.
        return !(length >= 4 && length < 7)
    }
}
