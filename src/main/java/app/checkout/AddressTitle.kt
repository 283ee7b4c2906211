package app.checkout

/**
 * The localized titles of the address verification rows: the hidden go-back entry, the address as
 * the guest entered it, and the suggested (verified) address.
 */
data class AddressTitle(
    private val goBack: String,
    private val addressAsEntered: String,
    private val suggestedAddress: String
) {
    fun hiddenAddressTitle(): String = goBack

    fun enteredAddressTitle(): String = addressAsEntered

    fun verifiedAddressTitle(): String = suggestedAddress
}
