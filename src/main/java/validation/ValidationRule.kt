/*
 * Pairs an error message with a text predicate; isInvalid simply negates it.
 */
package validation

class ValidationRule(
    val errorMessage: String,
    private val validation: (String) -> Boolean
) {
    fun isInvalid(text: String): Boolean = !validation(text)
    fun isValid(text: String): Boolean = validation(text)
}
