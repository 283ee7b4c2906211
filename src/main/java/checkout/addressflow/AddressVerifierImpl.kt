/*
 * Builds the recommended-address list by appending entries to the list in AddressVerificationData,
 * in an order chosen by match level. A null incoming list stays null through every append, so
 * resolve then returns null.
 */
package checkout.addressflow

import app.args.RecommendedAddress
import app.checkout.AddressTitle
import com.evtetec.tdstoo.domain.model.IAddress

class AddressVerifierImpl: AddressVerifier {

    /**
     * Returns a new list with one entry appended; the input list is not modified.
     */
    private fun appendSuggestion(
        title: String,
        list: List<RecommendedAddress>?,
        address: IAddress?,
        displayAddress: Boolean = true
    ) = list?.plus(
        RecommendedAddress(
            title = title,
            address = address,
            displayAddress = displayAddress,
        )
    )

    /**
     * Appends the entered address twice: first a displayed entry under the entered title, then a
     * hidden one under the hidden title.
     */
    private fun applyAddressTitleMatch(
        list: List<RecommendedAddress>?,
        addressTitle: AddressTitle,
        address: IAddress?
    ) =
        appendSuggestion(
            addressTitle.hiddenAddressTitle(),
            appendSuggestion(addressTitle.enteredAddressTitle(), list, address),
            address,
            displayAddress = false
        )

    /**
     * Same two entries as applyAddressTitleMatch but in reverse order: hidden first, then
     * displayed.
     */
    private fun applyPartialMatch(
        list: List<RecommendedAddress>?,
        addressTitle: AddressTitle,
        address: IAddress?
    ) =
        appendSuggestion(
            addressTitle.enteredAddressTitle(),
            appendSuggestion(addressTitle.hiddenAddressTitle(), list, address, displayAddress = false),
            address
        )

    override fun resolve(addressVerificationData: AddressVerificationData) =
        addressVerificationData.run {
            // Example starting from an empty list: MATCH gives verified, entered, hidden; MULTIPLE
            // gives entered, hidden; any other level, null included, gives hidden, entered.
            when (matchLevel) {
                "MULTIPLE" -> applyAddressTitleMatch(
                    recommendedAddressList,
                    addressTitle,
                    addressEntered
                )
                "MATCH" -> applyAddressTitleMatch(
                    appendSuggestion(addressTitle.verifiedAddressTitle(), recommendedAddressList, addressVerified),
                    addressTitle,
                    addressEntered
                )
                else -> applyPartialMatch(recommendedAddressList, addressTitle, addressEntered)
            }
        }
}
