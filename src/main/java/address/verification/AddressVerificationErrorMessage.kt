/*
 * Carries an address verification message and a recommendation, both non-null strings.
 */
package address.verification

data class AddressVerificationErrorMessage(
    val message: String,
    val recommendation: String
)
