package validation

/**
 * A form field that checks its own input: [isValid] tells whether every rule passes, [validate]
 * clears the error or, with showError, shows the first failing rule's message.
 */
interface ValidatedInput {
    val isValid: Boolean

    fun validate(showError: Boolean = true)

    fun setError(errorMessage: String)
}
