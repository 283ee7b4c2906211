package validation

/**
 * Extension form of DateValidator.isValid: true when the text is neither null nor empty.
 */
fun String?.isValid(): Boolean = DateValidator.isValid(this)
